/*
 * Lists orders from ApiStores.TMS_DELIVERING with type 1, paged 10 at a time, with pull-to-refresh
 * and load-on-scroll. initView creates the layout binding that initListener then uses to wire the
 * toolbar, the OrderAdapter and the refresh and load-more listeners before requesting page 1. Each
 * request goes through initData, which keeps the page counter inherited from BaseActivity, and
 * tmsOrder. tmsOrder then updates the adapter, the no-data view and the adapter's load-more state
 * from the response.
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

//未配送订单
public class TMSDeliveringActivity extends BaseActivity {
    /**
     * Created in initView and used by initListener and the network callbacks, so it must exist
     * before initListener runs.
     */
    private CommonListBinding commonListBinding;
    private OrderAdapter orderAdapter;
    /**
     * Accumulates every page's rows; clearList empties it when a refresh starts over.
     */
    private List<MainBean.RowsBean> mainList = new ArrayList<>();
    /**
     * Keeps the last response parsed by Gson; its total sets totalPage.
     */
    private MainBean mainBean;

    @Override
    protected void initView() {
        super.initView();
        commonListBinding = DataBindingUtil.setContentView(this, R.layout.common_list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pressing the up arrow finishes this screen, then defers to the default handling as well.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        super.initListener();

        setSupportActionBar(commonListBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonListBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        // The toolbar's own title is blanked above, so this view alone shows the heading.
        commonListBinding.includeToolbar.title.setText("未配送订单");
        commonListBinding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(TMSDeliveringActivity.this,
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
        // The first page is requested right after setup, exactly like a pull-to-refresh.
        initData(true);
        // Scrolling to the bottom triggers initData(false), which moves page forward by one and
        // requests it.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, commonListBinding.includeList.recyclerView);
    }

    /**
     * offset is the 1-based page number kept by initData, not a row position; refresh selects
     * between replacing and appending adapter data.
     */
    private void tmsOrder(final boolean refresh, int offset) {
        showProgressDialog();
        OkGo.<String>get(ApiStores.TMS_DELIVERING)
                .params("type", 1)
                .params("offset", offset).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The progress dialog closes before any parsing, so a malformed body can't leave
                // it open.
                closeProgressDialog();
                Logger.d("=====在途=====" + response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    switch (object.getInt("status")) {
                        case 200:
                            // A missing rows key or a non-JSON body throws, and the catch just
                            // prints it.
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
                                mainBean = new Gson().fromJson(response.body(), MainBean.class);
                                if (mainBean.getRows().size() > 0) {
                                    commonListBinding.includeList.recyclerView.setVisibility(View.VISIBLE);
                                    commonListBinding.includeList.includeError.noData.setVisibility(View.GONE);
                                    mainList.addAll(mainBean.getRows());
                                    // totalPage is total / 10 rounded up: 30 gives 3, 31 gives 3 +
                                    // 1 = 4.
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
                        // For 201 only the error text changes; no view is shown or hidden. Other
                        // status values fall through untouched.
                        case 201:
                            commonListBinding.includeList.includeError.serverError.setText("未知异常，请稍后重试");
                            break;
                    }
                    // Sits inside the try, so the spinner stops here only if parsing and the
                    // switch finish without throwing.
                    if (commonListBinding.swipeRefresh.isRefreshing()) {
                        commonListBinding.swipeRefresh.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Shared by refresh and load-more: refresh clears the rows and resets page to 1, while
     * load-more increments it. onError decrements it again when a next page fails.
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

    /**
     * Empties the accumulated rows before a refresh restarts from page 1.
     */
    private void clearList() {
        if (mainList != null && !mainList.equals("")) {
            mainList.clear();
        }
    }
}
