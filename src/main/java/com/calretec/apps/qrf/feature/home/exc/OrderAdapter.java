/*
 * Binds each received order row to the item_goods layout. The main photo loads through Glide into
 * the logo view, and the name, unit, price and quantity are written as text.
 */
package com.calretec.apps.qrf.feature.home.exc;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.data.bean.home.exc.OrderListBean;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder> {

    public OrderAdapter() {
        // Built without data; the list is supplied later through setNewData.
        super(R.layout.item_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RowsBean item) {
        // Gray stands in while loading, after a failed load and when the photo URL is null;
        // downloaded images are disk-cached.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL).fallback(R.color.colorGray);
        Glide.with(mContext).load(item.getMainPhoto()).apply(options).into((ImageView) helper.getView(R.id.logo));
        helper.setText(R.id.sku_name, item.getSkuName());
        // A null unit shows a fixed text instead of the word "null".
        helper.setText(R.id.unit, item.getUnit() == null ? "没有规格" : item.getUnit());
        helper.setText(R.id.price, "¥ " + item.getPrice() + "");
        helper.setText(R.id.qty, "商品数量：" + item.getQty());
    }
}
