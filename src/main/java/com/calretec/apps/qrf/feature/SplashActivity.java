/*
 * Start-up screen that registers the push services, shows the splash layout and asks the server
 * whether the stored login is still valid. initView registers the push service and intent service
 * with the application context and then inflates the layout. initListener sends the user-info
 * request, and its answer decides where to go. Status 200 opens the main screen, 403 clears every
 * saved preference and opens login, and 201 shows the server's message and stays here. A failed
 * request only shows a toast.
 */
package com.calretec.apps.qrf.feature;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.databinding.ActivitySplashBinding;
import com.calretec.apps.qrf.feature.home.MainActivity;
import com.calretec.apps.qrf.feature.home.personal.LoginActivity;
import com.calretec.apps.qrf.feature.notification.BShopQrIntentService;
import com.calretec.apps.qrf.feature.notification.BShopQrPushService;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding splashBinding;
    @Override
    protected void initView() {
        super.initView();

        // The application context keeps the push registration from holding a reference to this
        // activity.
        PushManager.getInstance().initialize(this.getApplicationContext(), BShopQrPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),  BShopQrIntentService.class);

        splashBinding= DataBindingUtil.setContentView(this, R.layout.activity_splash);

    }

    @Override
    protected void initListener() {
        super.initListener();

        getUserInfo();
    }

    private void getUserInfo() {
        // The saved uid value is sent unchanged as the Authorization header.
        OkGo.<String>get(ApiStores.USER_INFO).headers("Authorization",SPUtils.getInstance().getString("uid")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is parsed here only for status; for 201 it is parsed again with
                    // Gson to read the message.
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 200:
                            ActivityUtils.startActivity(MainActivity.class);
                            // Finishing removes the splash, so Back from the main screen does not
                            // return here.
                            finish();
                            break;
                        case 201:
                            ErrorBean errorBean=new Gson().fromJson(response.body(),ErrorBean.class);
                            ToastUtils.showShort(errorBean.getErrorMessage());
                            break;
                        case 403:
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            // Tells the login screen that it was opened from the splash.
                            intent.putExtra("class", "splash");
                            ActivityUtils.startActivity(intent);
                            // Clearing the whole store drops the uid along with every other saved
                            // value.
                            SPUtils.getInstance().clear();
                            finish();
                            break;
                        // Any other status leaves the user on this screen with no message.
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A body that is not JSON or has no status ends here, and the screen stays as
                    // it is.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // No navigation happens on a failed request; the message tells the user why.
                super.onError(response);
                ToastUtils.showShort("网络异常，请检查网络");
            }
        });
    }
}
