/*
 * Records one exception entry for a waybill: the user picks reasons from a tag list loaded from
 * the server, fills the barcode and quantity fields, can attach photos in a nine-grid view, and
 * submits the entry as JSON. initView creates the binding, and initListener wires the toolbar, the
 * two bottom buttons, the photo grid and the scanner, then starts the reason request. Both buttons
 * join the selected reason names through reasonMap and pass them to exceptionList with the id and
 * waybillOrderId extras of the opening intent. Only the second button closes the screen, and only
 * after the server answers with status 200. The scanner view runs its camera between onStart and
 * onStop and reports through the Delegate methods.
 */
package com.calretec.apps.qrf.feature.home.exc;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Environment;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.ErrorBean;
import com.calretec.apps.qrf.data.bean.home.AddExcBean;
import com.calretec.apps.qrf.data.bean.home.ReasonBean;
import com.calretec.apps.qrf.databinding.ActivitySignExceptionBinding;
import com.calretec.apps.qrf.feature.home.personal.LoginActivity;
import com.calretec.apps.qrf.utils.GlideImageLoader;
import com.calretec.apps.qrf.utils.ImagePickerLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddExceptionActivity extends BaseActivity implements NineGridView.onItemClickListener, QRCodeView.Delegate
{
    /**
     * Request code given to the image picker; onActivityResult reads only results that carry it.
     */
    private final int REQUEST_CODE_PICKER = 100;
    private ActivitySignExceptionBinding exceptionBinding;
    /**
     * Rebuilt on every picker result, so it holds only the images of the latest pick.
     */
    private List<NineGridBean> resultList;
    /**
     * Last tag view the reason adapter inflated; each getView call overwrites it.
     */
    private TextView tv;
    /**
     * Reason names in server order, used as the data of the tag adapter.
     */
    private List<String> reasonList = new ArrayList<>();
    /**
     * Maps a tag position to its reason name; the button handlers read it to turn selected
     * positions back into names.
     */
    private Map<Integer, String> reasonMap = new HashMap<>();

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;


    @Override
    protected void initView()
    {
        super.initView();
        // exceptionBinding is assigned only here, so every method that touches a view needs
        // initView to have run first.
        exceptionBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_exception);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // When an intent reaches this existing instance, the barcode and quantity fields are
        // emptied so the next entry starts blank; the reason selection and the photo grid are left
        // as they are.
        if (exceptionBinding.barcode.getText().toString().length() > 0)
        {
            exceptionBinding.barcode.getText().clear();
        }

        if (exceptionBinding.qty.getText().toString().length() > 0)
        {
            exceptionBinding.qty.getText().clear();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow reports android.R.id.home and only finishes, without submitting
        // anything.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener()
    {
        super.initListener();
        setSupportActionBar(exceptionBinding.includeToolbar.toolbar);
        // The action bar's own title is blanked so that only the layout's title view shows the
        // heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        exceptionBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        exceptionBinding.includeToolbar.title.setText("异常签收");
        exceptionBinding.includeBottom.btn1.setText("下一笔");
        exceptionBinding.includeBottom.btn1.setOnClickListener(view ->
        {
            // Selected names are appended with no separator, in the order getSelectedList returns
            // them: with names A, B, C and positions 0 and 2 selected, the reason is "AC"; with
            // nothing selected it is an empty string.
            StringBuffer stringBuffer = new StringBuffer();
            for (Integer position : exceptionBinding.includeReturn.flowLayout.getSelectedList()) {
                stringBuffer.append(reasonMap.get(position));
            }
            // Posts this entry, then brings this screen back for the next one. No extras are put
            // on this intent, so the extras that opened the screen stay.
            exceptionList(getIntent().getStringExtra("id"), getIntent().getStringExtra("waybillOrderId"), stringBuffer.toString(), false);
            // exceptionList has already read the barcode and quantity fields into the JSON, so
            // clearing them on the restart cannot change this entry; the restart does not wait for
            // the server's answer.
            ActivityUtils.startActivity(this, AddExceptionActivity.class);
        });
        exceptionBinding.includeBottom.btn2.setText("完成");
        exceptionBinding.includeBottom.btn2.setOnClickListener(view ->
        {
            // Submits with the extras of the intent that opened this screen; the screen closes
            // once the server has recorded the entry.
            StringBuffer stringBuffer = new StringBuffer();
            for (Integer position : exceptionBinding.includeReturn.flowLayout.getSelectedList()) {
                stringBuffer.append(reasonMap.get(position));
            }
            exceptionList(getIntent().getStringExtra("id"), getIntent().getStringExtra("waybillOrderId"), stringBuffer.toString(), true);
        });

        // The tags show up only when this asynchronous request returns.
        reasonReturn();
        exceptionBinding.nineGridView.setImageLoader(new GlideImageLoader());
        // Edit mode makes the grid report add-more and delete taps to the listener set below.
        exceptionBinding.nineGridView.setIsEditMode(true);
        exceptionBinding.nineGridView.setSpcaeSize(1);
        exceptionBinding.nineGridView.setRatioOfDeleteIcon(0.2f);
        exceptionBinding.nineGridView.setIcAddMoreResId(R.drawable.ic_ninegrid_addmore);
        exceptionBinding.nineGridView.setOnItemClickListener(this);
        exceptionBinding.zbarView.setDelegate(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Camera and spotting start each time the screen becomes visible and the camera is
        // released again in onStop.
        exceptionBinding.zbarView.startCamera();
        exceptionBinding.zbarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        exceptionBinding.zbarView.stopCamera();
    }

    @Override
    protected void onDestroy()
    {
        // The scanner is destroyed before super.onDestroy, while the binding is still in place.
        exceptionBinding.zbarView.onDestroy();
        super.onDestroy();
    }
    private void vibrate()
    {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger.d("result:" + result);
        setTitle("扫描结果为：" + result);
        vibrate();
        // The result only goes to the log and the activity title, not into the barcode field;
        // startSpot is called again so the view keeps looking for codes.
        exceptionBinding.zbarView.startSpot();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 通过修改提示文案来展示环境是否过暗
        String tipText = exceptionBinding.zbarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        // The hint is appended at most once while dark and cut off when light returns: a tip "T"
        // becomes "T" plus the hint and later "T" again. Any text after the hint is dropped with
        // it.
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                exceptionBinding.zbarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                exceptionBinding.zbarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logger.d("打开相机出错");
    }

    /**
     * Posts id, waybillOrderId and the entry's reasons, barcode and quantity as JSON. The outcome
     * is read from the "status" field of the body: 200 closes the screen when done is set, 403
     * shows the message and opens login with class "addExc", 401 does nothing, and any other
     * code or a failure shows a message.
     */
    private void exceptionList(String id, String waybillOrderId, String reason, boolean done)
    {
        AddExcBean addExcBean = new AddExcBean();
        addExcBean.setId(id);
        addExcBean.setWaybillOrderId(waybillOrderId);
        addExcBean.setReason(reason);
        // Both fields are sent as their raw text, so an empty field goes out as an empty string.
        addExcBean.setBarcode(exceptionBinding.barcode.getText().toString());
        addExcBean.setQty(exceptionBinding.qty.getText().toString());
        String json = new Gson().toJson(addExcBean);
        Logger.d("======json======" + json);
        OkGo.<String>post(ApiStores.EXC_ADD)
                .upJson(json)
                .execute(new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                Logger.d("====exception=====" + response.body());
                try
                {
                    JSONObject jsonObject = new JSONObject(response.body());
                    switch (jsonObject.getInt("status"))
                    {
                        case 200:
                            if (done)
                            {
                                finish();
                            }
                            break;
                        case 403:
                            // On 403 the error message is read from the same body through
                            // ErrorBean.
                            ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                            ToastUtils.showShort(errorBean.getErrorMessage());
                            Intent intent = new Intent(AddExceptionActivity.this, LoginActivity.class);
                            intent.putExtra("class", "addExc");
                            ActivityUtils.startActivity(intent);
                            break;
                        case 401:
                            break;
                        default:
                            ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                            break;
                    }

                } catch (Exception e)
                {
                    // A body that is not JSON or has no "status" field ends up here.
                    e.printStackTrace();
                    ToastUtils.showShort("未知异常，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                Throwable e = response.getException();
                // NetworkErrorException shows its own message and cancels any request tagged
                // "login"; any other failure shows the network message.
                if (e instanceof NetworkErrorException)
                {
                    ToastUtils.showLong(e.getMessage());
                    OkGo.getInstance().cancelTag("login");
                } else
                {
                    ToastUtils.showShort("网络异常，请检查网络");
                }
            }
        });
    }

    /**
     * Loads the return reasons and turns them into selectable tags. The progress dialog opened
     * here is closed after every success path, a parse failure included, because
     * closeProgressDialog follows the try block, and also in onError.
     */
    private void reasonReturn()
    {
        showProgressDialog();
        OkGo.<String>get(ApiStores.RETURN_REASON).execute(new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                Logger.d("====return-reason=====" + response.body());
                try
                {
                    JSONObject jsonObject = new JSONObject(response.body());
                    switch (jsonObject.getInt("status"))
                    {
                        case 200:
                            ReasonBean reasonBean = new Gson().fromJson(response.body(), ReasonBean.class);
                            // Key i in reasonMap equals the position of the same name in reasonList
                            // and in the tag adapter. Both collections are appended to, never
                            // cleared, so a second load would duplicate the entries.
                            for (int i = 0; i < reasonBean.getRows().size(); i++) {
                                reasonList.add(reasonBean.getRows().get(i).getName());
                                reasonMap.put(i, reasonBean.getRows().get(i).getName());
                            }
                            LayoutInflater mInflater = LayoutInflater.from(AddExceptionActivity.this);
                            exceptionBinding.includeReturn.flowLayout.setAdapter(new TagAdapter<String>(reasonList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // Inflating with the flow layout as parent but without
                                    // attaching gives the tag the parent's layout params; the
                                    // adapter returns the view and the flow layout adds it.
                                    tv = (TextView) mInflater.inflate(R.layout.flow_layout,
                                            exceptionBinding.includeReturn.flowLayout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                            break;
                        // Here 201 shows the server message and 401 opens login, whereas
                        // exceptionList opens login on 403 and ignores 401.
                        case 201:
                            ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                            ToastUtils.showShort(errorBean.getErrorMessage());
                            break;
                        case 401:
                            Intent intent = new Intent(AddExceptionActivity.this, LoginActivity.class);
                            intent.putExtra("class", "addExc");
                            ActivityUtils.startActivity(intent);
                            break;
                        // Any other status leaves the tag list empty with no message.
                        default:
                            break;
                    }

                } catch (Exception e)
                {
                    // A parse failure only prints the stack trace and shows no message.
                    e.printStackTrace();
                }
                closeProgressDialog();
            }

            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                closeProgressDialog();
                Throwable e = response.getException();
                // Other failure types only close the dialog.
                if (e instanceof NetworkErrorException)
                {
                    ToastUtils.showLong(e.getMessage());
                    OkGo.getInstance().cancelTag("login");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a picker result with RESULT_OK and data is used; each image path fills both path
        // values of its NineGridBean, and the new beans are handed to the grid's addDataList.
        if (requestCode == REQUEST_CODE_PICKER) {
            if (resultCode == RESULT_OK && intent != null) {
                List<ImageBean> imageBeans = intent.getParcelableArrayListExtra("ImageBeans");
                resultList = new ArrayList<>();
                for (ImageBean bean : imageBeans) {
                    NineGridBean nineGridBean = new NineGridBean(bean.getImagePath(), bean.getImagePath(), bean);
                    resultList.add(nineGridBean);
                }

                exceptionBinding.nineGridView.addDataList(resultList);
            }
        }
    }

    @Override
    public void onNineGirdAddMoreClick(int maxNum)
    {
        // The maxNum supplied by the grid goes straight on as the picker's selection limit, and
        // the picked images come back through onActivityResult with REQUEST_CODE_PICKER.
        new ImagePicker()
                .cachePath(Environment.getExternalStorageDirectory().getAbsolutePath())
                .pickType(ImagePickType.MULTI)
                .displayer(new ImagePickerLoader())
                .maxNum(maxNum)
                .start(this, REQUEST_CODE_PICKER);
    }

    @Override
    public void onNineGirdItemClick(int position, NineGridBean bean, NineGirdImageContainer imageContainer)
    {
        // Only a toast with the position; the tap opens nothing.
        Toast.makeText(this, "点击position=" + position + "图片", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNineGirdItemDeleted(int position, NineGridBean bean, NineGirdImageContainer imageContainer)
    {
        // Only a toast; resultList is not changed by a deletion.
        Toast.makeText(this, "position=" + position + "图片被删除", Toast.LENGTH_SHORT).show();

    }

}
