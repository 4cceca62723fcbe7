/*
 * Gives typed access to the take_photo layout through data binding, with its image view exposed as
 * takePhoto. The inflate overloads build a new view tree from R.layout.take_photo, and the bind
 * overloads attach to a view already inflated from that layout. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component, so every path ends in one of
 * three library calls. TakePhotoBindingImpl does the view lookup and sets takePhoto through the
 * protected constructor.
 */
package com.calretec.apps.qrf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.R;

public abstract class TakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView takePhoto;

  protected TakePhotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.takePhoto = takePhoto;
  }

  @NonNull
  public static TakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (TakePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.take_photo, root, attachToRoot, component);
  }

  @NonNull
  public static TakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // returned unattached.
    return (TakePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.take_photo, null, false, component);
  }

  public static TakePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TakePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to build for a view that already exists.
    return (TakePhotoBinding)bind(component, view, R.layout.take_photo);
  }
}
