/*
 * Resolves a registration-style layout's views once, at construction, and hands them to the base
 * class in the order its constructor declares. One dirty flag, read and written under the instance
 * lock, records whether a rebind pass is pending. invalidateAll sets it and executeBindings clears
 * it, and both also drive the included toolbar binding.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
    /**
     * Seven slots: 0 is the root, 1 is the toolbar include inside it, and 2 through 6 are the
     * views listed below by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"app_toolbar"}, new int[] {1}, new int[] {R.layout.app_toolbar});
        sViewsWithIds.put(R.id.mobile, 2);
        sViewsWithIds.put(R.id.val_code, 3);
        sViewsWithIds.put(R.id.get_val, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.register, 6);
    }
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] through bindings[6] are cast in slot order. Each cast must match the type of
        // the view that the static block places in that slot.
        super(bindingComponent, root, 1, (AppToolbarBinding) bindings[1], (EditText) bindings[2],
                (EditText) bindings[3], (TextView) bindings[4], (EditText) bindings[5], (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flag is checked first. The toolbar is asked only when this binding
        // has nothing pending.
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(includeToolbar);
    }
}
