/*
 * Lets the user sign for an order by choosing cash or credit, attaching photos and submitting.
 * Photos come from a multi-select picker, appear in an editable nine-grid and are mirrored in
 * fileList. Tapping sign needs a chosen payType. Then uploadPhoto posts the files to UPLOAD_SIGN
 * and, on status 200, passes the returned rows.url with the order id and payType to signNormal,
 * which calls SIGN_ALL. One progress dialog spans both requests, and a successful sign opens
 * ResultActivity and finishes this screen.
 */
package com.calretec.apps.qrf.feature.home.exc;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.Toast;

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
import com.calretec.apps.qrf.feature.home.ResultActivity;
import com.calretec.apps.qrf.utils.GlideImageLoader;
import com.calretec.apps.qrf.utils.ImagePickerLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 签收
 */
public class SignExceptionActivity extends BaseActivity implements NineGridView.onItemClickListener {
    private ActivitySignNormalBinding signNormalBinding;
    /**
     * Holds only the latest picker batch; it is rebuilt on each result and appended to the grid,
     * so it is not the full set.
     */
    private List<NineGridBean> resultList;
    /**
     * Ties the picker started in onNineGirdAddMoreClick to the result handled in onActivityResult.
     */
    private final int REQUEST_CODE_PICKER = 100;
    /**
     * Refilled on every sign tap, given the current fileList before the payType check.
     */
    private PhotoBean photoBean = new PhotoBean();
    /**
     * Files build up across every picker result, in the grid's order; a deleted photo leaves it.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * -1 means no payment method chosen yet, and signing asks for one. Cash sets 0 and credit
     * sets 1.
     */
    private int payType = -1;

    @Override
    protected void initView() {
        super.initView();
        // The listeners and callbacks below all go through this binding, so it must be set before
        // they use it.
        signNormalBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_normal);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen, and the item still goes on to the
            // superclass.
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
        //设置按钮图标
        signNormalBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        //标题
        signNormalBinding.includeToolbar.title.setText("签收");

        // The amount arrives as a string extra and is shown after "Rp "; a missing extra shows "Rp
        // null" by string concatenation.
        signNormalBinding.totalAmount.setText("Rp " + getIntent().getStringExtra("totalAmount"));

        // Cash and credit mirror each other. The tapped button gets the theme background and white
        // text and the other is reset, so only one looks selected and payType matches it.
        signNormalBinding.includeSign.cashPay.setOnClickListener(v -> {
            Drawable drawable = getResources().getDrawable(R.drawable.btn_theme);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            signNormalBinding.includeSign.cashPay.setBackgroundDrawable(drawable);
            signNormalBinding.includeSign.cashPay.setTextColor(getResources().getColor(R.color.colorWhite));

            Drawable drawable2 = getResources().getDrawable(R.drawable.bg_pay_type);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            signNormalBinding.includeSign.creditPay.setBackgroundDrawable(drawable2);
            signNormalBinding.includeSign.creditPay.setTextColor(getResources().getColor(R.color.colorLightBlack));

            // For example, tapping credit and then cash leaves payType at 0.
            payType = 0;
        });
        signNormalBinding.includeSign.creditPay.setOnClickListener(v -> {
            Drawable drawable = getResources().getDrawable(R.drawable.btn_theme);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            signNormalBinding.includeSign.creditPay.setBackgroundDrawable(drawable);
            signNormalBinding.includeSign.creditPay.setTextColor(getResources().getColor(R.color.colorWhite));

            Drawable drawable2 = getResources().getDrawable(R.drawable.bg_pay_type);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            signNormalBinding.includeSign.cashPay.setBackgroundDrawable(drawable2);
            signNormalBinding.includeSign.cashPay.setTextColor(getResources().getColor(R.color.colorLightBlack));

            payType = 1;
        });

        //初始化图片加载器
        signNormalBinding.includeSign.nineGridView.setImageLoader(new GlideImageLoader());
        //设置编辑模式
        signNormalBinding.includeSign.nineGridView.setIsEditMode(true);
        //设置显示间距
        signNormalBinding.includeSign.nineGridView.setSpcaeSize(1);
        signNormalBinding.includeSign.nineGridView.setRatioOfDeleteIcon(0.2f);
        //设置添加图标
        signNormalBinding.includeSign.nineGridView.setIcAddMoreResId(R.drawable.ic_ninegrid_addmore);
        //设置回调
        signNormalBinding.includeSign.nineGridView.setOnItemClickListener(this);

