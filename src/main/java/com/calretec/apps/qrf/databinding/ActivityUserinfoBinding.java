/*
 * Stores the views of a screen with a toolbar include, two LinearLayout rows, an ImageView and
 * three text views. All are passed in already resolved by a subclass and kept as final public
 * fields.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final LinearLayout rlAvatar;
  public final ImageView avatar;
  public final LinearLayout rlNickName;
  public final TextView nickName;
  public final TextView mobile;
  public final TextView logout;

  protected ActivityUserinfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, LinearLayout rlAvatar, ImageView avatar, LinearLayout rlNickName,
      TextView nickName, TextView mobile, TextView logout) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    // Makes this binding the toolbar's container, so rebind requests raised by the include are
    // passed up to it.
    setContainedBinding(includeToolbar);
    this.rlAvatar = rlAvatar;
    this.avatar = avatar;
    this.rlNickName = rlNickName;
    this.nickName = nickName;
    this.mobile = mobile;
    this.logout = logout;
  }
}
