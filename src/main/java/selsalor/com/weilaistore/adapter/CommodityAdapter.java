package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.GoodsBean;

import java.util.List;

/*********************
 *  描述：商品列表适配器
 ********************/
public class CommodityAdapter extends BaseQuickAdapter<GoodsBean.DataBeanX.DataBean, BaseViewHolder> {
    public CommodityAdapter(int layoutResId) {
        super(layoutResId);
    }
    public CommodityAdapter(int layoutResId, @Nullable List<GoodsBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DataBeanX.DataBean item) {
        // Clicks on ll_up, ll_edit and del are reported as child clicks. Their meaning changes
        // with goods_state, so the handler must read it.
        helper.addOnClickListener(R.id.ll_up);
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.del);
        int jifen_goods_id= item.getJifen_goods_id();
        String spec_name = item.getSpec_name();
        int goods_state = item.getGoods_state();
        int display_area = item.getDisplay_area();
        //状态 1—在售 0—下架 10----审核中
        if (goods_state==1){
            // The del slot becomes "转入代金畅享" only for goods on sale with display_area 1, no spec
            // ("无") and jifen_goods_id 0. Otherwise it is hidden. The constant-first equals
            // handles a null spec.
            if (display_area==1&&"无".equals(spec_name)&&jifen_goods_id==0){//转入代金畅享
                helper.setVisible(R.id.del,true);
                helper.setImageResource(R.id.img_delete,R.mipmap.icon_011);
                helper.setText(R.id.te_del,"转入代金畅享");
            }else {
                helper.setVisible(R.id.del,false);
            }
            helper.setText(R.id.te_up,"下架");
            helper.setImageResource(R.id.img_up,R.mipmap.ic_shelf);
            helper.setVisible(R.id.ll_up,true);
            helper.setVisible(R.id.ll_edit,true);

        }else if (goods_state==0){
            // Off shelf: del is shown as 删除, and te_up offers 上架.
            helper.setVisible(R.id.del,true);
            ((ImageView) helper.getView(R.id.img_delete)).setImageDrawable(null);
            helper.setText(R.id.te_del,"删除");
            helper.setText(R.id.te_up,"上架");
            helper.setImageResource(R.id.img_up,R.mipmap.ic_upper);
            helper.setVisible(R.id.ll_up,true);
            helper.setVisible(R.id.ll_edit,true);
        }else if (goods_state==10){
            // Under review: edit and del are hidden, and ll_up keeps its last visibility and reads
            // 审核中. Any other state leaves all buttons as last bound.
            helper.setVisible(R.id.del,true);
            helper.setText(R.id.te_up,"审核中");
            helper.setImageResource(R.id.img_up,R.mipmap.ic_examine);
            helper.setVisible(R.id.ll_edit,false);
            helper.setVisible(R.id.del,false);
        }
        ImageView img_head=helper.getView(R.id.img_head);
        String goods_thumb = item.getGoods_thumb();
        // A null thumb, name, price or spec leaves that view as last bound.
        if (goods_thumb != null) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_bitmap).error(R.mipmap.ic_bitmap).fitCenter();
            Glide.with(mContext).load(goods_thumb).apply(options).into(img_head);
        }
        String goods_name = item.getGoods_name();
        if (goods_name!=null){
            helper.setText(R.id.te_title,goods_name);
        }
        String goods_mall_price = item.getGoods_mall_price();
        if (goods_mall_price!=null){
            helper.setText(R.id.te_money,"￥"+goods_mall_price);
        }
        if (spec_name!=null){
            helper.setText(R.id.te_spec,"规格："+spec_name);
        }
        helper.setText(R.id.te_stock,"库存："+item.getGoods_storage()+"件");
        helper.setText(R.id.te_number,"销量："+item.getGoods_salenum()+"件");
    }
}
