// Stand-in for hongyangAndroid's flowlayout-lib TagAdapter (com.zhy.view.flowlayout), which no registry here serves.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Supplies one tag view per item to a TagFlowLayout. */
public abstract class TagAdapter<T> {
    final List<T> data;

    public TagAdapter(List<T> data) { this.data = data; }

    public abstract View getView(FlowLayout parent, int position, T t);
}
