/*
 * Stores the views of a screen with a toolbar include, four edit fields and two text views. All
 * are resolved by a subclass before this constructor runs and stay fixed afterward as final
 * fields.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetNewPwdBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final EditText mobile;
  public final EditText valCode;
  public final TextView getVal;
  public final EditText newPassword;
  public final EditText conformPassword;
  public final TextView reset;

  protected ActivitySetNewPwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, EditText mobile, EditText valCode, TextView getVal, EditText newPassword,
      EditText conformPassword, TextView reset) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registers this binding as the include's container; without it, the toolbar's rebind requests
    // would not pass through this binding.
    setContainedBinding(includeToolbar);
    this.mobile = mobile;
    this.valCode = valCode;
    this.getVal = getVal;
    this.newPassword = newPassword;
    this.conformPassword = conformPassword;
    this.reset = reset;
  }
}
