/*
 * Declares the nickname screen's handles: an included toolbar binding, an edit field and a text
 * view, each set once by the implementing class.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNicknameBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final EditText nickName;
  public final TextView save;

  protected ActivityNicknameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, EditText nickName, TextView save) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registers the toolbar binding as a child, so its rebind requests pass through this one.
    setContainedBinding(includeToolbar);
    this.nickName = nickName;
    this.save = save;
  }
}
