/*
 * Binds the layout that the screen bindings include as app_toolbar. It maps two slots, the Toolbar
 * root and the title view, and keeps one dirty flag. Having no includes, its pending check and
 * rebind pass look only at that flag.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;

public class AppToolbarBindingImpl extends AppToolbarBinding {
    // The root is the Toolbar; an include's id replaces its own, so it is slot 0 rather than looked up by id.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1; slot 0 is filled by the root itself, so mapBindings needs 2 entries.
        sViewsWithIds.put(R.id.title, 1);
    }
    private long mDirtyFlags = -1L;

    public AppToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 fields, unlike the screens that include this layout, because it contains no
        // other binding and observes nothing.
        super(bindingComponent, root, 0, (Toolbar) bindings[0], (TextView) bindings[1]);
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
