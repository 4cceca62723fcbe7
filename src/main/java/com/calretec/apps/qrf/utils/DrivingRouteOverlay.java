/*
 * Turns a stored driving route into three overlay options for OverlayManager: a polyline through
 * all of the route's points, then a marker on its first point and one on its last. setData must be
 * called before addToMap, because getOverlayOptions reads the route that setData stored.
 */
package com.calretec.apps.qrf.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.Arrays;
import java.util.List;

/** A driving route on the map: its line, with a marker at the start and one at the end. */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<LatLng> points = routeLine.getPoints();
        // The markers come from the first and last points, so the route must have at least one
        // point. The line is listed first, so addToMap adds it first, ahead of the two markers.
        return Arrays.asList(new PolylineOptions().points(points),
                new MarkerOptions().position(points.get(0)),
                new MarkerOptions().position(points.get(points.size() - 1)));
    }
}
