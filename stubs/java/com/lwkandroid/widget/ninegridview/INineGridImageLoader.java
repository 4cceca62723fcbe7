// Stand-in for com.lwkandroid NineGridView's loader hook (no registry serves it): the app draws cell images through it.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

public interface INineGridImageLoader {
    void displayNineGridImage(Context context, String url, ImageView imageView);
}
