package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.ActivityBean;

import java.util.List;

/*********************
 *  描述：活动管理页适配器
 ********************/
public class ActivityManagerAdapter extends BaseQuickAdapter<ActivityBean.DataBeanX.DataBean, BaseViewHolder> {
    public ActivityManagerAdapter(int layoutResId) {
        super(layoutResId);
    }
    public ActivityManagerAdapter(int layoutResId, @Nullable List<ActivityBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }
    /**
     * Clicks on te_lower, te_upper and te_del go to the item-child click listener. What te_lower
     * means depends on status.
     */
    @Override
    protected void convert(BaseViewHolder helper, ActivityBean.DataBeanX.DataBean item) {
        helper.addOnClickListener(R.id.te_lower);
        helper.addOnClickListener(R.id.te_upper);
        helper.addOnClickListener(R.id.te_del);
        TextView te_lower=helper.getView(R.id.te_lower);
        TextView te_upper=helper.getView(R.id.te_upper);
        TextView te_del=helper.getView(R.id.te_del);
        ImageView img_head=helper.getView(R.id.img_head);
        String thumb = item.getThumb();
        // A null thumb, name or goods leaves those views as last bound.
        if (thumb != null) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_bitmap).error(R.mipmap.ic_bitmap).fitCenter();
            Glide.with(mContext).load(thumb).apply(options).into(img_head);
        }
        String name = item.getName();
        if (name!=null){
            helper.setText(R.id.te_title,name);
        }
        helper.setText(R.id.te_stock,"库存："+item.getGoods_storage()+"件");

        ActivityBean.DataBeanX.DataBean.GoodsBean goods=item.getGoods();
        if (goods!=null){
            String spec_name = goods.getSpec_name();
            if (spec_name!=null){
                helper.setText(R.id.te_spec,"规格："+spec_name);
            }
            String goods_promotion_price = goods.getGoods_promotion_price();
            if (goods_promotion_price!=null){
                helper.setText(R.id.te_money,"￥"+goods_promotion_price);
            }
            helper.setText(R.id.te_number,"销量："+goods.getGoods_salenum()+"件");
        }

        int status = item.getStatus();
        // 0 = off shelf: all three buttons are shown, and te_lower offers 上架.
        if (status==0){
            helper.setText(R.id.te_type,"已下架");
            te_lower.setVisibility(View.VISIBLE);
            te_upper.setVisibility(View.VISIBLE);
            te_del.setVisibility(View.VISIBLE);
            helper.setText(R.id.te_lower,"上架");
            te_lower.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_upper),null,null,null);
            // The padding is in pixels.
            te_lower.setCompoundDrawablePadding(4);
        }else if (status==1){
            helper.setText(R.id.te_type,"已上架");
            te_lower.setVisibility(View.VISIBLE);
            te_upper.setVisibility(View.VISIBLE);
            te_del.setVisibility(View.GONE);
            helper.setText(R.id.te_lower,"下架");
            te_lower.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_shelf),null,null,null);
            te_lower.setCompoundDrawablePadding(4);
        }else if (status==10){
            helper.setText(R.id.te_type,"待审核");
            te_lower.setVisibility(View.VISIBLE);
            te_upper.setVisibility(View.GONE);
            te_del.setVisibility(View.GONE);
            helper.setText(R.id.te_lower,"审核中");
            te_lower.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_examine),null,null,null);
            te_lower.setCompoundDrawablePadding(4);
        }
    }
}
