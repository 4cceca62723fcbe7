/*
 * Holds one page of the order list: the rows and a total count. Each row carries an order's ids,
 * expected date, status code with its text, recipient contact, and two address sets, each with its
 * own coordinates.
 */
package com.calretec.apps.qrf.data.bean.home;

import java.util.List;

public class MainBean {
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() { return rows; }
    public int getTotal() { return total; }

    public static class RowsBean {
        /**
         * The plain province, city, county and address go with latitude and longitude, and the
         * receive-prefixed set goes with its own coordinates. Nothing here merges or picks between
         * the two sets.
         */
        private String id, recordNo, expectedDate, statusDesc, receiveName, receiveMobile,
                province, city, county, address, receiveProvince, receiveCity, receiveCounty, receiveAddress;
        /**
         * Numeric status code; statusDesc, sent alongside it, holds the display text.
         */
        private int status;
        private double latitude, longitude, receiveLatitude, receiveLongitude;

        public String getId() { return id; }
        public String getRecordNo() { return recordNo; }
        public String getExpectedDate() { return expectedDate; }
        public String getStatusDesc() { return statusDesc; }
        public int getStatus() { return status; }
        public String getReceiveName() { return receiveName; }
        public String getReceiveMobile() { return receiveMobile; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getCounty() { return county; }
        public String getAddress() { return address; }
        public String getReceiveProvince() { return receiveProvince; }
        public String getReceiveCity() { return receiveCity; }
        public String getReceiveCounty() { return receiveCounty; }
        public String getReceiveAddress() { return receiveAddress; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        public double getReceiveLatitude() { return receiveLatitude; }
        public double getReceiveLongitude() { return receiveLongitude; }
    }
}
