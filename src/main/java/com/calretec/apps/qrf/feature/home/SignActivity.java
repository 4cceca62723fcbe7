/*
 * Shows one record awaiting signature, fetched with the "id" intent extra, and sends the user on
 * to the normal-sign, exception or whole-return screen for it. initView inflates the binding and
 * publishes the activity in the static instance field. initListener then starts the detail request
 * and attaches the goods adapter; the success callback runs later and is what reads that adapter.
 * A status-200 answer fills the list, title, amount and receiver fields, stores totalAmount, and
 * wires the three navigation buttons. Each button passes the record id, and where needed the
 * amount as a string.
 */
package com.calretec.apps.qrf.feature.home;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.DetailBean;
import com.calretec.apps.qrf.databinding.ActivitySignBinding;
import com.calretec.apps.qrf.feature.home.exc.ListExceptionActivity;
import com.calretec.apps.qrf.feature.home.personal.LoginActivity;

import org.json.JSONObject;

public class SignActivity extends BaseActivity {
    ActivitySignBinding signBinding;
    GoodsAdapter goodsAdapter;
    /**
     * Amount from the last successful detail answer. The listeners read it when clicked and pass
     * it as text, so 12.5 becomes the extra "12.5".
     */
    double totalAmount;
    /**
     * Static handle to the live screen. It is set in initView and cleared in onDestroy only while
     * it still points at this activity.
     */
    public static SignActivity instance = null;
    @Override
    protected void initView() {
        super.initView();
        instance = this;
        signBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A later screen may have replaced instance already.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        signBinding.arrowLeft.setOnClickListener(v->{finish();});
        // The id from the launching intent is appended directly to the detail URL, and the request
        // runs asynchronously.
        detail(getIntent().getStringExtra("id"));
        signBinding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new GoodsAdapter();
        signBinding.includeList.recyclerView.setAdapter(goodsAdapter);

    }
    /**
     * 待签收详细
     */
    private void detail(String id) {
        // Both onSuccess and onError close this dialog, so every finished request dismisses it.
        showProgressDialog();
        OkGo.<String>get(ApiStores.TMS_DETAIL + id).headers("Authorization", SPUtils.getInstance().getString("uid")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("=====detail=====" + response.body());
                try {
                    // The status is read with org.json before any Gson mapping, so non-200 bodies
                    // need not match DetailBean. A body that is not JSON or has no "status" throws
                    // and lands in the catch below.
                    JSONObject object = new JSONObject(response.body());
                    // A status other than 200, 201 or 403 matches no case, so only the dialog is
                    // closed.
                    switch (object.getInt("status")) {
                        case 200:
                            DetailBean bean = new Gson().fromJson(response.body(), DetailBean.class);
                            goodsAdapter.setNewData(bean.getRows().getDetailVoList());
                            signBinding.title.setText(String.valueOf(bean.getRows().getRecordNo()));
                            totalAmount = bean.getRows().getAmount();
                            // String.valueOf on the double gives text such as "12.5" or "100.0",
                            // shown after a currency sign.
                            signBinding.totalAmount.setText("\u00a5 " + String.valueOf(totalAmount));
                            signBinding.includeInfo.customer.setText(bean.getRows().getReceiveName());
                            signBinding.includeInfo.phone.setText(bean.getRows().getReceiveMobile());
                            // The four address parts are joined with no separator between them.
                            signBinding.includeInfo.location.setText(bean.getRows().getReceiveProvince()+bean.getRows().getReceiveCity()+
                                    bean.getRows().getReceiveCounty()+bean.getRows().getReceiveAddress());
                            // The sign and return listeners are attached only on status 200. Until a
                            // record loads successfully, this class leaves those buttons without click
                            // handlers.
                            signBinding.signNormal.setOnClickListener(v->{
                                Intent intent1 = new Intent(SignActivity.this, SignNormalActivity.class);
                                intent1.putExtra("id", bean.getRows().getId());
                                intent1.putExtra("totalAmount", String.valueOf(totalAmount));
                                ActivityUtils.startActivity(intent1);
                            });
                            signBinding.signException.setOnClickListener(v->{
                                Intent intent1 = new Intent(SignActivity.this, ListExceptionActivity.class);
                                intent1.putExtra("id", bean.getRows().getId());
                                intent1.putExtra("waybillOrderId",bean.getRows().getWaybillNo());
                                intent1.putExtra("totalAmount", String.valueOf(totalAmount));
                                ActivityUtils.startActivity(intent1);
                            });
                            signBinding.more.setOnClickListener(v->{
                                Intent intent1 = new Intent(SignActivity.this, SignReturnActivity.class);
                                intent1.putExtra("id", bean.getRows().getId());
                                ActivityUtils.startActivity(intent1);
                            });
                            break;
                        case 201:
                            signBinding.includeList.includeError.serverError.setText("未知异常，请稍后重试。");
                            break;
                        case 403:
                            // Opens the login screen with class "main" and leaves this screen open
                            // underneath.
                            Intent intent = new Intent(SignActivity.this, LoginActivity.class);
                            intent.putExtra("class", "main");
                            ActivityUtils.startActivity(intent);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    signBinding.includeList.includeError.serverError.setText("未知异常，请稍后重试。");
                }
                // Runs after both the switch and the catch, so a parsed or unparseable success
                // body closes the dialog either way.
                closeProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeProgressDialog();
            }
        });
    }

}
