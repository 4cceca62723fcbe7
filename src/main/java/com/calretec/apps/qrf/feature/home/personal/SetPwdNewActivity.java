/*
 * Resets a forgotten password by phone. The code button posts the mobile to the forget-code
 * endpoint. The reset button, or Go/Enter on the confirm field, validates the input locally and
 * then posts mobile, code and the confirmed password to the reset endpoint. Each response is JSON
 * with an integer status: 200 is success, 201 carries an ErrorBean message to toast, and other
 * statuses are silent. The public static instance field holds the screen so it can be finished by
 * reference; confirmVal posts the code to a verification endpoint and calls resetPwd on 200.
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
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.databinding.ActivitySetNewPwdBinding;
import com.calretec.apps.qrf.utils.Utils;

import org.json.JSONObject;

public class SetPwdNewActivity extends BaseActivity {
    /**
     * Null until initView inflates the layout; every listener and callback reads the fields
     * through it.
     */
    private ActivitySetNewPwdBinding newPwdBinding;
    //为了finish用
    public static SetPwdNewActivity instance = null;


    @Override
    protected void initView() {
        super.initView();
        // Each new instance overwrites this static reference; onDestroy clears its own.
        instance = this;
        newPwdBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_new_pwd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance's destruction from clearing a newer instance
        // that has already overwritten the field.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, and the item still goes to super, which decides the
        // return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setSupportActionBar(newPwdBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        newPwdBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        newPwdBinding.includeToolbar.title.setText("找回密码");

        newPwdBinding.getVal.setOnClickListener(v -> {
            // isSpace counts null, empty and whitespace-only text as blank, so no code is
            // requested for an empty mobile.
            if (!StringUtils.isSpace(newPwdBinding.mobile.getText().toString())) {
                getVal(newPwdBinding.mobile.getText().toString());
            } else {
                ToastUtils.showShort("请输入手机号码");
            }
        });

        newPwdBinding.reset.setOnClickListener(v ->
        {
            if (!StringUtils.isSpace(newPwdBinding.mobile.getText().toString()) && !StringUtils.isSpace(newPwdBinding.valCode.getText().toString()))
                confirmVal(newPwdBinding.mobile.getText().toString(), newPwdBinding.valCode.getText().toString());
            else
                ToastUtils.showShort("请输入手机或验证码");
        });
        // This listener replaces the one above, so it checks the mobile and code too. Both
        // password fields must be non-blank and equal. On success resetPwd is called directly,
        // without going through confirmVal.
        newPwdBinding.reset.setOnClickListener(v ->
        {
            // Checks run in order: mobile and code, then both passwords blank-checked, then
            // compared. For example, with mobile and code filled, "abc1" against "abc2" gives the
            // mismatch toast, while "abc1" in both sends "abc1". A blank password field gives the
            // enter-password toast before any comparison is made.
            if (StringUtils.isSpace(newPwdBinding.mobile.getText().toString()) || StringUtils.isSpace(newPwdBinding.valCode.getText().toString()))
                ToastUtils.showShort("请输入手机或验证码");
            else if (!StringUtils.isSpace(newPwdBinding.newPassword.getText().toString())
                    && !StringUtils.isSpace(newPwdBinding.conformPassword.getText().toString())) {
                // equals is exact and case-sensitive with no trimming, so "Abc" against "abc", or
                // a trailing space in one field, counts as a mismatch.
                if (!newPwdBinding.newPassword.getText().toString().equals(newPwdBinding.conformPassword.getText().toString())) {
                    ToastUtils.showShort("两次密码不一致");
                } else {
                    // The confirm field is sent; at this point it is known to equal the
                    // new-password field.
                    resetPwd(newPwdBinding.mobile.getText().toString(), newPwdBinding.valCode.getText().toString(), newPwdBinding.conformPassword.getText().toString());
                }

            } else
                ToastUtils.showShort("请输入密码");
        });


        newPwdBinding.conformPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or Go on the confirm field does what the reset button does, with the same
                // blank and match checks.
                if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    newPwdBinding.reset.performClick();
                }
                // Hides the keyboard through the valCode view and returns true, so every editor
                // action on the confirm field is consumed, whether or not it submitted.
                KeyboardUtils.hideSoftInput(newPwdBinding.valCode);
                return true;
            }
        });


    }

    /**
     * Posts mobile and code to the verification endpoint. The dialog is closed after the switch
     * and outside the try, so it is dismissed for any status and for parse failures. When resetPwd
     * is called from here, it runs without a dialog.
     */
    private void confirmVal(String mobile, String valCode) {
        showProgressDialog();
        OkGo.<String>post(ApiStores.VAL_FORGET_CODE)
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
                                    // Fields are read again at response time rather than taken
                                    // from the arguments, and the password comes from the confirm
                                    // field with no match check on this path.
                                    resetPwd(newPwdBinding.mobile.getText().toString(), newPwdBinding.valCode.getText().toString(), newPwdBinding.conformPassword.getText().toString());
                                    break;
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
                        // Only a NetworkErrorException shows its message and cancels requests
                        // tagged "login"; other failures show nothing here beyond super.
                        if (e instanceof NetworkErrorException) {
                            ToastUtils.showLong(e.getMessage());
                            OkGo.getInstance().cancelTag("login");
                        }
                    }
                });
    }

    /**
     * Utils.timing is applied to the button before the request is sent, whatever the response.
     * Unlike the other callbacks this one logs nothing, and only a 201 is reported; a 200 is
     * silent.
     */
    private void getVal(String mobile) {
        Utils.timing(this, newPwdBinding.getVal);
        showProgressDialog();
        OkGo.<String>post(ApiStores.FORGET_CODE)
                .params("name", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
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

    /**
     * Posts the mobile as name, the code and the new password. This method opens and closes no
     * progress dialog. On 200 it toasts and finishes; on 201 it toasts the server message.
     */
    private void resetPwd(String mobile, String valCode, String newPwd) {
        OkGo.<String>post(ApiStores.RE_TPS)
                .params("name", mobile)
                .params("code", valCode)
                .params("password", newPwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case 200:
                                    ToastUtils.showShort("密码重置成功，请重新登录");
                                    finish();
                                    // instance is the SetPwdNewActivity that last ran initView;
                                    // when that is this screen, the second finish falls on an
                                    // activity that is already finishing.
                                    instance.finish();
                                    break;
                                case 201:
                                    ErrorBean bean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(bean.getErrorMessage());
                                    break;
                            }

                        } catch (Exception e) {
                            // Malformed JSON or a missing status ends up here and is only printed,
                            // so the user sees no message.
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable e = response.getException();
                        // Network errors show their message and cancel requests tagged "login";
                        // every other failure is silent apart from super.
                        if (e instanceof NetworkErrorException) {
                            ToastUtils.showLong(e.getMessage());
                            OkGo.getInstance().cancelTag("login");
                        }
                    }
                });
    }
}
