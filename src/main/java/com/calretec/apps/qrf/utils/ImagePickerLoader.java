package com.calretec.apps.qrf.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.qrf.R;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

/** Draws the image picker's thumbnails with Glide, no larger than asked. */
public class ImagePickerLoader implements IImagePickerDisplayer {

    @Override
    public void display(Context context, String url, ImageView imageView, int maxWidth, int maxHeight) {
        display(context, url, imageView, R.color.colorGray, R.color.colorGray, maxWidth, maxHeight);
    }

    @Override
    public void display(Context context, String url, ImageView imageView, int placeHolder, int errorHolder, int maxWidth, int maxHeight) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeHolder).error(errorHolder).override(maxWidth, maxHeight))
                .into(imageView);
    }
}
