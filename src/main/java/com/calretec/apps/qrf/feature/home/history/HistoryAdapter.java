/*
 * Binds each history order row to the item_common_order layout, filling one list item with the
 * record number, the receiver's name and mobile, and two addresses. The fragments supply the rows
 * through setNewData and addData.
 */
package com.calretec.apps.qrf.feature.home.history;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.data.bean.home.history.HistoryBean;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean.RowsBean, BaseViewHolder> {
    /**
     * Starts with no rows.
     */
    public HistoryAdapter() {
        super(R.layout.item_common_order, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryBean.RowsBean item) {
        holder.setText(R.id.order_no,item.getRecordNo());
        holder.setText(R.id.name,item.getReceiveName());
        holder.setText(R.id.phone,item.getReceiveMobile());
        // Each address is the four parts joined with no separator: province, city, county, then
        // street address.
        holder.setText(R.id.location_start,item.getProvince()+item.getCity()+item.getCounty()+item.getAddress());
        holder.setText(R.id.location_end,item.getReceiveProvince()+item.getReceiveCity()+item.getReceiveCounty()+item.getReceiveAddress());
    }
}
