/*
 * Login screen. It posts the username and password with OkGo, and on status 200 it stores the
 * returned user fields in SPUtils and saves an Authorization cookie holding the uid for the API
 * host. It then opens MainActivity only when it was started with the extra class set to splash,
 * and closes itself in every successful case. A non-200 status shows the server's error message.
 * Register and forgot-password links open their own screens.
 */
package com.calretec.apps.qrf.feature.home.personal;

import android.accounts.NetworkErrorException;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.data.bean.LoginBean;
import com.calretec.apps.qrf.databinding.ActivityLoginBinding;
import com.calretec.apps.qrf.feature.home.MainActivity;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity{

    private ActivityLoginBinding loginBinding;

    private String username;
    private String password;

    @Override
    protected void initView() {
        super.initView();
        // On API 21 and up, content is laid out behind a transparent status bar; this is set
        // before the content view is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    @Override
    public void initListener() {
        // The button submits only when both fields are non-empty and shows a toast otherwise.
        loginBinding.login.setOnClickListener(view -> {
            username = loginBinding.userName.getText().toString();
            password = loginBinding.password.getText().toString();
            if (!username.isEmpty() && !password.isEmpty()) {
                login(loginBinding.userName.getText().toString(), loginBinding.password.getText().toString());
            } else {
                ToastUtils.showShort("请输入密码");
            }
        });

        // The GO action or an Enter key on the password field submits without the emptiness check.
        // The keyboard is hidden and true is returned for every editor action, so each action is
        // consumed.
        loginBinding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_GO || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    login(loginBinding.userName.getText().toString(), loginBinding.password.getText().toString());
                }
                KeyboardUtils.hideSoftInput(loginBinding.password);
                return true;
            }
        });

        loginBinding.register.setOnClickListener(view -> ActivityUtils.startActivity(RegisterActivity.class));

        loginBinding.forget.setOnClickListener(view -> ActivityUtils.startActivity(SetPwdNewActivity.class));
    }

    /**
     * Shows the progress dialog before the request; both callbacks close it, whatever the outcome.
     */
    private void login(String name, String pwd) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("username", name);
        params.put("password", pwd);
        OkGo.<String>post(ApiStores.LOGIN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("login-response===");
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case 200:
                                    LoginBean loginBean = new Gson().fromJson(response.body(), LoginBean.class);
                                    // These keys in the default SPUtils store hold the session
                                    // details that other screens can read after login.
                                    SPUtils.getInstance().put("uid",  loginBean.getRows().getUid());
                                    SPUtils.getInstance().put("logo", String.valueOf(loginBean.getRows().getLogo()));
                                    SPUtils.getInstance().put("openId", loginBean.getRows().getOpenid());
                                    SPUtils.getInstance().put("pushId", loginBean.getRows().getPushId());
                                    SPUtils.getInstance().put("nickName", loginBean.getRows().getNickName());
                                    SPUtils.getInstance().put("mobile", loginBean.getRows().getMobile());

                                    // The cookie's domain is the host of BASE_URL, and it is saved
                                    // in OkGo's cookie store for that URL so that later OkGo
                                    // requests to the host carry Authorization set to the uid. It
                                    // reads uid back from SPUtils, so the put above must come
                                    // first.
                                    HttpUrl httpUrl = HttpUrl.parse(ApiStores.BASE_URL);
                                    Cookie cookie = new Cookie.Builder()
                                            .name("Authorization")
                                            .value(SPUtils.getInstance().getString("uid"))
                                            .domain(httpUrl.host())
                                            .build();
                                    OkGo.getInstance().getCookieJar().getCookieStore().saveCookie(httpUrl, cookie);

                                    // If the class extra is absent, getStringExtra returns null
                                    // and equals throws; the catch below swallows this, so the
                                    // screen stays open after the user data has been stored.
                                    if (getIntent().getStringExtra("class").equals("splash")) {
                                        ActivityUtils.startActivity(MainActivity.class);
                                    }
                                    finish();
                                    break;
                                default:
                                    // Any status other than 200 is expected to carry an error
                                    // message that follows the ErrorBean shape.
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch so that the dialog closes even when parsing
                        // fails.
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        // Only a NetworkErrorException produces a toast, which shows its message;
                        // other failures just close the dialog.
                        if (exception instanceof NetworkErrorException) {
                            //网络未连接异常,请检查网络...
                            ToastUtils.showLong(exception.getMessage());
                            OkGo.getInstance().cancelTag("login");
                        }
                        closeProgressDialog();
                    }
                });
    }
}
