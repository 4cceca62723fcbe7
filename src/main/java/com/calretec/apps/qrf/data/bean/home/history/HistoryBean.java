package com.calretec.apps.qrf.data.bean.home.history;

import com.calretec.apps.qrf.data.bean.home.MainBean;

import java.util.List;

public class HistoryBean {
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() { return rows; }
    public int getTotal() { return total; }

    /** An order row, as in the home list. */
    public static class RowsBean extends MainBean.RowsBean {
    }
}
