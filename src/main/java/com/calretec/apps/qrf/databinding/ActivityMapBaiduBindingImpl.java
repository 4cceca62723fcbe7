/*
 * Binds the map layout's views to slots once, keeps a dirty flag, and on rebind only runs the
 * toolbar's bindings; the map itself is never touched here.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.calretec.apps.qrf.R;

public class ActivityMapBaiduBindingImpl extends ActivityMapBaiduBinding {
    /**
     * Five slots: 0 is the root, 1 the toolbar include, then 2 add_start, 3 add_end and 4
     * map_view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"app_toolbar"}, new int[] {1}, new int[] {R.layout.app_toolbar});
        sViewsWithIds.put(R.id.add_start, 2);
        sViewsWithIds.put(R.id.add_end, 3);
        sViewsWithIds.put(R.id.map_view, 4);
    }
    /**
     * Every bit stays set, so the binding is pending until the constructor's invalidateAll reduces
     * the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMapBaiduBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMapBaiduBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the MapView comes from
        // slot 4 yet is passed second, ahead of the text views from slots 2 and 3.
        super(bindingComponent, root, 1, (AppToolbarBinding) bindings[1], (MapView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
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
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * There are no observed fields, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(includeToolbar);
    }
}
