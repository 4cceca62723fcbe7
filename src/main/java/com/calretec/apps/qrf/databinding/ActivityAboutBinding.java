/*
 * Declares the About screen's view handles: an included toolbar binding and three text views, each
 * set once by the implementing class.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final TextView officialAccounts;
  public final TextView officialAddress;
  public final TextView appVersion;

  protected ActivityAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, TextView officialAccounts, TextView officialAddress, TextView appVersion) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registers the toolbar binding as a child, so its rebind requests run through this binding.
    setContainedBinding(includeToolbar);
    this.officialAccounts = officialAccounts;
    this.officialAddress = officialAddress;
    this.appVersion = appVersion;
  }
}
