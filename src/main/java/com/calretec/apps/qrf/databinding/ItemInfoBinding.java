/*
 * Base binding for an info item that exposes three text views, for customer, phone and location,
 * as public final fields filled by a subclass constructor and never reassigned.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {
  public final TextView customer;
  public final TextView phone;
  public final TextView location;

  protected ItemInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView customer,
      TextView phone, TextView location) {
    super(bindingComponent, root, localFieldCount);
    this.customer = customer;
    this.phone = phone;
    this.location = location;
  }
}
