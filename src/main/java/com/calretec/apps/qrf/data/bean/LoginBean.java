/*
 * Holds a login response whose rows object carries the user's ids, push id, names, mobile and
 * logo. That object is Parcelable, so it can be put into an Intent or a Bundle.
 */
package com.calretec.apps.qrf.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginBean {
    private RowsBean rows;

    public RowsBean getRows() { return rows; }

    public static class RowsBean implements Parcelable {
        private String uid, logo, openid, pushId, nickName, mobile, name;

        public String getUid() { return uid; }
        public String getLogo() { return logo; }
        public String getOpenid() { return openid; }
        public String getPushId() { return pushId; }
        public String getNickName() { return nickName; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }

        @Override public int describeContents() { return 0; }

        @Override public void writeToParcel(Parcel p, int flags) {
            // All seven fields go out as one string array in a fixed order, and null entries are
            // allowed. createFromParcel must read the same indices, so adding or reordering a
            // field means changing both places.
            p.writeStringArray(new String[]{uid, logo, openid, pushId, nickName, mobile, name});
        }

        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override public RowsBean createFromParcel(Parcel p) {
                String[] s = p.createStringArray();
                RowsBean r = new RowsBean();
                // Index order mirrors writeToParcel, from 0 for uid to 6 for name.
                r.uid = s[0]; r.logo = s[1]; r.openid = s[2]; r.pushId = s[3]; r.nickName = s[4]; r.mobile = s[5]; r.name = s[6];
                return r;
            }
            @Override public RowsBean[] newArray(int n) { return new RowsBean[n]; }
        };
    }
}
