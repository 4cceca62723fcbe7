/*
 * Base type for the LineV binding; with no named views it only forwards construction to
 * ViewDataBinding.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LineVBinding extends ViewDataBinding {
  protected LineVBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
