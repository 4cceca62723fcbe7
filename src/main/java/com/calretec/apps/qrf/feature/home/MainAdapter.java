/*
 * Builds each delivery order card in the main list: text fields, click targets, buttons chosen by
 * the order's status code, and a small fixed map with a driving route. convert resets the button
 * state that rows share, applies the status branch, locks the row's map and then starts a Baidu
 * driving-route search. The search's listener is tied to that row's map. When the answer arrives,
 * the listener points mBaidumap back at that map and calls onGetDrivingRouteResult, which draws
 * the first route line and fits the camera to it. The other route callbacks are empty, because
 * only driving searches are issued.
 */
package com.calretec.apps.qrf.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.data.bean.home.MainBean;
import com.calretec.apps.qrf.utils.DrivingRouteOverlay;
import com.calretec.apps.qrf.utils.OverlayManager;

public class MainAdapter extends BaseQuickAdapter<MainBean.RowsBean, BaseViewHolder> implements OnGetRoutePlanResultListener {

    /**
     * These fields hold only the map and search of the row bound most recently; each convert call
     * overwrites them, and a route answer sets mBaidumap back to its own row's map.
     */
    OverlayManager routeOverlay = null;
    MapView mMapView = null;
    BaiduMap mBaidumap = null;
    RoutePlanSearch mSearch = null;
    UiSettings uiSettings;

