/*
 * Lets the user pick return reasons from a server list and submits a whole-order return for the
 * record in the "id" extra. initListener wires the finish button and then calls reasonReturn.
 * reasonReturn loads the reasons, fills reasonList and reasonMap in one loop, and sets a
 * TagAdapter on the flow layout. Pressing finish joins the reasons at the selected tag positions
 * into one string. An empty or whitespace-only string shows a toast; anything else goes to
 * signReturn, which opens ResultActivity on status 200 and finishes.
 */
package com.calretec.apps.qrf.feature.home;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.data.bean.home.ReasonBean;
import com.calretec.apps.qrf.databinding.ActivitySignReturnBinding;
import com.calretec.apps.qrf.feature.home.personal.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SignReturnActivity extends BaseActivity {
    private ActivitySignReturnBinding signReturnBinding;
    /**
     * Reason names in server order, used as the TagAdapter's data.
     */
    private List<String> reasonList = new ArrayList<>();
    /**
     * Holds the most recently inflated tag view; each getView call overwrites it.
     */
    private TextView tv;
    /**
     * Keys are tag positions and values are reason names. The map is filled in the same loop as
     * reasonList, so a tag's position in the flow layout is its key.
     */
    private Map<Integer, String> reasonMap = new HashMap<>();

    @Override
    protected void initView() {
        super.initView();
        signReturnBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_return);
    }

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

        setSupportActionBar(signReturnBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        signReturnBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        signReturnBinding.includeToolbar.title.setText("整单退货");
        signReturnBinding.finish.setOnClickListener(v -> {
            // Reasons are appended with no separator, so selecting tags for "A" and "B" yields
            // "AB".
            StringBuffer keyStr = new StringBuffer();
            // append the reasons at the selected tag positions
            for (Integer position : signReturnBinding.includeReturnGoods.flowLayout.getSelectedList()) {
                keyStr.append(reasonMap.get(position));
            }
            // StringUtils.isSpace is true for null, empty or all-whitespace text. With no tag
            // selected, keyStr is "" and only the toast is shown.
            if (StringUtils.isSpace(keyStr.toString())) {
                ToastUtils.showShort("请选择退货原因");
            } else {
                signReturn(getIntent().getStringExtra("id"), keyStr.toString());
            }
        });
        // The reason list is requested after the button is wired. Pressing finish before it loads
        // finds no selected tags.
        reasonReturn();
    }

    private void reasonReturn() {
        // Both callbacks below close this dialog.
        showProgressDialog();
        OkGo.<String>get(ApiStores.RETURN_REASON).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("====return-reason=====" + response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    // A 201 answer shows the server's error message, and 401 opens login with an
                    // empty class extra. Other statuses show nothing.
                    switch (object.getInt("status")) {
                        case 200:
                            ReasonBean reasonBean = new Gson().fromJson(response.body(), ReasonBean.class);
                            // Index i becomes the map key, matching the position the flow layout
                            // reports for that tag.
                            for (int i = 0; i < reasonBean.getRows().size(); i++) {
                                reasonList.add(reasonBean.getRows().get(i).getName());
                                reasonMap.put(i, reasonBean.getRows().get(i).getName());
                            }
                            LayoutInflater mInflater = LayoutInflater.from(SignReturnActivity.this);
                            // The adapter is built only after both collections are filled, so tag
                            // positions and reasonMap keys line up from the first draw.
                            signReturnBinding.includeReturnGoods.flowLayout.setAdapter(new TagAdapter<String>(reasonList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // Inflated against the flow layout for its layout params but
                                    // not attached; the flow layout adds the returned view itself.
                                    tv = (TextView) mInflater.inflate(R.layout.flow_layout, signReturnBinding.includeReturnGoods.flowLayout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                            break;
                        case 201:
                            ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                            ToastUtils.showShort(errorBean.getErrorMessage());
                            break;
                        case 401:
                            Intent intent = new Intent(SignReturnActivity.this, LoginActivity.class);
                            intent.putExtra("class", "");
                            ActivityUtils.startActivity(intent);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("未知异常，请稍后重试");
                }
                closeProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeProgressDialog();
                Throwable throwable = response.getException();
                if (throwable instanceof NetworkErrorException) {
                    ToastUtils.showLong(throwable.getMessage());
                    OkGo.getInstance().cancelTag("login");
                }
            }
        });
    }

    private void signReturn(String id, String reason) {
        showProgressDialog();
        // Sends the joined reason string as a parameter on a GET to RETURN_ALL plus the record id.
        OkGo.<String>get(ApiStores.RETURN_ALL + id).params("reason", reason).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("====return-response=====" + response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    // On success it opens ResultActivity tagged "signReturn" and finishes this
                    // screen. Any other status shows the ErrorBean message.
                    if (object.getInt("status") == 200) {
                        Intent intent = new Intent(SignReturnActivity.this, ResultActivity.class);
                        intent.putExtra("class", "signReturn");
                        ActivityUtils.startActivity(intent);
                        finish();
                    } else {
                        ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                        ToastUtils.showShort(errorBean.getErrorMessage());
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed is only printed as a stack trace, and the
                    // dialog is still closed below.
                    e.printStackTrace();
                }
                closeProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeProgressDialog();
                Throwable throwable = response.getException();
                // A NetworkErrorException shows its message and cancels requests tagged "login";
                // other failures only close the dialog.
                if (throwable instanceof NetworkErrorException) {
                    ToastUtils.showLong(throwable.getMessage());
                    OkGo.getInstance().cancelTag("login");
                }
            }
        });
    }
}
