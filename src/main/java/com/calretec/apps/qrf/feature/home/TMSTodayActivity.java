/*
 * Lists orders from ApiStores.DELIVERY_TODAY, paged 10 at a time, with pull-to-refresh and
 * load-more. No type parameter is sent, and an empty page is detected after Gson parsing rather
 * than with a separate JSON array check. initView binds the layout, initListener wires the
 * toolbar, the OrderAdapter and both listeners and then loads page 1. initData sets the inherited
 * page counter and calls tmsOrder, whose callbacks update the adapter and its load-more state.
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

import org.json.JSONObject;

//今日订单
public class TMSTodayActivity extends BaseActivity {
    /**
     * Bound in initView and read by initListener and the callbacks, so initView must come first.
     */
    private CommonListBinding commonListBinding;
    private OrderAdapter orderAdapter;
    /**
     * Collects rows from each page; the adapter receives each page's rows directly instead.
     */
    private List<MainBean.RowsBean> mainList = new ArrayList<>();
    /**
     * Last parsed response; clearList also checks it before clearing.
     */
    private MainBean mainBean;

    @Override
    protected void initView() {
        super.initView();
        commonListBinding = DataBindingUtil.setContentView(this, R.layout.common_list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item still reaches the default handling.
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
        commonListBinding.includeToolbar.title.setText("今日订单");
        commonListBinding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(TMSTodayActivity.this,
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
        // The first page loads immediately, through the same path as a pull-to-refresh.
        initData(true);
        // Hitting the list's end requests the next page through initData(false).
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, commonListBinding.includeList.recyclerView);
    }

    /**
     * offset is the page number from initData, starting at 1, and refresh chooses between
     * replacing and appending.
     */
    private void tmsOrder(final boolean refresh, int offset) {
        showProgressDialog();
        OkGo.<String>get(ApiStores.DELIVERY_TODAY)
                .params("offset", offset).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Closing the dialog before parsing means a failed parse can't leave it showing.
                closeProgressDialog();
                Logger.d("=====今日=====" + response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    switch (object.getInt("status")) {
                        case 200:
                            // The whole body goes straight into MainBean; an empty rows list is
                            // handled in the else branch below.
                            mainBean = new Gson().fromJson(response.body(), MainBean.class);
                            if (mainBean.getRows().size() > 0) {
                                commonListBinding.includeList.recyclerView.setVisibility(View.VISIBLE);
                                commonListBinding.includeList.includeError.noData.setVisibility(View.GONE);
                                mainList.addAll(mainBean.getRows());
                                // Rounds total / 10 up: 14 gives 1 + 1 = 2 pages, 10 gives 1.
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
                            } else {
                                // Only an empty first page swaps the list for the no-data view; an
                                // empty later page keeps what is shown and just ends loading.
                                if (refresh) {
                                    commonListBinding.includeList.recyclerView.setVisibility(View.GONE);
                                    commonListBinding.includeList.includeError.noData.setVisibility(View.VISIBLE);
                                }
                                orderAdapter.loadMoreEnd();
                            }
                            break;
                        // Status 201 only sets the error text; other statuses do nothing.
                        case 201:
                            commonListBinding.includeList.includeError.serverError.setText("未知异常，请稍后重试");
                            break;
                    }
                    // Inside the try, so a parse failure skips stopping the spinner.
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
     * refresh clears the rows and resets page to 1, while load-more adds one; onError takes it
     * back if the next page fails.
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
        // Clears only once a response has set mainBean; before the first one, mainList is still
        // empty.
        if (mainBean!=null&&!mainList.equals("")) {
            mainList.clear();
        }
    }
}
