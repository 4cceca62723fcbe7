// Stand-in for com.lwkandroid ImagePicker's loader hook (no registry serves it): the picker draws thumbnails through it.
package com.lwkandroid.imagepicker.utils;

import android.content.Context;
import android.widget.ImageView;

public interface IImagePickerDisplayer {
    void display(Context context, String url, ImageView imageView, int maxWidth, int maxHeight);
}
