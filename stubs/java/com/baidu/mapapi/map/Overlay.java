// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): something on the map, by its points (a polyline's points, or a marker's one).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Overlay {
    private final List<LatLng> points;

    Overlay(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
