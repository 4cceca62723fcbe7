/*
 * Binds the goods_return layout included by the sign-return screen. mapBindings fills two slots,
 * the root and the flow_layout view, and slot 1 is cast to TagFlowLayout. With no includes or
 * variables, a rebind pass only clears the dirty flag. The containing binding's invalidateAll and
 * executeBindings drive it.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsReturnBindingImpl extends GoodsReturnBinding {
    /**
     * Null, since this layout nests no other bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flow_layout, 1);
    }
    private long mDirtyFlags = -1L;

    public GoodsReturnBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GoodsReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is not passed on; only the TagFlowLayout in slot 1 is stored.
        super(bindingComponent, root, 0, (TagFlowLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
