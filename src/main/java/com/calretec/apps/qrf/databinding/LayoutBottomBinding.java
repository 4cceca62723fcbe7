/*
 * Base binding for a bottom bar layout that exposes its two text buttons as public final fields,
 * set once by the subclass constructor.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBottomBinding extends ViewDataBinding {
  public final TextView btn1;
  public final TextView btn2;

  protected LayoutBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView btn1,
      TextView btn2) {
    super(bindingComponent, root, localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
  }
}
