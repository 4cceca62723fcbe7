/*
 * Goods-sign binding whose layout carries no bound variables. The public constructor finds the
 * three id'd views under the root, casts them into the parent's fields, tags the root and marks
 * the binding dirty. The only mutable state is that dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;
import com.lwkandroid.widget.ninegridview.NineGridView;

public class GoodsSignBindingImpl extends GoodsSignBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to an array index: cash pay 1, credit pay 2, grid 3, as the private
     * constructor reads them back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cash_pay, 1);
        sViewsWithIds.put(R.id.credit_pay, 2);
        sViewsWithIds.put(R.id.nine_grid_view, 3);
    }
    private long mDirtyFlags = -1L;

    public GoodsSignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots cover indexes 0 through 3; a mapped id not found under the root leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GoodsSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (NineGridView) bindings[3]);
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
