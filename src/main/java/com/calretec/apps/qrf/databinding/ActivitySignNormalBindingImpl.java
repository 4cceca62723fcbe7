/*
 * Binds a screen with two includes: the toolbar directly in the root, and goods_sign nested inside
 * a NestedScrollView. It maps the tree into six slots and passes them to the base constructor. One
 * dirty flag is kept, and its rebind pass runs the pending bindings of both includes.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;

public class ActivitySignNormalBindingImpl extends ActivitySignNormalBinding {
    // binding_1 is the NestedScrollView holding goods_sign.
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The first argument is the slot of the view that contains the include. Here that is 0,
        // the root; on the next line it is 1, the scroll view.
        sIncludes.setIncludes(0, new String[] {"app_toolbar"}, new int[] {2}, new int[] {R.layout.app_toolbar});
        sIncludes.setIncludes(1, new String[] {"goods_sign"}, new int[] {3}, new int[] {R.layout.goods_sign});
        sViewsWithIds.put(R.id.total_amount, 4);
        sViewsWithIds.put(R.id.signed, 5);
    }
    private long mDirtyFlags = -1L;

    public ActivitySignNormalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySignNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views out of slot order: 3 before 2 before 1, and 5
        // before 4. Each cast therefore sits at its argument position, not its index.
        super(bindingComponent, root, 2, (GoodsSignBinding) bindings[3], (AppToolbarBinding) bindings[2],
                (NestedScrollView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        includeSign.invalidateAll();
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        // Short-circuits, so the toolbar is queried only when the goods_sign include has nothing
        // pending.
        return includeSign.hasPendingBindings() || includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(includeSign);
        executeBindingsOn(includeToolbar);
    }
}
