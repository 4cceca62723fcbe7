/*
 * Shows the about screen with a back-arrow toolbar and the app's version. Tapping the
 * official-account text or the website-address text copies that text to the system clipboard and
 * shows a toast telling the user where to paste it.
 */
package com.calretec.apps.qrf.feature.home.personal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity {

    /**
     * Created in initView; initListener reads it, so initView must have run first.
     */
    private ActivityAboutBinding aboutBinding;

    @Override
    protected void initView() {
        super.initView();
        aboutBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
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
        setSupportActionBar(aboutBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        aboutBinding.includeToolbar.title.setText("关于我们");
        aboutBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        // 复制粘贴微信公众号
        aboutBinding.officialAccounts.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("officialAccount", aboutBinding.officialAccounts.getText().toString()));
            ToastUtils.showShort(aboutBinding.officialAccounts.getText().toString() + " 已经复制到剪切板，请前往微信黏贴搜索。");
        });

        // 复制粘贴官网地址
        aboutBinding.officialAddress.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("officialAccount", aboutBinding.officialAddress.getText().toString()));
            ToastUtils.showShort(aboutBinding.officialAddress.getText().toString() + " 已经复制到剪切板，请前往浏览器黏贴搜索。");
        });
        // Reads the installed package's version name, so a version name of 1.2 shows as 当前版本v1.2.
        aboutBinding.appVersion.setText("当前版本" + "v" + AppUtils.getAppVersionName());
    }

}
