// Stand-in for com.lwkandroid ImagePicker's pick kinds (no registry serves it): the app only picks several at once.
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    MULTI
}
