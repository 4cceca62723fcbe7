/*
 * Base binding for an error layout that exposes two text views, one for an empty result and one
 * for a server error, as public final fields.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutErrorBinding extends ViewDataBinding {
  public final TextView noData;
  public final TextView serverError;

  protected LayoutErrorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView noData,
      TextView serverError) {
    super(bindingComponent, root, localFieldCount);
    this.noData = noData;
    this.serverError = serverError;
  }
}
