/*
 * Holds a toolbar include, a goods_return include and one text view, set once as final fields by
 * the constructor.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySignReturnBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final GoodsReturnBinding includeReturnGoods;
  public final TextView finish;

  protected ActivitySignReturnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, GoodsReturnBinding includeReturnGoods, TextView finish) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    setContainedBinding(includeToolbar);
    this.includeReturnGoods = includeReturnGoods;
    // Both includes get this binding as their container, so a rebind request from either one is
    // forwarded here.
    setContainedBinding(includeReturnGoods);
    this.finish = finish;
  }
}
