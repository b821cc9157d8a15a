/*
 * Binds the order lines nested inside an online message row: goods name, spec, quantity and price.
 * MessageAdapter creates one of these adapters per message, with the item_message_two layout. The
 * text fields are skipped when their value is null.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.MessageBean;

import java.util.List;

/**
 *
 * 消息列表
 */
public class MessageOneAdapter extends BaseQuickAdapter<MessageBean.DataBeanX.DataBean.OrderDataBean, BaseViewHolder> {


    public MessageOneAdapter(int layoutResId, @Nullable List<MessageBean.DataBeanX.DataBean.OrderDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBeanX.DataBean.OrderDataBean item) {
        String goods_name = item.getGoods_name();
        if (goods_name!=null){
            helper.setText(R.id.te_content,goods_name);
        }
        String goods_spec = item.getGoods_spec();
       if (goods_spec!=null){
           helper.setText(R.id.te_spec, goods_spec);
       }
        // The quantity is written on every bind and concatenated directly, so 3 shows as "x  3",
        // with two spaces.
        helper.setText(R.id.te_number, "x  " + item.getGoods_num());
        String goods_price = item.getGoods_price();
        if (goods_price!=null){
            helper.setText(R.id.te_money, goods_price);
        }
    }
}
