/*
 * Shows a driving route between two points on a Baidu map. initView inflates the layout and keeps
 * the binding. initListener uses that binding, so it must run after initView; it sets up the
 * toolbar, shows both addresses and starts an asynchronous driving search from the start
 * coordinates to the end coordinates. The search reports back to onGetDrivingRouteResult, which
 * draws the first route found or shows a toast.
 */
package com.calretec.apps.qrf.feature.home.map;

import android.content.Intent;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.blankj.utilcode.util.ToastUtils;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.databinding.ActivityMapBaiduBinding;
import com.calretec.apps.qrf.utils.DrivingRouteOverlay;

/**
 * An order's route: the start and end addresses, and the driving route between them on the map.
 * Extras (all String): cityStart, addStart, cityEnd, addEnd, latStart, lonStart, receiveLatEnd, receiveLonEnd.
 */
public class BaiduMapActivity extends BaseActivity implements OnGetRoutePlanResultListener {
    private ActivityMapBaiduBinding binding;

    @Override
    protected void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_baidu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; the item is
        // still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The bar title is cleared so that the heading comes only from the layout's own title text
        // view, set a few lines below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        binding.includeToolbar.title.setText("配送路线");
        Intent intent = getIntent();
        String cityStart = intent.getStringExtra("cityStart"), addStart = intent.getStringExtra("addStart");
        String cityEnd = intent.getStringExtra("cityEnd"), addEnd = intent.getStringExtra("addEnd");
        binding.addStart.setText(cityStart + addStart);
        binding.addEnd.setText(cityEnd + addEnd);
        RoutePlanSearch search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(this);
        // Each coordinate extra goes through Double.parseDouble, so all four must be present and
        // numeric, or this throws before any search starts. The search runs asynchronously and
        // reports to this activity, which was registered as the listener just above.
        search.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(new LatLng(Double.parseDouble(intent.getStringExtra("latStart")),
                        Double.parseDouble(intent.getStringExtra("lonStart")))))
                .to(PlanNode.withLocation(new LatLng(Double.parseDouble(intent.getStringExtra("receiveLatEnd")),
                        Double.parseDouble(intent.getStringExtra("receiveLonEnd"))))));
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // The error code is checked first, and the short-circuit skips reading route lines when
        // the search failed; either case leaves the map without an overlay.
        if (result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines().isEmpty()) {
            ToastUtils.showShort("未找到路线");
            return;
        }
        BaiduMap map = binding.mapView.getMap();
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(map);
        // The overlay also receives marker clicks on the map.
        map.setOnMarkerClickListener(overlay);
        // Only the first route line is drawn, even when the search returns several.
        overlay.setData(result.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    /**
     * Only drivingSearch is issued above, so the other route callbacks are left empty.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }
}
