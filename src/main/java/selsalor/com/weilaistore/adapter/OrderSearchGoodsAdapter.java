/*
 * Binds one goods line inside an order search result: thumbnail, name, spec, ￥-prefixed unit price
 * and X-prefixed quantity. OrderSearchAdapter builds one per result row and attaches the click
 * that opens the order's pickup details.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.OrderSearchList;

import java.util.List;

public class OrderSearchGoodsAdapter extends BaseQuickAdapter<OrderSearchList.DataBeanX.DataBean.GoodsBean, BaseViewHolder> {
    public OrderSearchGoodsAdapter(int layoutResId, @Nullable List<OrderSearchList.DataBeanX.DataBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchList.DataBeanX.DataBean.GoodsBean item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        String goods_thumb = item.getGoods_thumb();
        // Glide runs only for a non-null URL, using ic_launcher as placeholder and error image
        // with fitCenter scaling. A null URL leaves the image untouched.
        if (goods_thumb != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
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
        // Quantity is written unconditionally, unlike the string fields above: goods_num 3 shows
        // X3, and a price of "9.90" shows ￥9.90.
        helper.setText(R.id.te_number, "X" + item.getGoods_num());
    }
}
