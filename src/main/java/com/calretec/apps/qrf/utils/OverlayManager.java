/*
 * Adds a subclass's overlays to a Baidu map and moves the camera to frame them. The subclass
 * supplies the options, and addToMap hands each one to the map and keeps the Overlay the map
 * returns. zoomToSpan builds its bounds only from the overlays it kept, so it must be called after
 * addToMap. Marker clicks are declined.
 */
package com.calretec.apps.qrf.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/** Puts a group of overlays on a map and frames them. Subclasses say which overlays. */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;
    /**
     * Holds the overlays in the order getOverlayOptions listed them. Calling addToMap again adds
     * and keeps a second set on top of the first.
     */
    private final List<Overlay> overlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        for (OverlayOptions options : getOverlayOptions()) {
            overlays.add(baiduMap.addOverlay(options));
        }
    }

    /** Frames every point of the overlays added by addToMap. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : overlays) {
            for (LatLng point : overlay.getPoints()) {
                builder.include(point);
            }
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
