/*
 * Hosts an order's two lists, received items and exceptions, in a ViewPager switched by two tab
 * buttons, and shows the order total. id, totalAmount and waybillOrderId come from the launching
 * intent and go on unchanged to the normal-sign screen and, once the camera permission is granted,
 * to the exception-entry screen. Both fragments are created once in initListener with the same id.
 */
package com.calretec.apps.qrf.feature.home.exc;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.base.MuPagerAdapter;
import com.calretec.apps.qrf.databinding.ActivityExceptionBinding;
import com.calretec.apps.qrf.feature.home.SignNormalActivity;

import java.util.ArrayList;
import java.util.List;

public class ListExceptionActivity extends BaseActivity
{
    private ActivityExceptionBinding exceptionBinding;
    /**
     * Index 0 is the received list and index 1 the exception list; the tab buttons rely on this
     * order in setCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MuPagerAdapter muPagerAdapter;
    private RxPermissions rxPermissions;


    @Override
    protected void initView()
    {
        super.initView();
        exceptionBinding = DataBindingUtil.setContentView(this, R.layout.activity_exception);
    }

    @Override
    protected void initListener()
    {
        super.initListener();
        rxPermissions = new RxPermissions(this);
        // A missing extra shows as "¥ null", since string concatenation turns a null into that
        // text.
        exceptionBinding.totalAmount.setText("¥ " + getIntent().getStringExtra("totalAmount"));
        exceptionBinding.arrowLeft.setOnClickListener(view -> finish());
        exceptionBinding.title.setText("异常清单");
        exceptionBinding.signPay.setOnClickListener(view ->
        {
            Intent intent = new Intent(this, SignNormalActivity.class);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra("totalAmount", getIntent().getStringExtra("totalAmount"));
            intent.putExtra("waybillOrderId", getIntent().getStringExtra("waybillOrderId"));
            ActivityUtils.startActivity(intent);
        });
        exceptionBinding.addSignException.setOnClickListener(view ->
        {
            // The camera permission is requested on every tap because the entry screen runs a
            // camera scanner; a grant opens it and a denial only shows a message.
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean ->
            {
                if (aBoolean)
                {
                    Intent intent = new Intent(ListExceptionActivity.this, AddExceptionActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("totalAmount", getIntent().getStringExtra("totalAmount"));
                    intent.putExtra("waybillOrderId", getIntent().getStringExtra("waybillOrderId"));
                    ActivityUtils.startActivity(intent);
                } else
                {
                    ToastUtils.showShort("权限不足无法使用该功能，请前往设置中心授予权限!");
                }
            });
        });
        // Added in this order to match the tab indices 0 and 1 used by the buttons below.
        fragments.add(ListReceiveFragment.instance(getIntent().getStringExtra("id")));
        fragments.add(ListExFragment.instance(getIntent().getStringExtra("id")));
        muPagerAdapter = new MuPagerAdapter(getSupportFragmentManager(), fragments);
        exceptionBinding.includeClass.viewPager.setAdapter(muPagerAdapter);
        exceptionBinding.includeClass.receiveList.setOnClickListener(view ->
        {
            // Selecting a tab switches the page and swaps the styles: the chosen button gets the
            // solid orange background and white text, the other the outlined background and
            // light-black text.
            exceptionBinding.includeClass.viewPager.setCurrentItem(0);
            Drawable drawableLeft = getResources().getDrawable(R.drawable.bg_solid_orange_left);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumHeight(), drawableLeft.getIntrinsicWidth());
            exceptionBinding.includeClass.receiveList.setBackgroundDrawable(drawableLeft);
            exceptionBinding.includeClass.receiveList.setTextColor(getResources().getColor(R.color.colorWhite));
            Drawable drawableRightWhite = getResources().getDrawable(R.drawable.bg_stroke_orange_right);
            drawableRightWhite.setBounds(0, 0, drawableRightWhite.getMinimumHeight(), drawableLeft.getIntrinsicWidth());
            exceptionBinding.includeClass.exceptionList.setBackgroundDrawable(drawableRightWhite);
            exceptionBinding.includeClass.exceptionList.setTextColor(getResources().getColor(R.color.colorLightBlack));
        });

        exceptionBinding.includeClass.exceptionList.setOnClickListener(view ->
        {

            exceptionBinding.includeClass.viewPager.setCurrentItem(1);
            Drawable drawableRight = getResources().getDrawable(R.drawable.bg_solid_orange_right);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumHeight(), drawableRight.getIntrinsicWidth());
            exceptionBinding.includeClass.exceptionList.setBackgroundDrawable(drawableRight);
            exceptionBinding.includeClass.exceptionList.setTextColor(getResources().getColor(R.color.colorWhite));
            Drawable drawableWhiteLeft = getResources().getDrawable(R.drawable.bg_stroke_orange_left);
            drawableWhiteLeft.setBounds(0, 0, drawableWhiteLeft.getMinimumHeight(), drawableRight.getIntrinsicWidth());
            exceptionBinding.includeClass.receiveList.setBackgroundDrawable(drawableWhiteLeft);
            exceptionBinding.includeClass.receiveList.setTextColor(getResources().getColor(R.color.colorLightBlack));
            // The exception count badge is hidden once the exception tab is opened; tapping the
            // received tab does not show it again.
            exceptionBinding.includeClass.exCount.setVisibility(View.INVISIBLE);
        });

    }

}
