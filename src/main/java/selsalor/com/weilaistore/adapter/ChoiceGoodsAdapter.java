package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.SelectGoodsListBean;

import java.util.List;

/**
 * Item clicks only; no child clicks are registered. The row shows the mall price.
 */
public class ChoiceGoodsAdapter extends BaseQuickAdapter<SelectGoodsListBean.DataBeanX.DataBean, BaseViewHolder> {
    public ChoiceGoodsAdapter(int layoutResId, @Nullable List<SelectGoodsListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SelectGoodsListBean.DataBeanX.DataBean item) {
        ImageView img_head=helper.getView(R.id.img_head);
        String goods_thumb = item.getGoods_thumb();
        // A null thumb, name, spec or price leaves that view as last bound.
        if (goods_thumb != null) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_bitmap).error(R.mipmap.ic_bitmap).fitCenter();
            Glide.with(mContext).load(goods_thumb).apply(options).into(img_head);
        }
        String goods_name = item.getGoods_name();
        if (goods_name!=null){
            helper.setText(R.id.te_title,goods_name);
        }
        helper.setText(R.id.te_stock,"库存："+item.getGoods_storage()+"件");

        String spec_name = item.getSpec_name();
        if (spec_name!=null){
            helper.setText(R.id.te_spec,"规格："+spec_name);
        }
        String goods_mall_price = item.getGoods_mall_price();
        if (goods_mall_price!=null){
            helper.setText(R.id.te_money,"￥"+goods_mall_price);
        }
        helper.setText(R.id.te_number,"销量："+item.getGoods_salenum()+"件");
    }
}
