/*
 * Declares the view references for a screen with a toolbar include, three edit fields and two text
 * views. A subclass resolves them and passes them in, and the base only stores them.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final EditText mobile;
  public final EditText valCode;
  public final TextView getVal;
  public final EditText password;
  public final TextView register;

  protected ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, EditText mobile, EditText valCode, TextView getVal, EditText password,
      TextView register) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    // Links the include to this binding as its container, so rebind requests from the toolbar are
    // forwarded up to this binding.
    setContainedBinding(includeToolbar);
    this.mobile = mobile;
    this.valCode = valCode;
    this.getVal = getVal;
    this.password = password;
    this.register = register;
  }
}
