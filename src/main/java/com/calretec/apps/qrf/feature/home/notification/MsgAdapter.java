/*
 * Binds each notification row to the item_msg layout. It starts with no data; MsgActivity fills it
 * through setNewData and addData and drives its load-more states.
 */
package com.calretec.apps.qrf.feature.home.notification;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.data.bean.home.MsgBean;

import java.text.SimpleDateFormat;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.RowsBean, BaseViewHolder> {

    public MsgAdapter() {
        super(R.layout.item_msg, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.RowsBean item) {
        // createTime is read as epoch milliseconds and formatted as a day only (yyyy-MM-dd). The
        // receiver name, phone and time values get Chinese label prefixes; the status description
        // is shown as it is.
        helper.setText(R.id.tms_status, item.getStatusDesc())
                .setText(R.id.receive_name, "收货人：" + item.getReceiveName())
                .setText(R.id.receive_phone, "联系电话：" + item.getReceiveMobile())
                .setText(R.id.msg_time, "配送时间：" + TimeUtils.millis2String(item.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd")));
    }
}
