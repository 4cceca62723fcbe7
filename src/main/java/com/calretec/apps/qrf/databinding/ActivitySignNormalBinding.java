/*
 * Declares typed handles for the activity_sign_normal screen: two nested bindings for included
 * layouts, a NestedScrollView and two TextViews. Every inflate and bind overload ends in the data
 * binding library with this layout id and casts the result to this type. The constructor stores
 * the views it receives and links both includes to this parent.
 */
package com.calretec.apps.qrf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;

public abstract class ActivitySignNormalBinding extends ViewDataBinding {
  @NonNull
  public final GoodsSignBinding includeSign;

  @NonNull
  public final AppToolbarBinding includeToolbar;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView signed;

  @NonNull
  public final TextView totalAmount;

  /**
   * Parameters are assigned by position, so the subclass must pass its slots in exactly this
   * order. The two TextViews share a type, so swapping them would still compile but bind the wrong
   * views.
   */
  protected ActivitySignNormalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, GoodsSignBinding includeSign, AppToolbarBinding includeToolbar,
      NestedScrollView nestedScroll, TextView signed, TextView totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSign = includeSign;
    // Ties each include to this binding as its container; includeToolbar gets the same call below.
    setContainedBinding(this.includeSign);
    this.includeToolbar = includeToolbar;
    setContainedBinding(this.includeToolbar);
    this.nestedScroll = nestedScroll;
    this.signed = signed;
    this.totalAmount = totalAmount;
  }

  @NonNull
  public static ActivitySignNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivitySignNormalBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the layout parameters of the XML root are not applied, so the caller sets
    // them when adding the view.
    return (ActivitySignNormalBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_normal, null, false, component);
  }

  public static ActivitySignNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignNormalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_sign_normal layout.
    return (ActivitySignNormalBinding)bind(component, view, R.layout.activity_sign_normal);
  }
}
