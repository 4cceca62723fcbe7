// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): a driving route, here the straight line from start to end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.List;

public class DrivingRouteLine {
    private final List<LatLng> points;

    DrivingRouteLine(LatLng start, LatLng end) {
        points = Arrays.asList(start, end);
    }

    /** The route's points, from start to end. */
    public List<LatLng> getPoints() {
        return points;
    }
}
