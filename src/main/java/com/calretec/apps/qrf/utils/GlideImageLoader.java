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
        display(context, url, imageView, new RequestOptions());
    }

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView, int width, int height) {
        display(context, url, imageView, new RequestOptions().override(width, height));
    }

    private static void display(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options.placeholder(R.color.colorGray).error(R.color.colorGray)).into(imageView);
    }
}
