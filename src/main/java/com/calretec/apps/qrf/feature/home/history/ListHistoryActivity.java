/*
 * Hosts two order lists in a ViewPager that are switched by two tab labels. initView inflates the
 * layout into historyBinding. initListener reads that binding, so it must run after initView. It
 * sets up the toolbar, creates an OrderPayFragment at index 0 and an OrderReturnFragment at index
 * 1, and hands them to a MuPagerAdapter. Each tab's click handler selects its page and swaps the
 * filled and outlined backgrounds and the text colors of both labels.
 */
package com.calretec.apps.qrf.feature.home.history;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.base.BaseActivity;
import com.calretec.apps.qrf.base.MuPagerAdapter;
import com.calretec.apps.qrf.databinding.ActivityHistoryBinding;

import java.util.ArrayList;
import java.util.List;

public class ListHistoryActivity extends BaseActivity {
    private ActivityHistoryBinding historyBinding;
    private MuPagerAdapter muPagerAdapter;
    /**
     * The order of this list matters. Index 0 must be the pay list and index 1 the return list, to
     * match the setCurrentItem calls in the click handlers.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        historyBinding = DataBindingUtil.setContentView(this, R.layout.activity_history);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity, and the event is still handed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setSupportActionBar(historyBinding.includeToolbar.toolbar);
        // Empties the action bar title so that only the custom title view inside the included
        // toolbar shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        historyBinding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        historyBinding.includeToolbar.title.setText("历史订单");
        // Each string ends up in that fragment's arguments under the key "str".
        fragments.add(OrderPayFragment.instance("listEx"));
        fragments.add(OrderReturnFragment.instance("listRet"));
        muPagerAdapter = new MuPagerAdapter(getSupportFragmentManager(), fragments);
        historyBinding.viewPager.setAdapter(muPagerAdapter);
        // Selecting page 0 gives payList the solid blue left background and white text.
        // waitReturnList gets the outlined right background and light black text.
        historyBinding.payList.setOnClickListener(v -> {
            historyBinding.viewPager.setCurrentItem(0);
            final Drawable drawableSelected = getResources().getDrawable(R.drawable.bg_solid_blue_left);
            drawableSelected.setBounds(0, 0, drawableSelected.getMinimumHeight(), drawableSelected.getIntrinsicWidth());
            historyBinding.payList.setBackground(drawableSelected);
            historyBinding.payList.setTextColor(getResources().getColor(R.color.colorWhite));
            final Drawable drawableUnselected = getResources().getDrawable(R.drawable.bg_stroke_blue_right);
            drawableUnselected.setBounds(0, 0, drawableUnselected.getMinimumHeight(), drawableSelected.getIntrinsicWidth());
            historyBinding.waitReturnList.setBackground(drawableUnselected);
            historyBinding.waitReturnList.setTextColor(getResources().getColor(R.color.colorLightBlack));
        });
        // Mirror of the handler above for page 1. waitReturnList becomes solid with white text,
        // and payList returns to the outlined left style.
        historyBinding.waitReturnList.setOnClickListener(v -> {
            historyBinding.viewPager.setCurrentItem(1);
            final Drawable drawableSelected = getResources().getDrawable(R.drawable.bg_solid_blue_right);
            drawableSelected.setBounds(0, 0, drawableSelected.getMinimumHeight(), drawableSelected.getIntrinsicWidth());
            historyBinding.waitReturnList.setBackgroundDrawable(drawableSelected);
            historyBinding.waitReturnList.setTextColor(getResources().getColor(R.color.colorWhite));
            final Drawable drawableUnselected = getResources().getDrawable(R.drawable.bg_stroke_blue_left);
            drawableUnselected.setBounds(0, 0, drawableUnselected.getMinimumHeight(), drawableSelected.getIntrinsicWidth());
            historyBinding.payList.setBackgroundDrawable(drawableUnselected);
            historyBinding.payList.setTextColor(getResources().getColor(R.color.colorLightBlack));
        });
    }
}
