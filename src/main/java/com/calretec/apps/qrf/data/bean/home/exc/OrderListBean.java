package com.calretec.apps.qrf.data.bean.home.exc;

import java.util.List;

public class OrderListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {
        private String mainPhoto, skuName, unit;
        private double price;
        private int qty;

        public String getMainPhoto() { return mainPhoto; }
        public String getSkuName() { return skuName; }
        public String getUnit() { return unit; }
        public double getPrice() { return price; }
        public int getQty() { return qty; }
    }
}
