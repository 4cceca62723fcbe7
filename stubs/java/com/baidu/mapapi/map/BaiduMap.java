// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): keeps its overlays readable; no drawing, no gestures.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();

    /** Zoom limits have no effect: nothing is drawn. */
    public void setMaxAndMinZoomLevel(float max, float min) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void clear() {
        overlays.clear();
    }

    /** Zoom and framing have no effect: nothing is drawn. */
    public void setMapStatus(MapStatusUpdate update) {
    }

    /** Nothing taps a marker on this map, so the listener is never called. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.toOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** What is on the map: Markers and polylines (plain Overlays), in the order added. */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
