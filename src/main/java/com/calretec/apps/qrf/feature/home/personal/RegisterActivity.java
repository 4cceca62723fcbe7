/*
 * Drives phone-number sign-up in three server calls. The code button sends the typed mobile to the
 * registration-code endpoint. The register button, or Go/Enter on the password field, checks
 * mobile and code against the verification endpoint, and only a status 200 from that check
 * triggers the registration post. Every response is JSON with an integer status: 200 means
 * success, 201 carries an ErrorBean whose message is toasted, and any other status passes
 * silently. The binding created in initView is shared by every listener and callback, so
 * initListener depends on initView having run first.
 */
package com.calretec.apps.qrf.feature.home.personal;

import android.accounts.NetworkErrorException;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.calretec.apps.qrf.databinding.ActivityRegisterBinding;
import com.calretec.apps.qrf.utils.Utils;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    /**
     * Null until initView inflates the layout, so no listener or callback below may run before
     * that.
     */
    private ActivityRegisterBinding registerBinding;

    @Override
    protected void initView() {
        super.initView();
        // setContentView inflates the layout, attaches it as the window content and returns the
        // generated binding in one step.
        registerBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, but the item is still passed to super, so the return
        // value comes from the base handling rather than being forced to true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setSupportActionBar(registerBinding.includeToolbar.toolbar);
        // The action-bar title is cleared because the visible title is the TextView inside the
        // included toolbar, set a few lines below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        registerBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        registerBinding.includeToolbar.title.setText("注册");
        // There is no blank check here: an empty mobile or code is sent to the server as-is, and a
        // rejection shows only if the server answers 201.
        registerBinding.register.setOnClickListener(v -> confirmVal(registerBinding.mobile.getText().toString(), registerBinding.valCode.getText().toString()));
        registerBinding.getVal.setOnClickListener(v -> {
            // isSpace treats null, empty and whitespace-only text as blank, so a mobile of "   "
            // gets the prompt toast instead of a request.
            if (!StringUtils.isSpace(registerBinding.mobile.getText().toString())) {
                getVal(registerBinding.mobile.getText().toString());
            } else {
                ToastUtils.showShort("请输入手机号码");
            }
        });
        registerBinding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId catches the soft keyboard's Go action; the KeyEvent check catches a
                // hardware Enter, where event is non-null.
                if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    confirmVal(registerBinding.mobile.getText().toString(), registerBinding.valCode.getText().toString());
                }
                // The keyboard is hidden and true is returned for every editor action, including
                // ones that did not submit, so the field never falls back to default handling.
                KeyboardUtils.hideSoftInput(registerBinding.password);
                return true;
            }
        });
    }

    /**
     * This is the final sign-up step, reached from a 200 in confirmVal. It sends the mobile as
     * name, the code, the password and a fixed app value. It opens and closes no progress dialog,
     * so the only feedback is a toast, and on 200 the screen finishes so the user can log in.
     */
    private void register(String mobile, String valCode, String password) {
        HttpParams params = new HttpParams();
        params.put("name", mobile);
        params.put("code", valCode);
        params.put("password", password);
        params.put("app", "ksdapp");
        OkGo.<String>post(ApiStores.REGISTER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("response" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // getInt throws if status is missing or not numeric, and the catch below
                    // swallows that without a toast, the same as for malformed JSON.
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 200:
                            ToastUtils.showShort("注册成功，请登录");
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
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Throwable e = response.getException();
                // Only a NetworkErrorException produces a message and cancels requests tagged
                // "login"; any other failure shows nothing here beyond what super does.
                if (e instanceof NetworkErrorException) {
                    ToastUtils.showLong(e.getMessage());
                    OkGo.getInstance().cancelTag("login");
                }
            }
        });
    }

    /**
     * Verifies the code before registering. The dialog opened here is closed after the switch,
     * outside the try, so it is dismissed for every status and even when parsing throws.
     */
    private void confirmVal(String mobile, String valCode) {
        showProgressDialog();
        OkGo.<String>post(ApiStores.VAL_REG_CODE)
                .params("name", mobile)
                .params("code", valCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("===response===" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case 200:
                                    // Re-reads the fields at response time instead of using the
                                    // mobile and valCode arguments, so text edited while the check
                                    // was pending is what gets registered. The password is read
                                    // only here.
                                    register(registerBinding.mobile.getText().toString(), registerBinding.valCode.getText().toString(), registerBinding.password.getText().toString());
                                    break;
                                case 201:
                                    ErrorBean bean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(bean.getErrorMessage());
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached right after register has been dispatched, so the registration
                        // request itself runs with no dialog showing.
                        closeProgressDialog();


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the dialog is closed first, before the exception is
                        // inspected, so it never stays open after an error.
                        closeProgressDialog();
                        Throwable e = response.getException();
                        if (e instanceof NetworkErrorException) {
                            ToastUtils.showLong(e.getMessage());
                            OkGo.getInstance().cancelTag("login");
                        }
                    }
                });
    }

    /**
     * Requests a code for the given mobile. Utils.timing is applied to the button before the
     * request is sent, so it runs whatever the outcome. Only a 201 produces a message; a 200 is
     * silent.
     */
    private void getVal(String mobile) {
        Utils.timing(this, registerBinding.getVal);
        showProgressDialog();
        OkGo.<String>post(ApiStores.REG_CODE)
                .params("name", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("===response===" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case 201:
                                    ErrorBean bean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(bean.getErrorMessage());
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
                        Throwable e = response.getException();
                        if (e instanceof NetworkErrorException) {
                            ToastUtils.showLong(e.getMessage());
                            OkGo.getInstance().cancelTag("login");
                        }
                    }
                });
    }
}
