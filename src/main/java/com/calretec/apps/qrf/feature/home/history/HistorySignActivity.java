/*
 * Shows a screen for one signed-for order, with a toolbar whose up arrow closes it. It uses the
 * same layout and binding type as HistoryReturnActivity and differs only in the toolbar title
 * text. initView must run before initListener, which reads the binding.
 */
package com.calretec.apps.qrf.feature.home.history;

import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.databinding.ActivityHistoryReturnBinding;

public class HistorySignActivity extends BaseActivity {
    private ActivityHistoryReturnBinding historyReturnBinding;

    @Override
    protected void initView() {
        super.initView();
        historyReturnBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_return);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Depends on initView having set historyReturnBinding. The action bar title is emptied so
        // that only the included toolbar's title view shows text.
        setSupportActionBar(historyReturnBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        historyReturnBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        historyReturnBinding.includeToolbar.title.setText("签收");
    }
}
