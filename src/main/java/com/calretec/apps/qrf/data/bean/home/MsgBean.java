/*
 * Holds one page of notice rows plus a total count; each row has a status text, recipient name and
 * mobile, and a creation time.
 */
package com.calretec.apps.qrf.data.bean.home;

import java.util.List;

public class MsgBean {
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() { return rows; }
    public int getTotal() { return total; }

    public static class RowsBean {
        private String statusDesc, receiveName, receiveMobile;
        /**
         * Raw numeric timestamp as sent; no unit conversion happens here.
         */
        private long createTime;

        public String getStatusDesc() { return statusDesc; }
        public String getReceiveName() { return receiveName; }
        public String getReceiveMobile() { return receiveMobile; }
        public long getCreateTime() { return createTime; }
    }
}
