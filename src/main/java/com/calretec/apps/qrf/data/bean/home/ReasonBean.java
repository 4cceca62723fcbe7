/*
 * Holds a list of reason rows, each carrying only a name string.
 */
package com.calretec.apps.qrf.data.bean.home;

import java.util.List;

public class ReasonBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {
        private String name;

        public String getName() { return name; }
    }
}
