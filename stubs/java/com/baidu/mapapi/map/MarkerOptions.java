// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): describes a marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    Overlay toOverlay() {
        return new Marker(position);
    }
}
