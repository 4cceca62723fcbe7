// Stand-in for com.lwkandroid NineGridView (no registry serves it): a 3-column image grid with an add cell and delete marks in edit mode.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {
    /**
     * Column count and image limit are fixed here at 3 and 9, whereas the library lets both be
     * configured.
     */
    private static final int COLUMNS = 3, MAX = 9;
    private final List<NineGridBean> dataList = new ArrayList<>();
    private INineGridImageLoader imageLoader;
    private boolean editMode;
    private int spaceSize;
    private float ratioOfDeleteIcon = 0.2f;
    private int icAddMoreResId;
    private onItemClickListener listener;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(INineGridImageLoader loader) {
        imageLoader = loader;
        refresh();
    }

    public void setIsEditMode(boolean editMode) {
        this.editMode = editMode;
        refresh();
    }

    /** The gap between cells, in dp. */
    public void setSpcaeSize(int dp) {
        spaceSize = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setRatioOfDeleteIcon(float ratio) {
        ratioOfDeleteIcon = ratio;
        refresh();
    }

    public void setIcAddMoreResId(int resId) {
        icAddMoreResId = resId;
        refresh();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void addDataList(List<NineGridBean> list) {
        dataList.addAll(list);
        refresh();
    }

    /** Rebuilds the cells: one per image, then the add cell while in edit mode and below MAX. */
    private void refresh() {
        removeAllViews();
        for (final NineGridBean bean : dataList) {
            final NineGirdImageContainer cell = new NineGirdImageContainer(getContext(), ratioOfDeleteIcon);
            cell.getDeleteView().setVisibility(editMode ? VISIBLE : GONE);
            imageLoader.displayNineGridImage(getContext(), bean.thumbUrl, cell.getImageView());
            cell.setOnClickListener(v -> listener.onNineGirdItemClick(dataList.indexOf(bean), bean, cell));
            cell.getDeleteView().setOnClickListener(v -> {
                int position = dataList.indexOf(bean);
                dataList.remove(position);
                refresh();
                listener.onNineGirdItemDeleted(position, bean, cell);
            });
            addView(cell);
        }
        if (editMode && dataList.size() < MAX) {
            ImageView addMore = new ImageView(getContext());
            addMore.setImageResource(icAddMoreResId);
            addMore.setOnClickListener(v -> listener.onNineGirdAddMoreClick(MAX - dataList.size()));
            addView(addMore);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - spaceSize * (COLUMNS - 1)) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, Math.max(0, rows * (cell + spaceSize) - spaceSize));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = i % COLUMNS * (child.getMeasuredWidth() + spaceSize);
            int top = i / COLUMNS * (child.getMeasuredHeight() + spaceSize);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public interface onItemClickListener {
        void onNineGirdAddMoreClick(int cha);

        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }
}
