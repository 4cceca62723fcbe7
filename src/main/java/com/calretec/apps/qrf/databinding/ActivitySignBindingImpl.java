/*
 * Concrete binding for activity_sign that locates its views, wires two included bindings and
 * drives their rebinding. At construction, the static tables tell mapBindings which slot each view
 * or include lands in, and the constructor casts those slots into the typed fields. It stores no
 * variables of its own. A long of dirty bits, updated under a lock on this, records which nested
 * binding changed, and executeBindings clears it and runs both includes' pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the two nested bindings
 * so they stay in step with this one.
 */
package com.calretec.apps.qrf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.BR;
import com.calretec.apps.qrf.R;

public class ActivitySignBindingImpl extends ActivitySignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots: 0 and 1 are the root LinearLayout and the CardView, 2 and 3 are
        // the includes, and 4 to 14 are the views with ids. The view in slot 0 contains
        // layout_list as slot 3, and the view in slot 1 contains item_info as slot 2, so moving an
        // include in the layout changes these indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list"},
            new int[] {3},
            new int[] {R.layout.layout_list});
        sIncludes.setIncludes(1, 
            new String[] {"item_info"},
            new int[] {2},
            new int[] {R.layout.item_info});
        // Maps each view id to its slot, and the constructor reads the same indexes back; for
        // example, R.id.arrow_left goes to slot 7 and becomes arrowLeft.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.rl_toolbar, 6);
        sViewsWithIds.put(R.id.arrow_left, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.more, 9);
        sViewsWithIds.put(R.id.total_amount, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.rl_sign, 12);
        sViewsWithIds.put(R.id.sign_normal, 13);
        sViewsWithIds.put(R.id.sign_exception, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    public ActivitySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 15-entry array in the slot
        // order set by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, one per include, matching ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (com.calretec.apps.qrf.databinding.ItemInfoBinding) bindings[2]
            , (com.calretec.apps.qrf.databinding.LayoutListBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the CardView below is cleared
        // the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the bit with no field behind it, and here it only forces a full
                // pass. The nested bindings are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        includeInfo.invalidateAll();
        includeList.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each include in turn, and stops at the
            // first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeInfo.hasPendingBindings()) {
            return true;
        }
        if (includeList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing; every call returns true, whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both included bindings observe against the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeInfo.setLifecycleOwner(lifecycleOwner);
        includeList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is includeList and 1 is includeInfo; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeList((com.calretec.apps.qrf.databinding.LayoutListBinding) object, fieldId);
            case 1 :
                return onChangeIncludeInfo((com.calretec.apps.qrf.databinding.ItemInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeList(com.calretec.apps.qrf.databinding.LayoutListBinding IncludeList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1 is set only for an all-fields change; for example, flags at 0
                        // become 0x1. Returning true tells the base class that a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeInfo(com.calretec.apps.qrf.databinding.ItemInfoBinding IncludeInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Same pattern for includeInfo with bit 0x2; any other fieldId leaves the
                        // flags unchanged and returns false.
                        mDirtyFlags |= 0x2L;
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
            // Copies and clears the flags together under the lock, so a change arriving during
            // this pass sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the includes right away, info first and then list.
        executeBindingsOn(includeInfo);
        executeBindingsOn(includeList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeList
        flag 1 (0x2L): includeInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
