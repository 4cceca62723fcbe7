/*
 * Lets the nine-grid widget load each image URL through Glide into its cell. The gray color
 * resource serves as both placeholder and error image, so a cell stays gray while loading and
 * after a failed load.
 */
package com.calretec.apps.qrf.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.qrf.R;
import com.lwkandroid.widget.ninegridview.INineGridImageLoader;

/** Draws the nine-grid's images with Glide, gray while loading or on failure. */
public class GlideImageLoader implements INineGridImageLoader {

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.color.colorGray).error(R.color.colorGray))
                .into(imageView);
    }
}
