/*
 * Declares the typed view handles for the activity_sign screen and the static ways to get them.
 * Callers either inflate the layout or wrap an existing view. Every path ends in DataBindingUtil
 * or ViewDataBinding.bind with R.layout.activity_sign, and the result is cast to this type. The
 * protected constructor receives views that have already been found. The two included layouts are
 * exposed as nested bindings, so their inner views are reached through includeInfo and
 * includeList.
 */
package com.calretec.apps.qrf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;

/**
 * Abstract so that a layout-specific subclass can own dirty tracking and binding. All view fields
 * are final and are set once in the constructor.
 */
public abstract class ActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final FrameLayout flContent;

  /**
   * This is a nested binding for an included layout rather than a plain view; its own views are
   * reached through its fields.
   */
  @NonNull
  public final ItemInfoBinding includeInfo;

  @NonNull
  public final LayoutListBinding includeList;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout rlSign;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView signException;

  @NonNull
  public final TextView signNormal;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView tvAmount;

  /**
   * _localFieldCount is the number of observable field slots the base class reserves. The view
   * arguments are stored by position, so callers must pass them in exactly this order.
   */
  protected ActivitySignBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowLeft, FrameLayout flContent, ItemInfoBinding includeInfo,
      LayoutListBinding includeList, TextView more, LinearLayout rlSign, RelativeLayout rlToolbar,
      TextView signException, TextView signNormal, TextView title, Toolbar toolbar,
      TextView totalAmount, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.flContent = flContent;
    this.includeInfo = includeInfo;
    // Registers the include as contained by this binding, tying it to this parent; includeList
    // gets the same call below.
    setContainedBinding(this.includeInfo);
    this.includeList = includeList;
    setContainedBinding(this.includeList);
    this.more = more;
    this.rlSign = rlSign;
    this.rlToolbar = rlToolbar;
    this.signException = signException;
    this.signNormal = signNormal;
    this.title = title;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated tree is added to root.
    return (ActivitySignBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the layout parameters of the XML root are dropped, so the caller must
    // supply them when adding the view.
    return (ActivitySignBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign, null, false, component);
  }

  public static ActivitySignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_sign layout; the layout id tells the
    // library which binding to build for it.
    return (ActivitySignBinding)bind(component, view, R.layout.activity_sign);
  }
}
