/*
 * Binds one line item of a detail record to item_goods. The main photo loads through Glide into
 * the logo view, and the name, unit, price and quantity are written as text. The adapter starts
 * with no data; rows come through the base adapter's data methods.
 */
package com.calretec.apps.qrf.feature.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.data.bean.DetailBean;

public class GoodsAdapter extends BaseQuickAdapter<DetailBean.RowsBean.DetailVoListBean, BaseViewHolder> {
    public GoodsAdapter() {
        super(R.layout.item_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.RowsBean.DetailVoListBean item) {

        // Grey shows while loading, on a load error, and when the photo URL is null (the
        // fallback).
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存策略
                .fallback(R.color.colorGray);
        Glide.with(mContext).load(item.getMainPhoto()).apply(options).into((ImageView) helper.getView(R.id.logo));

        helper.setText(R.id.sku_name, item.getSkuName());
        // A null unit shows the 没有规格 label, so the view never shows the text null.
        helper.setText(R.id.unit, item.getUnit()==null ? "没有规格" : item.getUnit());
        // The price is appended as it is, so a price of 12.5 reads ¥ 12.5.
        helper.setText(R.id.price, "¥ " + item.getPrice());
        helper.setText(R.id.qty, "数量：" + item.getQty());

    }
}
