/*
 * Declares the login screen's view handles: two edit fields and three text views, each set once by
 * the implementing class. There is no included layout, so no child binding is registered.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final EditText userName;
  public final EditText password;
  public final TextView login;
  public final TextView register;
  public final TextView forget;

  protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText userName, EditText password, TextView login, TextView register, TextView forget) {
    super(bindingComponent, root, localFieldCount);
    this.userName = userName;
    this.password = password;
    this.login = login;
    this.register = register;
    this.forget = forget;
  }
}
