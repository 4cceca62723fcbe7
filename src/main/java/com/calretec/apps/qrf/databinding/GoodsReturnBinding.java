/*
 * Exposes one view, a TagFlowLayout from the flowlayout library, as a final field. The root itself
 * is not kept in a field.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class GoodsReturnBinding extends ViewDataBinding {
  public final TagFlowLayout flowLayout;

  protected GoodsReturnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TagFlowLayout flowLayout) {
    super(bindingComponent, root, localFieldCount);
    this.flowLayout = flowLayout;
  }
}
