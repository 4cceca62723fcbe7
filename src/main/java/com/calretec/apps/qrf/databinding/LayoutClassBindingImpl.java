/*
 * Binds the class layout without variables. The public constructor maps four ids under the root,
 * casts each slot to its field type, tags the root and requests the first bind; the only state
 * after that is the dirty flag.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calretec.apps.qrf.R;

public class LayoutClassBindingImpl extends LayoutClassBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes follow the order of the ids here (receive list 1, exception list 2, count 3, pager
     * 4), not the order of the parent's constructor parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.receive_list, 1);
        sViewsWithIds.put(R.id.exception_list, 2);
        sViewsWithIds.put(R.id.ex_count, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    private long mDirtyFlags = -1L;

    public LayoutClassBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pager comes from slot 4 yet is passed first, to match the parent's parameter order;
        // the count view is cast only to View.
        super(bindingComponent, root, 0, (ViewPager) bindings[4], (TextView) bindings[1], (TextView) bindings[2],
                (View) bindings[3]);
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
