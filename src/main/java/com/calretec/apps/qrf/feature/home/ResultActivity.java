/*
 * Result page shown after an order is signed or returned. The "class" extra picks the title and
 * status text, the toolbar shows that title without a back arrow, and the status line shows a
 * finish icon above the text. The finish button closes this page and the sign screen.
 */
package com.calretec.apps.qrf.feature.home;

import android.graphics.drawable.Drawable;

import androidx.databinding.DataBindingUtil;

import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.databinding.ActivityResultBinding;

public class ResultActivity extends BaseActivity {

    private ActivityResultBinding resultBinding;
    private String mTitle;
    private String mStatus;

    @Override
    protected void initView() {
        super.initView();
        resultBinding = DataBindingUtil.setContentView(this, R.layout.activity_result);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only signNormal and signReturn are matched; any other value leaves mTitle and mStatus
        // null, and the title and status then show as empty text.
        if (getIntent().getStringExtra("class").equals("signNormal")) {
            mTitle = "签收结果";
            mStatus = "签收成功";
        } else if (getIntent().getStringExtra("class").equals("signReturn")) {
            mTitle = "退货结果";
            mStatus = "退货成功";
        }

        setSupportActionBar(resultBinding.includeToolbar.toolbar);
        //设置默认的标题不显示
        getSupportActionBar().setTitle("");
        //不显示Toolbar左边的返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        resultBinding.includeToolbar.title.setText(mTitle);

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_finish);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its natural size first; without them the icon would draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        resultBinding.signStatus.setCompoundDrawables(null, drawable, null, null);
        resultBinding.signStatus.setText(mStatus);

        resultBinding.finish.setOnClickListener(view -> {
            // Also finishes SignActivity through its static instance, so it is not left behind
            // this page; the field is empty once that screen is gone.
            if (SignActivity.instance != null) {
                SignActivity.instance.finish();
            }
            finish();
        });


    }
}
