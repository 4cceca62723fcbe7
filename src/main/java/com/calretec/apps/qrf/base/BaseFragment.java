package com.calretec.apps.qrf.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the list fragments. They sit in BaseActivity screens, whose progress dialog they share.
 */
public class BaseFragment extends Fragment {

    protected int page = 1;
    protected int totalPage;

    public void showProgressDialog() {
        ((BaseActivity) getActivity()).showProgressDialog();
    }

    public void closeProgressDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).closeProgressDialog();
        }
    }
}
