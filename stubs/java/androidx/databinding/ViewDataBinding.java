// Stand-in for the androidx data-binding runtime, which no registry here serves.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the generated bindings. Views are found once by mapBindings; bindings run at once when
 * requested (no layout here has expressions, so there is nothing to defer).
 */
public abstract class ViewDataBinding {
    private final View root;
    /** The binding whose layout includes this one; it rebinds for both. */
    private ViewDataBinding container;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.container = this;
        }
    }

    protected void requestRebind() {
        if (container != null) {
            container.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /** Marks the root as bound. */
    protected void setRootTag(View root) {
        root.setTag(this);
    }

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, root, layoutId);
    }

    /**
     * Walks the tree under root into slots: root is 0, a view tagged "binding_N" is N, a view whose
     * id is in viewsWithIds goes to that slot. A child whose tag is "layout/<name>_0" is an
     * included layout: it is bound on its own and stored in the slot its parent's includes give it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(bindingComponent, root, 0, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, int slot, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (slot >= 0) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            String name = tag instanceof String ? (String) tag : "";
            if (name.startsWith("layout/")) {
                bindInclude(component, child, name.substring(7, name.lastIndexOf('_')), slot, bindings, includes);
            } else if (name.startsWith("binding_")) {
                map(component, child, Integer.parseInt(name.substring(8)), bindings, includes, viewsWithIds);
            } else {
                int id = child.getId();
                int childSlot = viewsWithIds == null || id == View.NO_ID ? -1 : viewsWithIds.get(id, -1);
                map(component, child, childSlot, bindings, includes, viewsWithIds);
            }
        }
    }

    /** Binds an included root as the first include of its parent's slot with that layout name. */
    private static void bindInclude(DataBindingComponent component, View child, String layout, int parentSlot,
            Object[] bindings, IncludedLayouts includes) {
        if (includes == null || parentSlot < 0 || includes.layouts[parentSlot] == null) {
            return;
        }
        String[] layouts = includes.layouts[parentSlot];
        for (int k = 0; k < layouts.length; k++) {
            int index = includes.indexes[parentSlot][k];
            if (layouts[k].equals(layout) && bindings[index] == null) {
                bindings[index] = bind(component, child, includes.layoutIds[parentSlot][k]);
                return;
            }
        }
    }

    /** Per slot, the layouts included as its direct children, with their slots and R.layout ids. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
