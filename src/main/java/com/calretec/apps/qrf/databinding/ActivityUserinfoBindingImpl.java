/*
 * Maps a user-details layout into eight slots once, at construction, and hands the toolbar include
 * and six views to the base class. A single lock-guarded dirty flag tracks pending work.
 * invalidateAll sets it and marks the toolbar, and executeBindings clears it before running the
 * toolbar's pass. With no variables or observed fields, nothing else triggers a rebind.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding {
    /**
     * Eight slots: 0 root, 1 toolbar include, 2 to 7 the six ids below. rl_avatar and rl_nick_name
     * take slots 2 and 4 and are later cast to LinearLayout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"app_toolbar"}, new int[] {1}, new int[] {R.layout.app_toolbar});
        sViewsWithIds.put(R.id.rl_avatar, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.rl_nick_name, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
        sViewsWithIds.put(R.id.mobile, 6);
        sViewsWithIds.put(R.id.logout, 7);
    }
    private long mDirtyFlags = -1L;

    public ActivityUserinfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the inflated view in its slot: 2 and 4 LinearLayout, 3
        // ImageView, 5 to 7 TextView. A mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 1, (AppToolbarBinding) bindings[1], (LinearLayout) bindings[2],
                (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7]);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(includeToolbar);
    }
}
