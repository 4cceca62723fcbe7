/*
 * Declares this layout's single handle, its included toolbar binding, and registers it as a child
 * so its rebind requests pass through here.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHistoryReturnBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;

  protected ActivityHistoryReturnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    setContainedBinding(includeToolbar);
  }
}
