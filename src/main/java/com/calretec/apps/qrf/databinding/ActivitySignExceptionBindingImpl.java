/*
 * Concrete binding for activity_sign_exception that locates its views, links four included
 * bindings and forwards rebinding to them. The static tables drive mapBindings, and the
 * constructor casts the resulting 11 slots into the typed fields by index. A long of dirty bits,
 * updated under a lock on this, records which include reported an all-fields change;
 * executeBindings clears it and runs each include's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner act on this binding, then on the includes in the order
 * toolbar, goods info, return, bottom.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.BR;
import com.calretec.apps.qrf.R;

public class ActivitySignExceptionBindingImpl extends ActivitySignExceptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 is the root RelativeLayout, 1 is an inner LinearLayout, 2 to 5
        // are the includes, and 6 to 10 are the views with ids. The view in slot 1 holds
        // goods_info and goods_return as slots 3 and 4, and the root holds app_toolbar and
        // layout_bottom as slots 2 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"goods_info", "goods_return"},
            new int[] {3, 4},
            new int[] {R.layout.goods_info, R.layout.goods_return});
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar", "layout_bottom"},
            new int[] {2, 5},
            new int[] {R.layout.app_toolbar, R.layout.layout_bottom});
        // This id-to-slot map is read back by the constructor; for example, R.id.barcode goes to
        // slot 8 and becomes barcode, and R.id.qty goes to slot 9 and becomes qty.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_scan, 6);
        sViewsWithIds.put(R.id.zbar_view, 7);
        sViewsWithIds.put(R.id.barcode, 8);
        sViewsWithIds.put(R.id.qty, 9);
        sViewsWithIds.put(R.id.nine_grid_view, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySignExceptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 11-entry array in the slot order given by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySignExceptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observed local fields, one per include. Their ids 0 to 3 are the cases in
        // onFieldChange, which follow a different order from the constructor's arguments.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.calretec.apps.qrf.databinding.LayoutBottomBinding) bindings[5]
            , (com.calretec.apps.qrf.databinding.GoodsInfoBinding) bindings[3]
            , (com.calretec.apps.qrf.databinding.GoodsReturnBinding) bindings[4]
            , (com.calretec.apps.qrf.databinding.AppToolbarBinding) bindings[2]
            , (com.lwkandroid.widget.ninegridview.NineGridView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (cn.bingoogolapple.qrcode.zbar.ZBarView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to find the root during mapping; the LinearLayout in slot 1 is
        // cleared the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on root so that a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the bit with no field, and it is set to force a full pass. The
                // four includes are invalidated on their own below.
                mDirtyFlags = 0x10L;
        }
        includeToolbar.invalidateAll();
        includeGoodsInfo.invalidateAll();
        includeReturn.invalidateAll();
        includeBottom.invalidateAll();
        // Schedules the binding pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit here means work is pending; otherwise each include is asked in turn, and
            // the first one with work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeGoodsInfo.hasPendingBindings()) {
            return true;
        }
        if (includeReturn.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no variables; each call returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner so that the whole screen observes one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeGoodsInfo.setLifecycleOwner(lifecycleOwner);
        includeReturn.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids are 0 for bottom, 1 for toolbar, 2 for return and 3 for goods info, each cast
        // to its binding type; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottom((com.calretec.apps.qrf.databinding.LayoutBottomBinding) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((com.calretec.apps.qrf.databinding.AppToolbarBinding) object, fieldId);
            case 2 :
                return onChangeIncludeReturn((com.calretec.apps.qrf.databinding.GoodsReturnBinding) object, fieldId);
            case 3 :
                return onChangeIncludeGoodsInfo((com.calretec.apps.qrf.databinding.GoodsInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.calretec.apps.qrf.databinding.LayoutBottomBinding IncludeBottom, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only BR._all sets a bit: 0x1 for bottom here, and below 0x2 for toolbar,
                        // 0x4 for return and 0x8 for goods info. For example, a toolbar change
                        // followed by a return change leaves 0x6, and returning true asks the base
                        // class for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.calretec.apps.qrf.databinding.AppToolbarBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeReturn(com.calretec.apps.qrf.databinding.GoodsReturnBinding IncludeReturn, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeGoodsInfo(com.calretec.apps.qrf.databinding.GoodsInfoBinding IncludeGoodsInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock, so changes arriving mid-pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings now, in the order toolbar, goods info, return,
        // bottom.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeGoodsInfo);
        executeBindingsOn(includeReturn);
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBottom
        flag 1 (0x2L): includeToolbar
        flag 2 (0x4L): includeReturn
        flag 3 (0x8L): includeGoodsInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
