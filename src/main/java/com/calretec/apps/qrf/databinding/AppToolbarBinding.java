/*
 * Holds a Toolbar and its title TextView, given by a subclass. It contains no other binding, so
 * nothing is registered as contained.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AppToolbarBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final TextView title;

  protected AppToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar toolbar,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
  }
}
