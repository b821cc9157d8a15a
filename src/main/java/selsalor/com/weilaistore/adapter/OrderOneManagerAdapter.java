/*
 * Binds one goods line inside a merchant order row: thumbnail, name, spec, unit price and
 * quantity. OrderManagerAdapter and SelfMadeOrderAdapter create it with each order's goods list
 * and attach their own item-click listener.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.OrderListBean;

import java.util.List;

/**
 * 类的描述：商家订单商品适配器
 */

public class OrderOneManagerAdapter extends BaseQuickAdapter<OrderListBean.DataBeanX.OrderBean.DataBean.GoodsBean, BaseViewHolder> {
    public OrderOneManagerAdapter(int layoutResId, @Nullable List<OrderListBean.DataBeanX.OrderBean.DataBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBeanX.OrderBean.DataBean.GoodsBean item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        String goods_thumb = item.getGoods_thumb();
        // Glide runs only for a non-null thumbnail URL, showing ic_bitmap while loading and on
        // failure, scaled with fitCenter. A null URL leaves the image view as it was.
        if (goods_thumb != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_bitmap)
                    .error(R.mipmap.ic_bitmap)
                    .fitCenter();
            Glide.with(mContext).load(goods_thumb).apply(options).into(imgHead);
        }
        String goods_name = item.getGoods_name();
        if (goods_name != null) {
            helper.setText(R.id.te_title, goods_name);
        }
        String spec_name = item.getSpec_name();
        if (spec_name != null) {
            helper.setText(R.id.te_spec, spec_name);
        }
        String goods_price = item.getGoods_price();
        if (goods_price != null) {
            helper.setText(R.id.te_unit, "￥" + goods_price);
        }
        // Quantity is written unconditionally, unlike the null-checked strings above: goods_num 2
        // shows X2, and a price of "12.50" shows ￥12.50.
        helper.setText(R.id.te_number, "X" + item.getGoods_num());
    }
}
