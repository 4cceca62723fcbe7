/*
 * Shows the signed-in user's nickname, mobile and avatar, fetched anew on every onResume from the
 * user-info endpoint with the stored "uid" value sent as the Authorization header. The logout and
 * nickname-row click handlers are attached only after a status-200 response, so those views do
 * nothing until a load succeeds. Logout posts to the logout endpoint; on 200 it clears the default
 * SPUtils store and closes the screen, and on 201 it toasts the server's error message.
 */
package com.calretec.apps.qrf.feature.home.personal;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.data.bean.LoginBean;
import com.calretec.apps.qrf.databinding.ActivityUserinfoBinding;

import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {
    ActivityUserinfoBinding mUserInfoBinding;
    /**
     * Holds the last user-info response parsed with status 200; null until the first one arrives
     * and replaced by each later one.
     */
    LoginBean loginBean;

    @Override
    protected void initView() {
        super.initView();
        // The binding is null until this point, and both the toolbar setup and the response
        // callbacks depend on it.
        mUserInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes the screen; super still handles the item and supplies the return
            // value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void initListener() {
        super.initListener();
        setSupportActionBar(mUserInfoBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUserInfoBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        mUserInfoBinding.includeToolbar.title.setText("用户信息");

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, for example after
        // NickNameActivity closes, so the shown fields are reloaded from the server each time.
        getUserInfo();
    }

    private void getUserInfo() {

        // Opens no progress dialog and handles only status 200. Any other status, a parse error or
        // a network failure leaves the fields and click handlers as they were.
        OkGo.<String>get(ApiStores.USER_INFO)
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("main-response===" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case 200:
                                    loginBean = new Gson().fromJson(response.body(), LoginBean.class);
                                    mUserInfoBinding.nickName.setText(loginBean.getRows().getNickName());
                                    mUserInfoBinding.mobile.setText(loginBean.getRows().getMobile());
                                    // Each successful load sets these listeners again, replacing
                                    // the earlier ones rather than adding more.
                                    mUserInfoBinding.logout.setOnClickListener(v->{logout();});
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.color.colorGray)//图片加载出来前，显示的图片
                                            .error(R.color.colorGray)//图片加载失败后，显示的图片
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用掉Glide的缓存功能
                                            .fallback(R.color.colorGray);//设置图片Url,model为空时显示的图片

                                    // Binding the load to the activity ties it to the activity's
                                    // lifecycle. The options above show gray while loading, on
                                    // failure, and when the logo is null.
                                    Glide.with(UserInfoActivity.this)
                                            .load(loginBean.getRows().getLogo())
                                            .apply(options)
                                            .into(mUserInfoBinding.avatar);
                                    // Opening NickNameActivity from here leads back through
                                    // onResume, which refetches the profile when the user returns.
                                    mUserInfoBinding.rlNickName.setOnClickListener(v-> {ActivityUtils.startActivity(new Intent(UserInfoActivity.this, NickNameActivity.class));});
                                    mUserInfoBinding.rlAvatar.setOnClickListener(v-> {});
                                    break;
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base handler runs, so a failed load shows no message and keeps
                        // any values from an earlier load.
                        super.onError(response);
                    }
                });
    }
    /**
     * Reached only through the logout button, which is attached after a successful profile load.
     * The final modifier keeps subclasses from overriding it.
     */
    final void logout() {
        showProgressDialog();
        // Sends the same Authorization header as the user-info request, so the server ends this
        // session.
        OkGo.<String>post(ApiStores.LOGOUT).headers("Authorization", SPUtils.getInstance().getString("uid")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("response" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 200:
                            // clear() removes every key in the default SPUtils store, not just
                            // "uid", so all values saved there are dropped before the screen
                            // closes.
                            SPUtils.getInstance().clear();
                            finish();
                            break;
                        case 201:
                            ErrorBean bean = new Gson().fromJson(response.body(), ErrorBean.class);
                            ToastUtils.showShort(bean.getErrorMessage());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the dialog is dismissed for every status and also when
                // the body fails to parse.
                closeProgressDialog();

            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the dialog is closed first; only a NetworkErrorException then shows
                // its message and cancels requests tagged "login".
                closeProgressDialog();
                Throwable e = response.getException();
                if (e instanceof NetworkErrorException) {
                    ToastUtils.showLong(e.getMessage());
                    OkGo.getInstance().cancelTag("login");
                }
            }
        });
    }

}
