/*
 * Holds a toolbar include and two text views, stored as final fields exactly as the subclass
 * supplies them.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityResultBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final TextView signStatus;
  public final TextView finish;

  protected ActivityResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, TextView signStatus, TextView finish) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    // Makes this binding the toolbar include's container, so the include's rebind requests go
    // through this binding.
    setContainedBinding(includeToolbar);
    this.signStatus = signStatus;
    this.finish = finish;
  }
}
