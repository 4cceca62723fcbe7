/*
 * Shows a paged list of notifications fetched with OkGo. A first load or a pull-to-refresh asks
 * for page 1 and replaces the list, and each load-more asks for the next page and appends it.
 * initData picks the page, msgGet sends the request, and its callback parses the JSON, updates the
 * adapter and its load-more state, switches between the list and the no-data view, and stops the
 * refresh spinner. The page and totalPage counters persist across requests, so a failed load-more
 * steps page back by one. A 403 status opens LoginActivity with the extra class set to main.
 */
package com.calretec.apps.qrf.feature.home.notification;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.home.MsgBean;
import com.calretec.apps.qrf.databinding.CommonListBinding;
import com.calretec.apps.qrf.feature.home.personal.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in initView and read by every later method, so initView must run before
     * initListener.
     */
    private CommonListBinding commonListBinding;

    private MsgAdapter msgAdapter;
    private MsgBean msgBean;
    /**
     * Rows from every successful page are appended here and emptied on refresh; the adapter keeps
     * its own copy of the data it shows.
     */
    private List<MsgBean.RowsBean> beanList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        commonListBinding = DataBindingUtil.setContentView(this, R.layout.common_list);
    }

    /**
     * The toolbar's up arrow reports android.R.id.home, which closes this screen; the item is
     * still passed to super.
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
        // The action bar title is blanked so that only the custom title view in the included
        // toolbar shows text.
        setSupportActionBar(commonListBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonListBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        commonListBinding.includeToolbar.title.setText("通知");

        // The adapter is attached to the RecyclerView before the load-more listener is set, and
        // that listener is registered against the same RecyclerView.
        commonListBinding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(MsgActivity.this, RecyclerView.VERTICAL, false));
        msgAdapter = new MsgAdapter();
        commonListBinding.includeList.recyclerView.setAdapter(msgAdapter);

        commonListBinding.swipeRefresh.setOnRefreshListener(MsgActivity.this);
        commonListBinding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Load-more always requests the page after the current one; the response decides whether
        // more pages remain.
        msgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, commonListBinding.includeList.recyclerView);
        // Shows the spinner for the first load, which goes through the same refresh path as a
        // pull-down.
        startRefresh(commonListBinding.swipeRefresh);
        initData(true);
    }

    @Override
    public void onRefresh() {
        initData(true);
    }

    /**
     * For a refresh, clears the stored rows and resets page to 1; otherwise it advances page by
     * one. The resulting page number is then requested.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            clearList();
            page = 1;
        } else {
            page += 1;
        }
        msgGet(isRefresh, page);
    }

    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    /**
     * 物流消息
     */
    private void msgGet(boolean isRefresh, int offset) {
        // The offset parameter carries the page number (1, 2, 3 and so on), not a row index.
        OkGo.<String>get(ApiStores.PSS_MSG)
                .params("offset", offset)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=====物流消息=====" + response.body());
                        // Malformed JSON or a missing status or rows key throws here and is caught
                        // below, so stopRefresh still runs.
                        try {
                            String json = response.body();
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            JSONArray array = jsonObject.getJSONArray("rows");
                            // The status is checked only when rows is non-empty; an empty rows
                            // array takes the branches below whatever the status is, so a 403 with
                            // no rows does not open login.
                            if (array.length() > 0) {
                                switch (status) {
                                    case 200:
                                        msgBean = new Gson().fromJson(response.body(), MsgBean.class);
                                        beanList.addAll(msgBean.getRows());

                                        if (msgBean.getRows().size() > 0) {
                                            commonListBinding.includeList.recyclerView.setVisibility(View.VISIBLE);
                                            commonListBinding.includeList.includeError.noData.setVisibility(View.GONE);

                                            // Ten rows per page. Example: a total of 25 gives 25 %
                                            // 10 = 5, so totalPage = 2 + 1 = 3; a total of 20
                                            // gives exactly 2.
                                            if (msgBean.getTotal() % 10 == 0) {
                                                totalPage = msgBean.getTotal() / 10;
                                            } else {
                                                totalPage = msgBean.getTotal() / 10 + 1;
                                            }
                                            // A single page, or a refresh, replaces the adapter's
                                            // data; a later page is appended to it.
                                            if (totalPage == 1) {
                                                msgAdapter.setNewData(msgBean.getRows());
                                            } else if (isRefresh) {
                                                msgAdapter.setNewData(msgBean.getRows());
                                            } else {
                                                msgAdapter.addData(msgBean.getRows());
                                            }
                                            // With a total of 25, pages 1 and 2 each bring 10 rows
                                            // and call loadMoreComplete, and page 3 brings 5 rows
                                            // and calls loadMoreEnd. With a total of 20, page 2
                                            // equals totalPage and ends loading.
                                            if (msgBean.getTotal() > 10 && msgBean.getRows().size() >= 10) {
                                                if (msgBean.getRows().size() % 10 == 0) {
                                                    if (page == totalPage) {
                                                        msgAdapter.loadMoreEnd();
                                                    } else {
                                                        msgAdapter.loadMoreComplete();
                                                    }
                                                } else {
                                                    msgAdapter.loadMoreComplete();
                                                }
                                            } else {
                                                msgAdapter.loadMoreEnd();
                                            }
                                        } else {
                                            commonListBinding.includeList.recyclerView.setVisibility(View.GONE);
                                            commonListBinding.includeList.includeError.noData.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 201:
                                        commonListBinding.includeList.includeError.serverError.setText("未知异常，请稍后重试");
                                        break;
                                    case 403:
                                        // The extra class set to main makes LoginActivity only
                                        // close after a successful login instead of opening
                                        // MainActivity.
                                        Intent loginIntent = new Intent(MsgActivity.this, LoginActivity.class);
                                        loginIntent.putExtra("class", "main");
                                        ActivityUtils.startActivity(loginIntent);
                                        break;
                                    default:
                                        break;
                                }
                                // Runs after every status, so a 201 or 403 response that carries
                                // rows still shows the list and hides the no-data view.
                                commonListBinding.includeList.recyclerView.setVisibility(View.VISIBLE);
                                commonListBinding.includeList.includeError.noData.setVisibility(View.GONE);
                            } else if (isRefresh) {
                                commonListBinding.includeList.recyclerView.setVisibility(View.GONE);
                                commonListBinding.includeList.includeError.noData.setVisibility(View.VISIBLE);
                            } else {
                                // An empty later page ends loading and keeps the rows shown.
                                msgAdapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        stopRefresh(commonListBinding.swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Runs for both a failed refresh and a failed load-more, so the spinner
                        // never stays on after an error.
                        stopRefresh(commonListBinding.swipeRefresh);
                        // A failed next page is asked for again by the next load-more, not skipped.
                        if (!isRefresh) {
                            page -= 1;
                            msgAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
