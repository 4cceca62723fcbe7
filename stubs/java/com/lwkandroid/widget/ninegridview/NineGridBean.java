// Stand-in for com.lwkandroid NineGridView's item (no registry serves it): the grid shows thumbUrl; the app keeps its own files.
package com.lwkandroid.widget.ninegridview;

import android.os.Parcelable;

public class NineGridBean<T extends Parcelable> {
    final String thumbUrl;

    /** originUrl and data are taken for the library's signature; nothing in the app reads them back. */
    public NineGridBean(String thumbUrl, String originUrl, T data) {
        this.thumbUrl = thumbUrl;
    }
}
