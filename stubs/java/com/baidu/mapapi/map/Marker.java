// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): a marker at one point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;

public class Marker extends Overlay {
    Marker(LatLng position) {
        super(Collections.singletonList(position));
    }
}
