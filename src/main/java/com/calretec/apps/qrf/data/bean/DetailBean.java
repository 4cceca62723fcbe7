/*
 * Holds one order's detail response: the recipient's name, phone and address parts, the amount,
 * and the goods lines, each with a photo, name, unit, price and quantity. Fields are only read
 * through getters. Any value missing from the response stays null, or zero for numbers.
 */
package com.calretec.apps.qrf.data.bean;

import java.util.List;

public class DetailBean {
    /**
     * The whole payload sits under one rows object, not under a list.
     */
    private RowsBean rows;

    public RowsBean getRows() { return rows; }

    public static class RowsBean {
        private String id, recordNo, waybillNo, receiveName, receiveMobile, receiveProvince, receiveCity, receiveCounty, receiveAddress;
        private double amount;
        /**
         * Null when the response carries no goods lines, so code that iterates it must check
         * first.
         */
        private List<DetailVoListBean> detailVoList;

        public String getId() { return id; }
        public String getRecordNo() { return recordNo; }
        public String getWaybillNo() { return waybillNo; }
        public double getAmount() { return amount; }
        public String getReceiveName() { return receiveName; }
        public String getReceiveMobile() { return receiveMobile; }
        public String getReceiveProvince() { return receiveProvince; }
        public String getReceiveCity() { return receiveCity; }
        public String getReceiveCounty() { return receiveCounty; }
        public String getReceiveAddress() { return receiveAddress; }
        public List<DetailVoListBean> getDetailVoList() { return detailVoList; }

        public static class DetailVoListBean {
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
}
