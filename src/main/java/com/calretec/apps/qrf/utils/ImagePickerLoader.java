/*
 * Lets the image picker load each thumbnail URL through Glide into the given view. The image is
 * sized to the width and height the picker passes, and the gray color resource serves as both
 * placeholder and error image.
 */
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
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.color.colorGray).error(R.color.colorGray).override(maxWidth, maxHeight))
                .into(imageView);
    }
}
