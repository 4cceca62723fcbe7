// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): a driving search answer.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        this.error = error;
        this.routeLines = routeLines;
    }

    /** No answer here is ambiguous, so there are no suggestions. */
    public Object getSuggestAddrInfo() {
        return null;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
