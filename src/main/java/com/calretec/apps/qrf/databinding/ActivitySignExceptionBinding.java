/*
 * Declares typed handles for the activity_sign_exception screen: two EditTexts, a scan container
 * with a ZBarView, a NineGridView, and four nested bindings for included layouts. Every inflate
 * and bind path ends in the data binding library with this layout id, and the result is cast to
 * this type. The protected constructor stores the located views and links each included binding to
 * this one.
 */
package com.calretec.apps.qrf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.lwkandroid.widget.ninegridview.NineGridView;
import com.calretec.apps.qrf.R;

/**
 * Abstract so that the layout-specific subclass supplies dirty tracking and binding, while these
 * final fields are fixed at construction.
 */
public abstract class ActivitySignExceptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText barcode;

  @NonNull
  public final RelativeLayout flScan;

  /**
   * Includes appear here as bindings, not views; their inner views are reached through their own
   * fields.
   */
  @NonNull
  public final LayoutBottomBinding includeBottom;

  @NonNull
  public final GoodsInfoBinding includeGoodsInfo;

  @NonNull
  public final GoodsReturnBinding includeReturn;

  @NonNull
  public final AppToolbarBinding includeToolbar;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final EditText qty;

  @NonNull
  public final ZBarView zbarView;

  /**
   * Argument order must match the subclass's call, which passes slots by position. Swapping two
   * views of the same type, such as barcode and qty, would still compile but bind the wrong view.
   */
  protected ActivitySignExceptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText barcode, RelativeLayout flScan,
      LayoutBottomBinding includeBottom, GoodsInfoBinding includeGoodsInfo,
      GoodsReturnBinding includeReturn, AppToolbarBinding includeToolbar, NineGridView nineGridView,
      EditText qty, ZBarView zbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.flScan = flScan;
    this.includeBottom = includeBottom;
    // Each setContainedBinding call ties an include to this parent, so a new include field needs
    // the same call.
    setContainedBinding(this.includeBottom);
    this.includeGoodsInfo = includeGoodsInfo;
    setContainedBinding(this.includeGoodsInfo);
    this.includeReturn = includeReturn;
    setContainedBinding(this.includeReturn);
    this.includeToolbar = includeToolbar;
    setContainedBinding(this.includeToolbar);
    this.nineGridView = nineGridView;
    this.qty = qty;
    this.zbarView = zbarView;
  }

  @NonNull
  public static ActivitySignExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root is used only
    // for layout parameters.
    return (ActivitySignExceptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_exception, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout parameters of the XML root are not applied.
    return (ActivitySignExceptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_exception, null, false, component);
  }

  public static ActivitySignExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignExceptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_sign_exception layout.
    return (ActivitySignExceptionBinding)bind(component, view, R.layout.activity_sign_exception);
  }
}
