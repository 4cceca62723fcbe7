package com.calretec.apps.qrf.data.bean.home;

import java.io.File;
import java.util.List;

/** Sent as JSON by the exception sign screen. */
public class PhotoBean {
    private String c, key;
    private List<File> file;

    public void setC(String c) { this.c = c; }
    public void setKey(String key) { this.key = key; }
    public void setFile(List<File> file) { this.file = file; }
}
