package com.calretec.apps.qrf.base;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Base of the list fragments. They sit in BaseActivity screens; each closes the progress dialog
 * that it opened, as a pager shows several at once.
 */
public class BaseFragment extends Fragment {

    protected int page = 1;
    protected int totalPage;

    private AlertDialog progressDialog;

    public void showProgressDialog() {
        progressDialog = ((BaseActivity) getActivity()).showProgressDialog();
    }

    public void closeProgressDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).closeProgressDialog(progressDialog);
        }
    }
}
