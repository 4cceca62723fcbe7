/*
 * Base binding for a list layout that exposes a recycler view and the nested binding of an
 * included error layout.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final LayoutErrorBinding includeError;

  protected LayoutListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, LayoutErrorBinding includeError) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.includeError = includeError;
    // Marks the error binding as contained in this one, so its rebinds are driven through this
    // binding.
    setContainedBinding(includeError);
  }
}
