/*
 * Collects a payment choice and one or more photos, uploads the photos, then submits the sign
 * request for the record passed as the "id" extra. The two pay buttons set payType to 0 or 1 and
 * swap their looks. The nine-grid view launches ImagePicker, and each picker result arrives in
 * onActivityResult, where it is appended both to the grid and to fileList. Pressing signed checks
 * payType and then fileList, after which uploadPhoto posts the files. On status 200 uploadPhoto
 * hands the returned url to signNormal, which on its own status 200 opens ResultActivity and
 * finishes. The progress dialog opened by uploadPhoto is closed by whichever request ends the
 * chain.
 */
package com.calretec.apps.qrf.feature.home;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.data.bean.home.PhotoBean;
import com.calretec.apps.qrf.databinding.ActivitySignNormalBinding;
import com.calretec.apps.qrf.utils.GlideImageLoader;
import com.calretec.apps.qrf.utils.ImagePickerLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SignNormalActivity extends BaseActivity implements NineGridView.onItemClickListener {
    private ActivitySignNormalBinding signNormalBinding;
    /**
     * Ties the picker launch in onNineGirdAddMoreClick to its result in onActivityResult.
     */
    private final int REQUEST_CODE_PICKER = 100;
    /**
     * Rebuilt for each picker result, so it holds only that batch, which addDataList appends to
     * the grid.
     */
    private List<NineGridBean> resultList;
    private PhotoBean photoBean = new PhotoBean();
    /**
     * Files to upload, in the order they were picked. Deletions remove from it by grid position,
     * so its order has to match the grid's entries.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * -1 means no choice yet. Cash sets 0 and credit sets 1, and the value is sent unchanged as
     * the payType parameter.
     */
    private int payType = -1;

    @Override
    protected void initView() {
        super.initView();
        signNormalBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_normal);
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
        setSupportActionBar(signNormalBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        signNormalBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        signNormalBinding.includeToolbar.title.setText("签收");
        // The amount string arrives already formatted from SignActivity and is only prefixed here.
        signNormalBinding.totalAmount.setText("Rp " + getIntent().getStringExtra("totalAmount"));
        // Highlights cash and resets credit to the unselected look; the credit listener below
        // mirrors this. Each drawable gets bounds of its minimum size before it is used as a
        // background.
        signNormalBinding.includeSign.cashPay.setOnClickListener(v -> {
            Drawable drawable = getResources().getDrawable(R.drawable.btn_theme);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            signNormalBinding.includeSign.cashPay.setBackgroundDrawable(drawable);
            signNormalBinding.includeSign.cashPay.setTextColor(getResources().getColor(R.color.colorWhite));
            Drawable drawable1 = getResources().getDrawable(R.drawable.bg_pay_type);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            signNormalBinding.includeSign.creditPay.setBackgroundDrawable(drawable1);
            signNormalBinding.includeSign.creditPay.setTextColor(getResources().getColor(R.color.colorLightBlack));
            payType = 0;
        });
        signNormalBinding.includeSign.creditPay.setOnClickListener(v -> {
            Drawable drawable = getResources().getDrawable(R.drawable.btn_theme);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            signNormalBinding.includeSign.creditPay.setBackgroundDrawable(drawable);
            signNormalBinding.includeSign.creditPay.setTextColor(getResources().getColor(R.color.colorWhite));
            Drawable drawable1 = getResources().getDrawable(R.drawable.bg_pay_type);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            signNormalBinding.includeSign.cashPay.setBackgroundDrawable(drawable1);
            signNormalBinding.includeSign.cashPay.setTextColor(getResources().getColor(R.color.colorLightBlack));
            payType = 1;
        });
        signNormalBinding.includeSign.nineGridView.setImageLoader(new GlideImageLoader());
        // Edit mode shows delete icons and an add-more cell. Those call onNineGirdItemDeleted and
        // onNineGirdAddMoreClick through the listener set below.
        signNormalBinding.includeSign.nineGridView.setIsEditMode(true);
        signNormalBinding.includeSign.nineGridView.setSpcaeSize(1);
        signNormalBinding.includeSign.nineGridView.setRatioOfDeleteIcon(0.2f);
        signNormalBinding.includeSign.nineGridView.setIcAddMoreResId(R.drawable.ic_ninegrid_addmore);
        signNormalBinding.includeSign.nineGridView.setOnItemClickListener(this);
        signNormalBinding.signed.setOnClickListener(v -> {
            photoBean.setC("123");
            photoBean.setKey("123");
            photoBean.setFile(fileList);
            // With no pay type chosen or no photos attached, only a toast is shown and no request
            // is sent.
            if (payType == -1) {
                ToastUtils.showShort("请选择支付方式");
            } else if (fileList.size() > 0) {
                uploadPhoto(fileList);
            } else {
                ToastUtils.showShort("请添加签收图片");
            }
        });
    }

    /**
     * Sends the sign as a GET with payType and the uploaded photo url as parameters. It opens no
     * dialog of its own, because the one from uploadPhoto is still showing.
     */
    private void signNormal(String id, int payType, String url) {
        OkGo.<String>get(ApiStores.SIGN_ALL + id)
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .params("payType", payType)
                .params("photos", url)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("====sign=====" + response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    // On success it opens ResultActivity tagged "signNormal" and finishes, so
                    // going back does not return to this form. Any other status is mapped to
                    // ErrorBean for its message.
                    if (object.getInt("status") == 200) {
                        Intent intent = new Intent(SignNormalActivity.this, ResultActivity.class);
                        intent.putExtra("class", "signNormal");
                        ActivityUtils.startActivity(intent);
                        finish();
                    } else {
                        ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                        ToastUtils.showShort(errorBean.getErrorMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("未知异常，请稍后重试");
                }
                // Ends the upload-then-sign chain by closing the dialog that uploadPhoto opened.
                closeProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeProgressDialog();
                Throwable throwable = response.getException();
                // Only a NetworkErrorException shows its message and cancels requests tagged
                // "login". Other failures just close the dialog.
                if (throwable instanceof NetworkErrorException) {
                    ToastUtils.showLong(throwable.getMessage());
                    OkGo.getInstance().cancelTag("login");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves both the grid and fileList unchanged.
        if (requestCode == REQUEST_CODE_PICKER && resultCode == RESULT_OK && data != null) {
            List<ImageBean> listExtra = data.getParcelableArrayListExtra("ImageBeans");
            resultList = new ArrayList<>();
            for (ImageBean bean : listExtra) {
                // The same path serves as both thumbnail and full image, and the ImageBean rides
                // along as the grid item's payload.
                NineGridBean ninegrid = new NineGridBean<ImageBean>(bean.getImagePath(), bean.getImagePath(), bean);
                resultList.add(ninegrid);
                // Adds to fileList in the same order as resultList, keeping file positions aligned
                // with grid positions.
                fileList.add(new File(bean.getImagePath()));
            }
            signNormalBinding.includeSign.nineGridView.addDataList(resultList);
        }
    }
    /**
     * Posts every file under the one multipart field "file". A 200 answer's rows.url is forwarded
     * to signNormal together with the current payType.
     */
    private void uploadPhoto(List<File> list) {
        showProgressDialog();
        Logger.d("=====json=====" + list);
        OkGo.<String>post(ApiStores.UPLOAD_SIGN)
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .addFileParams("file", list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("====upload=====" + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.getInt("status") == 200) {
                                JSONObject object1 = object.getJSONObject("rows");
                                // The record id is read from the launching intent at this point,
                                // not stored earlier.
                                signNormal(getIntent().getStringExtra("id"), payType, object1.getString("url"));
                                // The dialog stays up until the sign answer closes it.
                                return;
                            } else {
                                ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                ToastUtils.showShort(errorBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("未知异常，请稍后重试");
                        }
                        // Reached on a non-200 answer or a parse failure, which both end the chain
                        // here.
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
    @Override
    public void onNineGirdAddMoreClick(int maxCount) {
        new ImagePicker()
                .cachePath(Environment.getExternalStorageDirectory().getAbsolutePath())
                .pickType(ImagePickType.MULTI)
                .displayer(new ImagePickerLoader())
                .maxNum(maxCount)
                .start(this, REQUEST_CODE_PICKER);
    }

    @Override
    public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
        // Removes the file at the deleted grid position, relying on the order kept by
        // onActivityResult.
        fileList.remove(position);
    }

    /**
     * Tapping a photo does nothing.
     */
    @Override
    public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {

    }
}
