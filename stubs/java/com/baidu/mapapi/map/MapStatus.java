// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): a status to set; nothing is drawn, so it keeps none.
package com.baidu.mapapi.map;

public class MapStatus {

    public static class Builder {
        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