        signNormalBinding.signed.setOnClickListener(v -> {
            photoBean.setC("123");
            photoBean.setKey("123");
            photoBean.setFile(fileList);

            // No request is sent until a payment method is picked; photos are not checked, so an
            // empty fileList still goes on to uploadPhoto.
            if (payType == -1) {
                ToastUtils.showShort("请选择支付方式");
            } else {
                uploadPhoto(new Gson().toJson(photoBean));
            }
        });
    }

    /**
     * 签收
     */
    private void signNormal(String id, int type, String imgs) {
        // The order id is appended to the path. payType and the photo URL go as query parameters
        // on this GET, and the stored "uid" value goes in the Authorization header.
        OkGo.<String>get(ApiStores.SIGN_ALL + id)
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .params("payType", type)
                .params("photos", imgs)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("====sign=====" + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Success is judged by the body's status field, not the HTTP code.
                            if (object.getInt("status") == 200) {
                                Intent intent = new Intent(SignExceptionActivity.this, ResultActivity.class);
                                intent.putExtra("class", "signNormal");
                                ActivityUtils.startActivity(intent);

                                // Finishing here keeps back navigation from returning to this
                                // screen once the order is signed.
                                finish();
                            } else {
                                // Any other status shows the server's message; if the body will
                                // not map to ErrorBean, the catch shows the fixed text instead.
                                ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("未知异常，请稍后重试");
                        }
                        // Together with onError, this closes the dialog opened in uploadPhoto on
                        // every outcome of the sign request.
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDialog();
                        // The dialog is already closed for every failure; only a
                        // NetworkErrorException also shows a toast.
                        Throwable exception = response.getException();
                        if (exception instanceof NetworkErrorException) {
                            //APP层自己根据错误弹出相应的Toast
                            ToastUtils.showLong(exception.getMessage());
                            OkGo.getInstance().cancelTag("login");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a null intent leaves the grid and the files
        // unchanged.
        if (requestCode == REQUEST_CODE_PICKER && resultCode == RESULT_OK && data != null) {
            List<ImageBean> imageList = data.getParcelableArrayListExtra("ImageBeans");

            // Each batch becomes new grid items that addDataList appends, and fileList is appended
            // in the same loop, so their indexes stay aligned. For example, picking two photos and
            // then one gives three grid items and three files, the third being the last pick.
            resultList = new ArrayList<>();
            for (ImageBean imageBean : imageList) {
                // Both the thumbnail and the full image use the picked file path, with the
                // ImageBean kept as the item's payload.
                NineGridBean gridBean = new NineGridBean<>(imageBean.getImagePath(), imageBean.getImagePath(), imageBean);
                resultList.add(gridBean);

                File file = new File(imageBean.getImagePath());
                fileList.add(file);
            }
            //调用九宫格控件的方法展示其内容
            signNormalBinding.includeSign.nineGridView.addDataList(resultList);
        }
    }


    /**
     * 上传图片
     */
    private void uploadPhoto(String json) {
        // The dialog opened here is closed by the upload callbacks, or by signNormal's once the
        // sign request has started.
        showProgressDialog();

        // The photos go up as the files themselves under the field name "file"; the JSON of
        // photoBean is only logged.
        Logger.d("=====json=====" + json);
        // Sent as a multipart POST with every file in fileList under the same field; the same
        // stored uid goes in the Authorization header as for the sign request.
        OkGo.<String>post(ApiStores.UPLOAD_SIGN)
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .addFileParams("file", fileList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("====upload=====" + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.getInt("status") == 200) {
                                // The upload reply must hold rows.url. If it is missing, the catch
                                // shows an error and no sign request is sent. The "id" extra
                                // identifies the order.
                                signNormal(getIntent().getStringExtra("id"), payType, object.getJSONObject("rows").getString("url"));
                                // The dialog stays up until the sign answer closes it.
                                return;
                            } else {
                                // A non-200 upload stops here, and no sign request is made.
                                ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("未知异常，请稍后重试");
                        }
                        // Reached on every success path but a started sign request.
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The dialog is closed before anything else, so it does not stay up after
                        // a failed upload.
                        closeProgressDialog();
                        Throwable exception = response.getException();
                        if (exception instanceof NetworkErrorException) {
                            //APP层自己根据错误弹出相应的Toast
                            ToastUtils.showLong(exception.getMessage());
                            // Also cancels pending OkGo requests tagged "login"; neither request
                            // in this class sets a tag.
                            OkGo.getInstance().cancelTag("login");
                        }
                    }
                });
    }

    /**
     * 新增图标点击回调
     *
     * @param maxNum 能选择图片的最大数量
     */
    @Override
    public void onNineGirdAddMoreClick(int maxNum) {
        //创建Builder
        ImagePicker imagePicker = new ImagePicker();
        //个性化配置
        imagePicker.cachePath(Environment.getExternalStorageDirectory().getAbsolutePath())//设置缓存路径
                .pickType(ImagePickType.MULTI)//设置选取类型
                .displayer(new ImagePickerLoader())
                .maxNum(maxNum)//设置最大选择数量
                .start(this, REQUEST_CODE_PICKER);//启动
    }


    /**
     * 图标点击回调
     *
     * @param position 点击位置
     * @param bean     数据
     */
    @Override
    public void onNineGirdItemClick(int position, NineGridBean bean, NineGirdImageContainer imageContainer) {
        // Tapping an image here only shows its position in a toast.
        Toast.makeText(this, "点击position=" + position + "图片", Toast.LENGTH_SHORT).show();
    }

    /**
     * 图片删除回调
     *
     * @param position 点击位置
     * @param bean     数据
     */
    @Override
    public void onNineGirdItemDeleted(int position, NineGridBean bean, NineGirdImageContainer imageContainer) {
        // The file goes too, so that it is not uploaded; fileList holds the grid's order.
        fileList.remove(position);
        // The toast reports the index that was just removed from fileList.
        Toast.makeText(this, "position=" + position + "图片被删除", Toast.LENGTH_SHORT).show();
    }

}
