// Stand-in for com.lwkandroid ImagePicker's builder (no registry serves it): opens ImagePickerActivity for a result.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

public class ImagePicker {
    /** Key of the ArrayList of ImageBean in the result Intent. */
    public static final String INTENT_RESULT_DATA = "ImageBeans";
    static final String EXTRA_CACHE_PATH = "cachePath", EXTRA_MAX_NUM = "maxNum";
    /** Handed to the picker screen this way because it cannot travel in an Intent. */
    static IImagePickerDisplayer displayer;
    private final Intent options = new Intent();

    public ImagePicker cachePath(String path) {
        options.putExtra(EXTRA_CACHE_PATH, path);
        return this;
    }

    /** MULTI is the only kind. */
    public ImagePicker pickType(ImagePickType type) {
        return this;
    }

    public ImagePicker displayer(IImagePickerDisplayer imageDisplayer) {
        displayer = imageDisplayer;
        return this;
    }

    public ImagePicker maxNum(int maxNum) {
        options.putExtra(EXTRA_MAX_NUM, maxNum);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(options.setClass(activity, ImagePickerActivity.class), requestCode);
    }
}