    public MainAdapter() {
        // Uses layout item_main and starts with no data.
        super(R.layout.item_main, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.RowsBean item){

        helper.setText(R.id.order_no, item.getRecordNo());
        helper.setText(R.id.time, item.getExpectedDate());
        helper.setText(R.id.tv_status,String.valueOf(item.getStatusDesc()));
        helper.setText(R.id.customer,item.getReceiveName());
        helper.setText(R.id.phone,item.getReceiveMobile());

        helper.setText(R.id.location_start, item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
        // The start is the order's own address and the end is the receiver's; each joins province,
        // city, county and street with nothing between them.
        helper.setText(R.id.location_end, item.getReceiveProvince() + item.getReceiveCity() + item.getReceiveCounty() + item.getReceiveAddress());

        // Registered ids are reported to the adapter's child click listener, so the screen using
        // the adapter decides what each tap does.
        helper.addOnClickListener(R.id.phone);
        helper.addOnClickListener(R.id.rl_order_no);
        helper.addOnClickListener(R.id.location_start);
        helper.addOnClickListener(R.id.location_end);

        final TextView receive = helper.getView(R.id.get);
        final TextView delivery = helper.getView(R.id.delivery);
        final TextView sign = helper.getView(R.id.sign);

        // get and delivery are registered on every row; sign is registered only in the status 30
        // branch.
        helper.addOnClickListener(R.id.get);
        helper.addOnClickListener(R.id.delivery);

        final ImageView img_status = helper.getView(R.id.img_status);

        // 10 enables pick-up. 13 disables pick-up and highlights delivery. 30 hides both and shows
        // an active "签收". 88 shows a disabled "已签收". Any other code shows a disabled sign button.
        // Rows are recycled, so each bind first puts back the layout's state that the branches
        // change: an enabled sign button, a grey delivery button and an enabled card and map.
        sign.setEnabled(true);
        sign.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_theme));
        delivery.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_gray_theme));
        helper.getView(R.id.over_map).setEnabled(true);
        helper.getView(R.id.cd_content).setEnabled(true);
        // The status code is an int, so each case compares exact values, and codes such as 20 or
        // 40 fall to default.
        switch (item.getStatus()) {
            case 10:
                helper.getView(R.id.ll_get_delivery).setVisibility(View.VISIBLE);
                receive.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_theme));
                receive.setEnabled(true);
                // setVisible(false) makes the view INVISIBLE rather than GONE, so the hidden sign
                // button still takes up its space.
                helper.setVisible(R.id.sign, false);

                img_status.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_gray));
                break;
            case 13:
                receive.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_gray_theme));
                // Pick-up is turned off here; delivery keeps the enabled state set by the layout
                // and only changes its background.
                receive.setEnabled(false);

                delivery.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_theme));
                helper.getView(R.id.ll_get_delivery).setVisibility(View.VISIBLE);
                helper.setVisible(R.id.sign, false);
                img_status.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_yellow));
                break;
            case 30:
                helper.getView(R.id.ll_get_delivery).setVisibility(View.GONE);
                helper.setVisible(R.id.sign, true);
                // Only in this branch does a tap on sign reach the adapter's child click listener.
                helper.addOnClickListener(R.id.sign);
                helper.setText(R.id.sign, "签收");
                img_status.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_red));
                break;
            case 88:
                helper.getView(R.id.ll_get_delivery).setVisibility(View.GONE);
                sign.setVisibility(View.VISIBLE);
                sign.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_gray_theme));
                sign.setEnabled(false);
                // A signed order disables the card and the view over the map; the resets at the
                // top re-enable them when this row is recycled for another order.
                helper.getView(R.id.over_map).setEnabled(false);
                sign.setText("已签收");
                helper.getView(R.id.cd_content).setEnabled(false);
                break;
            default:
                helper.getView(R.id.ll_get_delivery).setVisibility(View.GONE);
                sign.setVisibility(View.VISIBLE);
                sign.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_gray_theme));
                sign.setEnabled(false);
                // Unlike 88, this branch leaves cd_content enabled and does not change the sign
                // text, so the button keeps whatever text it last had.
                helper.getView(R.id.over_map).setEnabled(false);
                break;
        }

        mMapView = helper.getView(R.id.map);
        // The map is locked to a fixed look: no zoom buttons, no gestures, and a pinned zoom
        // level.
        mMapView.showZoomControls(false);
        mMapView.setEnabled(false);
        mBaidumap = mMapView.getMap();
        // Equal minimum and maximum values pin the zoom level at 14.
        mBaidumap.setMaxAndMinZoomLevel(14.0f,14.0f);
        uiSettings = mBaidumap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setEnlargeCenterWithDoubleClickEnable(false);

        // 初始化搜索模块，注册事件监听: each row's search draws its answer on that row's map, then
        // is destroyed.
        final BaiduMap rowMap = mBaidumap;
        final RoutePlanSearch rowSearch = RoutePlanSearch.newInstance();
        // mSearch is overwritten on the next bind; the listener keeps its own rowSearch, so each
        // search can still be destroyed.
        mSearch = rowSearch;
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // The shared method draws on mBaidumap, so it is pointed at this row's map first;
                // when several searches are pending, each answer sets it again before its own
                // call.
                mBaidumap = rowMap;
                MainAdapter.this.onGetDrivingRouteResult(result);
                // Only a driving answer destroys the search; the other callbacks leave it alive.
                rowSearch.destroy();
            }

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        });

        // Also removes the previous order's route when this row view is reused.
        mBaidumap.clear();  //防止出现多个点

        // Every row searches between these same two fixed places, so each card shows the same
        // route whatever the order's addresses are.
        PlanNode stNode = PlanNode.withCityNameAndPlaceName("苏州","苏州纳米城");  //模拟收货地址
        PlanNode enNode = PlanNode.withCityNameAndPlaceName("苏州","中海国际6区");   //模拟配送中心地址

        MapStatus.Builder builder = new MapStatus.Builder();
        MapStatus mapStatus = builder.zoom(15f).build();
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaidumap.setMapStatus(msu);

        // 实际使用中请对起点终点城市进行正确的设定
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));

    }

    /**
     * Empty, so the adapter meets the listener interface; the row listeners call only the driving
     * result.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // An ambiguous address ends here with nothing drawn; the suggested addresses are read but
        // not applied.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            result.getSuggestAddrInfo();
            return;
        }
        // Any error other than the ambiguous case also draws nothing, and the map keeps the state
        // set in convert.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // A successful answer with no route lines also leaves the map empty.
            if (result.getRouteLines().size() <= 0) {

                return;
            }
            // 创建驾车路线规划线路覆盖物
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaidumap);

            // The overlay receives marker taps on this map; routeOverlay holds only the most
            // recently drawn overlay.
            mBaidumap.setOnMarkerClickListener(overlay);
            routeOverlay = overlay;
            // 设置驾车路线规划数据
            overlay.setData(result.getRouteLines().get(0));
            // 在地图上绘制驾车路线规划
            overlay.addToMap();
            // Moves the camera so the drawn route fits the map view.
            overlay.zoomToSpan();

        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
