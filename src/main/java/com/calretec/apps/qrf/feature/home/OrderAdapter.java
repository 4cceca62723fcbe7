/*
 * Binds an order row into item_common_order as plain text: record number, receiver name, phone and
 * the start and end addresses. Unlike MainAdapter, this row has no buttons, no status and no map.
 */
package com.calretec.apps.qrf.feature.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.data.bean.home.MainBean;

public class OrderAdapter extends BaseQuickAdapter<MainBean.RowsBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_common_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.RowsBean item) {

        helper.setText(R.id.order_no, item.getRecordNo());
        helper.setText(R.id.name, item.getReceiveName());
        helper.setText(R.id.phone, item.getReceiveMobile());

        // The start comes from the order's own address fields and the end from the receiver's;
        // each joins four parts with no separator.
        helper.setText(R.id.location_start, item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
        helper.setText(R.id.location_end, item.getReceiveProvince() + item.getReceiveCity() + item.getReceiveCounty() + item.getReceiveAddress());
    }
}
