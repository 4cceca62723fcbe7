// Stand-in for the cell of com.lwkandroid NineGridView (no registry serves it): an image with a delete mark in its top corner.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class NineGirdImageContainer extends FrameLayout {
    private final ImageView imageView, deleteView;
    private final float ratioOfDeleteIcon;

    NineGirdImageContainer(Context context, float ratioOfDeleteIcon) {
        super(context);
        this.ratioOfDeleteIcon = ratioOfDeleteIcon;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        deleteView = new ImageView(context);
        deleteView.setImageResource(android.R.drawable.ic_delete);
        addView(deleteView, new LayoutParams(0, 0, Gravity.TOP | Gravity.END));
    }

    public ImageView getImageView() {
        return imageView;
    }

    /** The delete mark: a tap removes this image from the grid. */
    public ImageView getDeleteView() {
        return deleteView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratioOfDeleteIcon);
        deleteView.getLayoutParams().width = size;
        deleteView.getLayoutParams().height = size;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
