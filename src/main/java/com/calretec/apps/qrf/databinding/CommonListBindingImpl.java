/*
 * Binds a list screen made of a toolbar include and a layout_list include held inside a
 * SwipeRefreshLayout. The views are mapped into four slots and passed to the base. One
 * lock-guarded dirty flag tracks pending work. invalidateAll marks this binding and both includes.
 * executeBindings clears the flag, then runs the toolbar's pass before the list's.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calretec.apps.qrf.R;

public class CommonListBindingImpl extends CommonListBinding {
    // binding_1 is the SwipeRefreshLayout holding layout_list.
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Null because every view kept here comes from a tagged slot or an include; none is looked up
     * by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The toolbar sits in the root, slot 0, and takes slot 2. layout_list sits inside slot 1
        // and takes slot 3, so four entries cover slots 0 to 3.
        sIncludes.setIncludes(0, new String[] {"app_toolbar"}, new int[] {2}, new int[] {R.layout.app_toolbar});
        sIncludes.setIncludes(1, new String[] {"layout_list"}, new int[] {3}, new int[] {R.layout.layout_list});
    }
    private long mDirtyFlags = -1L;

    public CommonListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppToolbarBinding) bindings[2], (LayoutListBinding) bindings[3],
                (SwipeRefreshLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        includeToolbar.invalidateAll();
        includeList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return includeToolbar.hasPendingBindings() || includeList.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeList);
    }
}
