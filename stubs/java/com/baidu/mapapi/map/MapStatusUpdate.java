// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): a status change; nothing is drawn, so it keeps none.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
