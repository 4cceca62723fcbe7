/*
 * Base for a layout with no exposed views or includes; it forwards its three arguments unchanged.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsInfoBinding extends ViewDataBinding {
  protected GoodsInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
