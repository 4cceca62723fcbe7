// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): draws nothing; its BaiduMap keeps what is put on it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There are no zoom controls to show. */
    public void showZoomControls(boolean show) {
    }

    public BaiduMap getMap() {
        return map;
    }
}
