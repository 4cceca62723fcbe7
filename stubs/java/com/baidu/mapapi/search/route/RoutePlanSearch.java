// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): route search offline, answered from its two plan nodes.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, posted: a straight one-line route when both ends have coordinates, else RESULT_NOT_FOUND. */
    public void drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = option.from.location == null || option.to.location == null
                ? new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, Collections.<DrivingRouteLine>emptyList())
                : new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR,
                        Collections.singletonList(new DrivingRouteLine(option.from.location, option.to.location)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(result);
        });
    }

    /** Releases the search: an answer still on its way is dropped. */
    public void destroy() {
        listener = null;
    }
}
