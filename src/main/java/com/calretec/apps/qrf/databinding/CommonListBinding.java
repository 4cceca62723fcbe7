/*
 * Holds a toolbar include, a layout_list include and the SwipeRefreshLayout that wraps the list,
 * all as final fields.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CommonListBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final LayoutListBinding includeList;
  public final SwipeRefreshLayout swipeRefresh;

  protected CommonListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, LayoutListBinding includeList, SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    setContainedBinding(includeToolbar);
    this.includeList = includeList;
    // Both includes are registered with this binding as their container, so rebind requests from
    // either one pass up through it.
    setContainedBinding(includeList);
    this.swipeRefresh = swipeRefresh;
  }
}
