/*
 * Shows the exception entries of one order in a vertical RecyclerView. instance stores the order
 * id in the arguments, and onCreateView builds the binding and adapter and fetches the list for
 * that id. On status 200 the rows replace the adapter's data, or, when there are none, the
 * RecyclerView is hidden and the no-data view shown.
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

public class ListExFragment extends BaseFragment
{
    private OrderAdapter orderAdapter;
    private LayoutListBinding listBinding;

    /**
     * onCreateView reads the id back from these arguments, so the fragment needs to be made here
     * rather than with the bare constructor.
     */
    public static ListExFragment instance(String id)
    {
        ListExFragment listExFragment = new ListExFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        listExFragment.setArguments(bundle);
        return listExFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

            listBinding = DataBindingUtil.inflate(inflater, R.layout.layout_list, container, false);
            // The request goes out before orderAdapter is assigned; onSuccess uses the adapter, so
            // this order relies on the response being delivered only after onCreateView has
            // returned.
            exceptionList(getArguments().getString("id"));
            orderAdapter = new OrderAdapter();
            listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            listBinding.recyclerView.setAdapter(orderAdapter);

        return listBinding.getRoot();
    }

    private void exceptionList(String id)
    {

        // The id is appended to the path directly: id "42" requests EXC_LIST followed by "42".
        OkGo.<String>get(ApiStores.EXC_LIST + id).execute(new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                Logger.d("====exception=====" + response.body());
                try
                {
                    JSONObject jsonObject = new JSONObject(response.body());
                    switch (jsonObject.getInt("status"))
                    {
                        case 200:
                            OrderListBean orderListBean = new Gson().fromJson(response.body(), OrderListBean.class);
                            // Visibility is switched both ways, so the RecyclerView and the
                            // no-data view each end up set on every 200 response.
                            if (orderListBean.getRows().size() > 0) {
                                listBinding.recyclerView.setVisibility(View.VISIBLE);
                                listBinding.includeError.noData.setVisibility(View.GONE);
                                orderAdapter.setNewData(orderListBean.getRows());
                            }
                            else
                            {
                                listBinding.recyclerView.setVisibility(View.GONE);
                                listBinding.includeError.noData.setVisibility(View.VISIBLE);
                            }
                            break;

                        // 401 is ignored; 403 shows the server message and opens login with an
                        // empty class extra.
                        case 401:
                            break;
                        case 403:
                            ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                            ToastUtils.showShort(errorBean.getErrorMessage());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("class", "");
                            ActivityUtils.startActivity(intent);
                            break;
                        default:
                            break;
                    }

                } catch (Exception e)
                {
                    // A parse failure only prints the stack trace; the list keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                Throwable e = response.getException();
                // Other failure types are dropped silently.
                if (e instanceof NetworkErrorException)
                {
                    ToastUtils.showLong(e.getMessage());
                    OkGo.getInstance().cancelTag("login");
                }
            }
        });
    }
}
