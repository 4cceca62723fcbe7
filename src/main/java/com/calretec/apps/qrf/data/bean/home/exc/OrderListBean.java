package com.calretec.apps.qrf.data.bean.home.exc;

import com.calretec.apps.qrf.data.bean.DetailBean;

import java.util.List;

public class OrderListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() { return rows; }

    /** A goods line, as in an order's detail. */
    public static class RowsBean extends DetailBean.RowsBean.DetailVoListBean {
    }
}
