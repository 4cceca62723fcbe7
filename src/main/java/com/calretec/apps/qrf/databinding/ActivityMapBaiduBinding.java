/*
 * Declares the map screen's handles: an included toolbar binding, a Baidu MapView and two text
 * views, each set once by the implementing class.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityMapBaiduBinding extends ViewDataBinding {
  public final AppToolbarBinding includeToolbar;
  public final MapView mapView;
  public final TextView addStart;
  public final TextView addEnd;

  protected ActivityMapBaiduBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppToolbarBinding includeToolbar, MapView mapView, TextView addStart, TextView addEnd) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    // Links the toolbar binding as a child, so its rebind requests pass through this binding.
    setContainedBinding(includeToolbar);
    this.mapView = mapView;
    this.addStart = addStart;
    this.addEnd = addEnd;
  }
}
