// Stand-in for hongyangAndroid's flowlayout-lib TagFlowLayout (com.zhy.view.flowlayout), which no registry here serves.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/** A FlowLayout of tags from a TagAdapter; tapping a tag toggles its selected state. */
public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.data.size(); i++) {
            View tag = adapter.getView(this, i, adapter.data.get(i));
            tag.setOnClickListener(v -> v.setSelected(!v.isSelected()));
            addView(tag);
        }
    }

    /** Positions of the selected tags, ascending. */
    public Set<Integer> getSelectedList() {
        Set<Integer> selected = new TreeSet<>();
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).isSelected()) selected.add(i);
        return selected;
    }
}
