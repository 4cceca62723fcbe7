/*
 * Base binding for a layout holding a view pager, two text tabs for the receive and exception
 * lists, and a count view, all exposed as public final fields assigned once by a subclass.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class LayoutClassBinding extends ViewDataBinding {
  public final ViewPager viewPager;
  public final TextView receiveList;
  public final TextView exceptionList;
  /**
   * Typed as a plain View, so callers get no text methods through this field.
   */
  public final View exCount;

  protected LayoutClassBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ViewPager viewPager, TextView receiveList, TextView exceptionList, View exCount) {
    super(bindingComponent, root, localFieldCount);
    this.viewPager = viewPager;
    this.receiveList = receiveList;
    this.exceptionList = exceptionList;
    this.exCount = exCount;
  }
}
