/*
 * Maps the exception layout's views to slots once and keeps a dirty flag. It holds no variables,
 * so each rebind only runs the included class layout's bindings.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;

public class ActivityExceptionBindingImpl extends ActivityExceptionBinding {
    /**
     * Seven slots: 0 is the root, 1 the layout_class include, and 2 to 6 the five views that have
     * ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"layout_class"}, new int[] {1}, new int[] {R.layout.layout_class});
        sViewsWithIds.put(R.id.arrow_left, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.total_amount, 4);
        sViewsWithIds.put(R.id.add_sign_exception, 5);
        sViewsWithIds.put(R.id.sign_pay, 6);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the flag to one bit, so
     * the binding reads as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityExceptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityExceptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: totalAmount comes from
        // slot 4, arrowLeft from 2, title from 3, signPay from 6, addSignException from 5 and
        // includeClass from 1. A wrong index gives the wrong view or a ClassCastException.
        super(bindingComponent, root, 1, (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[6], (TextView) bindings[5], (LayoutClassBinding) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        includeClass.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while its own flag is set, or while the included binding still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return includeClass.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(includeClass);
    }
}
