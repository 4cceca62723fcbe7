// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): the zoom and the framed area (null until something is framed).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatus {
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(float zoom, LatLngBounds bound) {
        this.zoom = zoom;
        this.bound = bound;
    }

    public static class Builder {
        private float zoom = 12f;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom, null);
        }
    }
}
