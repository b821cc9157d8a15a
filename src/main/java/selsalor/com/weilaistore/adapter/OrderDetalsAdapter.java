/*
 * Binds the goods of an order detail into rows: thumbnail, name, unit price and quantity. The
 * image and text fields are written only for non-null values, while the quantity line is written
 * on every bind.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.OrderDetailsBean;

import java.util.List;

/**
 *
 * 订单详情列表
 */
public class OrderDetalsAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.GoodsBean, BaseViewHolder> {

    public OrderDetalsAdapter(int layoutResId, @Nullable List<OrderDetailsBean.DataBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.GoodsBean item) {
        ImageView imageView = helper.getView(R.id.img_head);
        String goods_thumb = item.getGoods_thumb();
        if (goods_thumb != null) {
            // fitCenter scales the thumbnail to fit inside img_head without cropping. ic_bitmap is
            // shown while loading and when the load fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_bitmap)
                    .error(R.mipmap.ic_bitmap)
                    .fitCenter();
            Glide.with(mContext).load(goods_thumb).apply(options).into(imageView);
        }
        String goods_name = item.getGoods_name();
        if (goods_name != null) {
            helper.setText(R.id.te_title,goods_name);
        }
        String goods_price = item.getGoods_price();
        if (goods_price != null) {
            // Prefixes a full-width yen sign and does no number formatting, so "19.90" shows as
            // "￥19.90".
            String price = "￥"+goods_price;
            helper.setText(R.id.te_unit,price);
        }
        // The quantity is appended after "X", so 2 shows as "X2".
        helper.setText(R.id.te_number,"X"+ item.getGoods_num());
    }
}
