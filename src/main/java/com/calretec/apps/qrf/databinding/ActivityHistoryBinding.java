/*
 * Declares the history screen's handles: an included toolbar, two text views and the ViewPager,
 * each assigned once by the implementing class.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final TextView payList;
  public final TextView waitReturnList;
  public final ViewPager viewPager;

  protected ActivityHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, TextView payList, TextView waitReturnList, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registers the toolbar binding as a child, so its rebind requests run through this binding.
    setContainedBinding(includeToolbar);
    this.payList = payList;
    this.waitReturnList = waitReturnList;
    this.viewPager = viewPager;
  }
}
