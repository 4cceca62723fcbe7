/*
 * Declares the exception screen's view handles: back arrow, title, total amount, two more text
 * views and an included class layout binding, each set once by the implementing class.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExceptionBinding extends ViewDataBinding {
  public final TextView totalAmount;
  public final ImageView arrowLeft;
  public final TextView title;
  public final TextView signPay;
  public final TextView addSignException;
  public final LayoutClassBinding includeClass;

  protected ActivityExceptionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView totalAmount, ImageView arrowLeft, TextView title, TextView signPay, TextView addSignException,
      LayoutClassBinding includeClass) {
    super(bindingComponent, root, localFieldCount);
    this.totalAmount = totalAmount;
    this.arrowLeft = arrowLeft;
    this.title = title;
    this.signPay = signPay;
    this.addSignException = addSignException;
    this.includeClass = includeClass;
    // Unlike the text views, the included layout has its own binding. It is registered as a child,
    // so its rebind requests pass through this one.
    setContainedBinding(includeClass);
  }
}
