/*
 * Shows a pull-to-refresh list of orders fetched page by page from ApiStores.DELIVERY_FINISH with
 * type 0, loading more as the user scrolls. initView inflates the layout; initListener needs that
 * binding, so it must run later. It sets up the toolbar, the adapter and both listeners, then
 * loads page 1. Refresh and load-more both go through initData, which sets the inherited page
 * counter and calls tmsOrder. tmsOrder's callbacks replace or extend the adapter data, switch
 * between the list and the no-data view, and tell the adapter whether another page may follow.
 */
package com.calretec.apps.qrf.feature.home;

import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.home.MainBean;
import com.calretec.apps.qrf.databinding.CommonListBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//已配送订单
public class TMSDeliveredActivity extends BaseActivity {
    /**
     * Set in initView; initListener and both request callbacks read it.
     */
    private CommonListBinding commonListBinding;
    private OrderAdapter orderAdapter;
    /**
     * Gathers the rows of every page received and is emptied by clearList on refresh; the adapter
     * itself is fed each page's rows directly.
     */
    private List<MainBean.RowsBean> mainList = new ArrayList<>();
    private MainBean mainBean;

    @Override
    protected void initView() {
        super.initView();
        commonListBinding = DataBindingUtil.setContentView(this, R.layout.common_list);
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and closes the screen; the item is still
     * passed on to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        super.initListener();

        setSupportActionBar(commonListBinding.includeToolbar.toolbar);
        // The built-in title is blanked so only the layout's own title view, filled below, shows
        // text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonListBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        commonListBinding.includeToolbar.title.setText("已配送订单");
        commonListBinding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(TMSDeliveredActivity.this,
                LinearLayoutManager.VERTICAL, false));
        orderAdapter = new OrderAdapter();
        commonListBinding.includeList.recyclerView.setAdapter(orderAdapter);
        commonListBinding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        commonListBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true);
            }
        });
        // Loads page 1 as soon as the list is ready, the same path a pull-to-refresh takes.
        initData(true);
        // Reaching the end of the list asks for the next page through initData(false), which
        // advances page before the request.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, commonListBinding.includeList.recyclerView);
    }

    /**
     * offset carries the page number picked by initData: 1 on refresh, then one higher per
     * load-more. refresh decides whether the rows replace or extend the adapter data.
     */
    private void tmsOrder(final boolean refresh, int offset) {
        showProgressDialog();
        OkGo.<String>get(ApiStores.DELIVERY_FINISH)
                .params("type", 0)
                .params("offset", offset).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Closed before parsing, so the dialog goes away even if the body fails to parse.
                closeProgressDialog();
                Logger.d("=====完成=====" + response.body());
                try {
                    // A body that isn't JSON or lacks status or rows throws here; the catch only
                    // prints the stack trace.
                    JSONObject object = new JSONObject(response.body());
                    switch (object.getInt("status")) {
                        case 200:
                            JSONArray rows = object.getJSONArray("rows");
                            // An empty first page hides the list and shows the no-data view; an
                            // empty later page only ends loading. The adapter contents stay.
                            if (rows.length() == 0) {
                                if (refresh) {
                                    commonListBinding.includeList.recyclerView.setVisibility(View.GONE);
                                    commonListBinding.includeList.includeError.noData.setVisibility(View.VISIBLE);
                                }
                                orderAdapter.loadMoreEnd();
                            } else {
                                // The same body is parsed again with Gson, so its rows and total
                                // can feed the adapter and the page count.
                                mainBean = new Gson().fromJson(response.body(), MainBean.class);
                                if (mainBean.getRows().size() > 0) {
                                    commonListBinding.includeList.recyclerView.setVisibility(View.VISIBLE);
                                    commonListBinding.includeList.includeError.noData.setVisibility(View.GONE);
                                    mainList.addAll(mainBean.getRows());
                                    // The page count is total over the page size of 10, rounded
                                    // up: total 25 gives 2 + 1 = 3 pages, total 20 gives exactly
                                    // 2.
                                    if (mainBean.getTotal() % 10 == 0) {
                                        totalPage = mainBean.getTotal() / 10;
                                    } else {
                                        totalPage = mainBean.getTotal() / 10 + 1;
                                    }
                                    //如果只有一页，或者刷新最新
                                    if (totalPage == 1) {
                                        orderAdapter.setNewData(mainBean.getRows());
                                    } else {
                                        if (refresh) {
                                            orderAdapter.setNewData(mainBean.getRows());
                                        } else {
                                            orderAdapter.addData(mainBean.getRows());
                                        }
                                    }
                                    //如果总条数大于10，且当前页数据大于等于10
                                    if (mainBean.getTotal() > 10 && mainBean.getRows().size() >= 10) {
                                        if (mainBean.getRows().size() % 10 == 0 && page == totalPage) {
                                            orderAdapter.loadMoreEnd();
                                        } else {
                                            orderAdapter.loadMoreComplete();
                                        }
                                    } else {
                                        orderAdapter.loadMoreEnd();
                                    }
                                    orderAdapter.notifyDataSetChanged();
                                }
                            }
                            break;
                        // Status 201 only writes a message into the error text; visibility is left
                        // as it was. Any other status changes nothing.
                        case 201:
                            commonListBinding.includeList.includeError.serverError.setText("未知异常，请稍后重试");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try, so the spinner stops on every successful response, even
                // one that failed to parse.
                if (commonListBinding.swipeRefresh.isRefreshing()) {
                    commonListBinding.swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request closes the dialog and stops the spinner. A failed next page
                // steps the page counter back, so that the next load-more asks for it again.
                super.onError(response);
                closeProgressDialog();
                stopRefresh(commonListBinding.swipeRefresh);
                if (!refresh) {
                    page = page - 1;
                    orderAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * A refresh empties the gathered rows and restarts at page 1, while a load-more steps to the
     * next page; onError steps back for a failed load-more.
     */
    private void initData(boolean refresh) {
        if (refresh) {
            clearList();
            page = 1;
        } else {
            page = page + 1;
        }
        tmsOrder(refresh, page);
    }

    private void clearList() {
        if (mainList != null && !mainList.equals("")) {
            mainList.clear();
        }
    }
}
