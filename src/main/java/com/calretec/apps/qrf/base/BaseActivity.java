package com.calretec.apps.qrf.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calretec.apps.qrf.R;

/**
 * Base of every screen but MainActivity. Subclasses set their own content view in initView, which
 * runs before initListener.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * page is 1-based and counts requests since the last refresh; totalPage comes from each
     * response's total.
     */
    protected int page = 1;
    protected int totalPage;

    private AlertDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    public AlertDialog showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setCancelable(false);
        View view = View.inflate(this, R.layout.dialog_loading, null);
        builder.setView(view);
        ProgressBar rotateLoading = view.findViewById(R.id.pb_loading);
        rotateLoading.setIndeterminateTintList(ContextCompat.getColorStateList(this, android.R.color.white));
        progressDialog = builder.create();
        progressDialog.show();
        return progressDialog;
    }

    public void closeProgressDialog() {
        closeProgressDialog(progressDialog);
    }

    void closeProgressDialog(AlertDialog dialog) {
        // Called with no dialog, twice, or after finish(): dismiss can throw once the window is gone.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setRefreshing(true);
    }

    protected void stopRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setRefreshing(false);
    }
}
