/*
 * Loads one list of received orders from the server and shows it in a vertical RecyclerView. The
 * factory stores the id in the arguments. onCreateView builds the binding and the OrderAdapter
 * first and then starts a GET to RECEIVE_LIST plus that id, so both are ready when the callback
 * runs. The callback branches on the body's status: 200 fills the adapter or shows the no-data
 * view, 403 shows the server message and opens LoginActivity, and any other status changes
 * nothing. Network failures only show a toast.
 */
package com.calretec.apps.qrf.feature.home.exc;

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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseFragment;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.data.bean.home.exc.OrderListBean;
import com.calretec.apps.qrf.databinding.LayoutListBinding;
import com.calretec.apps.qrf.feature.home.personal.LoginActivity;

import org.json.JSONObject;

/**
 * 已接收
 */
public class ListReceiveFragment extends BaseFragment {
    /**
     * Set in onCreateView and read later by the request callback to switch between the list and
     * the no-data view.
     */
    private LayoutListBinding listBinding;
    /**
     * Created empty in onCreateView and given the rows of a 200 reply.
     */
    private OrderAdapter orderAdapter;

    /**
     * Factory for this fragment. The id is stored under the key "id", which onCreateView reads
     * back and appends to the RECEIVE_LIST path.
     */
    public static ListReceiveFragment instance(String id) {
        ListReceiveFragment fragment = new ListReceiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listBinding = DataBindingUtil.inflate(inflater, R.layout.layout_list, container, false);
        orderAdapter = new OrderAdapter();
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listBinding.recyclerView.setAdapter(orderAdapter);

        // Needs the arguments that instance sets; a fragment made without them gets null from
        // getArguments and throws here.
        exceptionList(getArguments().getString("id"));

        return listBinding.getRoot();
    }

    /**
     * 异常列表
     */
    private void exceptionList(String id) {
        OkGo.<String>get(ApiStores.RECEIVE_LIST + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("====receive=====" + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // The branch is chosen by the "status" field in the JSON body, not the
                            // HTTP code. Unparseable JSON or a missing field drops into the catch,
                            // which shows the server-error text.
                            switch (object.getInt("status")) {
                                case 200:
                                    // Gson maps the same body a second time, now into
                                    // OrderListBean, to get the typed rows.
                                    OrderListBean bean = new Gson().fromJson(response.body(), OrderListBean.class);
                                    // For example, a reply with two rows shows the list with both
                                    // orders, while zero rows hide the list and show the no-data
                                    // view instead.
                                    if (bean.getRows().size() > 0) {
                                        listBinding.recyclerView.setVisibility(View.VISIBLE);
                                        listBinding.includeError.noData.setVisibility(View.GONE);
                                        // setNewData replaces whatever the adapter held before
                                        // rather than appending to it.
                                        orderAdapter.setNewData(bean.getRows());
                                    } else {
                                        listBinding.recyclerView.setVisibility(View.GONE);
                                        listBinding.includeError.noData.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 403:
                                    // If mapping the body into ErrorBean throws, the catch runs
                                    // and the login screen is not opened.
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());

                                    // A 403 sends the user to the login screen, and this fragment
                                    // is left as it is.
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    intent.putExtra("class", "");
                                    ActivityUtils.startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only the error text changes here; the list and no-data views keep
                            // whatever visibility they had.
                            listBinding.includeError.serverError.setText("未知异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only a NetworkErrorException gets a toast; any other failure leaves the
                        // screen unchanged.
                        super.onError(response);
                        Throwable exception = response.getException();
                        if (exception instanceof NetworkErrorException) {
                            //APP层自己根据错误弹出相应的Toast
                            ToastUtils.showLong(exception.getMessage());
                            // Also cancels pending OkGo requests tagged "login"; the list request
                            // above sets no tag.
                            OkGo.getInstance().cancelTag("login");
                        }
                    }
                });
    }
}
