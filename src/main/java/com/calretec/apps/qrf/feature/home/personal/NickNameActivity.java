/*
 * Lets the user change their nickname. The save button rejects blank input, and otherwise sends
 * the name URL-encoded in the query string of a PUT request. On status 200 the screen shows a
 * success toast and closes, on 201 it shows the server's error message, and on any other status or
 * a network failure it only dismisses the progress dialog.
 */
package com.calretec.apps.qrf.feature.home.personal;

import android.net.Uri;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.databinding.ActivityNicknameBinding;

import org.json.JSONObject;

public class NickNameActivity extends BaseActivity {

    /**
     * Created in initView and used by initListener and the request callbacks.
     */
    private ActivityNicknameBinding nicknameBinding;

    @Override
    protected void initView() {
        super.initView();
        nicknameBinding = DataBindingUtil.setContentView(this, R.layout.activity_nickname);
    }

    /**
     * The up arrow in the toolbar arrives as android.R.id.home and closes the screen without
     * saving.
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
        setSupportActionBar(nicknameBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nicknameBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        nicknameBinding.includeToolbar.title.setText("修改昵称");

        nicknameBinding.save.setOnClickListener(view -> {
            // StringUtils.isSpace is true for null, empty or whitespace-only text, so input such
            // as three spaces shows the prompt and no request is sent. Non-blank text is sent as
            // typed, including any leading or trailing spaces.
            if (!StringUtils.isSpace(nicknameBinding.nickName.getText().toString())) {
                updateNickName(nicknameBinding.nickName.getText().toString());
            }else {
                ToastUtils.showShort("请输入昵称");
            }

        });
    }

    private void updateNickName(String nickName) {
        showProgressDialog();
        // Uri.encode escapes reserved characters and spaces, so a name such as a b is sent as
        // name=a%20b. The request has no body.
        OkGo.<String>put(ApiStores.UPDATE_NICK_NAME + "?name=" + Uri.encode(nickName))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("===response===" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            // Only 200 and 201 have visible effects. Any other status leaves the
                            // screen open and shows no message.
                            switch (status) {
                                case 200:
                                    ToastUtils.showShort("修改成功");
                                    finish();
                                    break;
                                case 201:
                                    // A 201 response is parsed with the ErrorBean shape, and its
                                    // message is shown while the screen stays open so the user can
                                    // edit the name again.
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after both success and parse failure because it sits outside the
                        // try/catch.
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures show nothing to the user beyond closing the
                        // dialog, and the typed name stays in the field.
                        super.onError(response);
                        closeProgressDialog();
                    }
                });
    }

}
