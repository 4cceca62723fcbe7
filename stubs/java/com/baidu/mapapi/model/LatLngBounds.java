// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): an area to frame; nothing is drawn, so it keeps none.
package com.baidu.mapapi.model;

public class LatLngBounds {

    public static class Builder {
        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
