/*
 * Shows a paged list of orders from the TMS query endpoint, filtered with status 0, using ten rows
 * per page in its arithmetic. onCreateView attaches a HistoryAdapter with load-more and calls
 * initData(true) for page 1. Each later scroll to the end calls initData(false), which raises the
 * inherited page counter that tmsQuery then sends. The response replaces or appends adapter rows
 * and sets the inherited totalPage. It also decides whether load-more stays open. Tapping a row
 * opens HistoryReturnActivity with that row's id.
 */
package com.calretec.apps.qrf.feature.home.history;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseFragment;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.data.bean.home.history.HistoryBean;
import com.calretec.apps.qrf.databinding.LayoutListBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderReturnFragment extends BaseFragment {
    /**
     * These fields are package-private, unlike the pay list's.
     */
    HistoryAdapter historyAdapter;
    LayoutListBinding listBinding;
    /**
     * Holds the last non-empty page mapped by Gson.
     */
    private HistoryBean historyBean;
    /**
     * Holds the rows collected since the last refresh, separate from the adapter's own data list.
     */
    List<HistoryBean.RowsBean> historyBeans = new ArrayList<>();

    /**
     * Puts the given string into the arguments under the key "str". ListHistoryActivity passes
     * listRet.
     */
    public static OrderReturnFragment instance(String str) {
        OrderReturnFragment fragment = new OrderReturnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listBinding = DataBindingUtil.inflate(inflater, R.layout.layout_list, container, false);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        historyAdapter = new HistoryAdapter();
        listBinding.recyclerView.setAdapter(historyAdapter);
        // Called when the user reaches the end of the list. Loading stays pending until tmsQuery
        // ends, completes or fails it.
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, listBinding.recyclerView);
        // Runs as a refresh so that page is reset to 1 before the first request.
        initData(true);
        return listBinding.getRoot();
    }

    /**
     * Fetches one page. The offset parameter receives the page number, so page 2 sends offset=2.
     * isRefresh chooses replace or append on success and whether page is rolled back on error.
     */
    private void tmsQuery(boolean isRefresh, int offset) {
        showProgressDialog();
        OkGo.<String>get(ApiStores.TMS_QUERY).params("offset",offset)
                .params("status",0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeProgressDialog();
                        Logger.d("====tmsQuery=====" + response.body());
                        try {
                            // A body that is not JSON, or one missing status or rows, throws here
                            // and is handled by the catch below.
                            JSONObject object = new JSONObject(response.body());
                            // Any status besides 200 and 201 leaves the list and load-more state
                            // untouched.
                            switch (object.getInt("status")) {
                                case 200:
                                    JSONArray rows = object.getJSONArray("rows");
                                    // An empty first page swaps the list for the no-data view, an
                                    // empty later page only ends loading; both leave the adapter
                                    // and click listener unchanged.
                                    if (rows.length() == 0){
                                        if (isRefresh) {
                                            listBinding.recyclerView.setVisibility(View.GONE);
                                            listBinding.includeError.noData.setVisibility(View.VISIBLE);
                                        }
                                        historyAdapter.loadMoreEnd();
                                    }else {
                                        listBinding.recyclerView.setVisibility(View.VISIBLE);
                                        listBinding.includeError.noData.setVisibility(View.GONE);
                                        historyBean = new Gson().fromJson(response.body(), HistoryBean.class);
                                        historyBeans.addAll(historyBean.getRows());
                                        // Rounds the page count up. A total of 31 gives 31/10+1 =
                                        // 4, and a total of 30 gives 3.
                                        if (historyBean.getTotal() % 10 == 0) {
                                            totalPage = historyBean.getTotal() / 10;
                                        } else {
                                            totalPage = historyBean.getTotal() / 10 + 1;
                                        }
                                        // One page replaces the data even when reached through
                                        // load-more. With more pages, only a refresh replaces the
                                        // data, and a load-more appends.
                                        if (totalPage == 1) {
                                            historyAdapter.setNewData(historyBean.getRows());
                                        } else {
                                            if (isRefresh) {
                                                historyAdapter.setNewData(historyBean.getRows());
                                            } else {
                                                historyAdapter.addData(historyBean.getRows());
                                            }
                                        }
                                        // A total of 10 or less ends at once. A short page ends,
                                        // so a total of 31 ends on page 4 with 1 row. A full page
                                        // ends only when page equals totalPage, so a total of 30
                                        // ends on page 3. Otherwise, as with a total of 31 on page
                                        // 2, loadMoreComplete keeps paging open.
                                        if (historyBean.getTotal() <= 10) {
                                            historyAdapter.loadMoreEnd();
                                        } else {
                                            if (historyBean.getRows().size() < 10) {
                                                historyAdapter.loadMoreEnd();
                                            } else {
                                                if (historyBean.getRows().size() % 10 == 0 && page == totalPage) {
                                                    historyAdapter.loadMoreEnd();
                                                } else {
                                                    historyAdapter.loadMoreComplete();
                                                }
                                            }
                                        }
                                        historyAdapter.notifyDataSetChanged();
                                        // Reinstalled on every non-empty page, replacing the last
                                        // listener. position indexes all rows currently in the
                                        // adapter, across appended pages.
                                        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
                                            Intent intent = new Intent(getActivity(), HistoryReturnActivity.class);
                                            intent.putExtra("id",historyAdapter.getData().get(position).getId());
                                            startActivity(intent);
                                        });
                                    }
                                    break;
                                // Status 201 shows the server's error message as a short toast and
                                // changes nothing else.
                                case 201:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(),ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDialog();
                        Throwable exception = response.getException();
                        // Only a NetworkErrorException shows a toast and cancels requests tagged
                        // "login".
                        if (exception instanceof NetworkErrorException){
                            ToastUtils.showLong(exception.getMessage());
                            OkGo.getInstance().cancelTag("login");
                        }
                        // A failed next page is asked for again by the next load-more, not skipped.
                        if (!isRefresh) {
                            page--;
                            historyAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * A refresh clears historyBeans and sets page to 1. A load-more raises page first, and onError
     * lowers it again if that request fails.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            clearList();
            page = 1;
        } else {
            page++;
        }
        tmsQuery(isRefresh, page);
    }

    /**
     * Clears only historyBeans. The adapter keeps its rows until setNewData runs for the refreshed
     * page.
     */
    private void clearList() {
        if (historyBeans != null && !historyBeans.equals("")) {
            historyBeans.clear();
        }
    }
}
