// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): the description of an overlay to add.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay toOverlay();
}
