/*
 * Binds a mixed message list in which each MultipleItem's type picks one of two layouts. TEXT rows
 * show the order status, the buyer and a nested list of ordered goods. IMG rows show an in-store
 * payment with the buyer, order time and amount. Both types read from the MessageBean data entry
 * held by the item, and TEXT rows hand their order lines to a new MessageOneAdapter on every bind.
 */
package selsalor.com.weilaistore.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.MessageBean;
import selsalor.com.weilaistore.bean.MultipleItem;

import java.util.List;

/**
 * <p>
 * 消息列表
 */
public class MessageAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public MessageAdapter(List<MultipleItem> data) {
        super(data);
        // IMG maps to item_message and TEXT to item_message_one; each item's getItemType must
        // return one of these two keys.
        addItemType(MultipleItem.IMG, R.layout.item_message);//添加多类型items的布局
        addItemType(MultipleItem.TEXT, R.layout.item_message_one);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItem item) {
        // The holder's view type is the item's getItemType key registered in the constructor, so
        // each branch reads views from the matching layout.
        int viewType = holder.getItemViewType();//viewType 会根据 getItemType 方法返回你设置的键值
        switch (viewType) {
            case MultipleItem.TEXT://线上消息
                MessageBean.DataBeanX.DataBean dataBean = item.getDataBean();
                if (dataBean != null) {
                    // Status 1 titles the row "待发货" (awaiting shipment) and status 5 titles it
                    // "待退货" (awaiting return). Any other status leaves te_title unchanged.
                    int status = dataBean.getStatus();
                    if (status == 1) {
                        holder.setText(R.id.te_title, "待发货");
                    } else if (status == 5) {
                        holder.setText(R.id.te_title, "待退货");
                    }

                    MessageBean.DataBeanX.DataBean.UserBean user = dataBean.getUser();
                    if (user != null) {
                        String nickname = user.getNickname();
                        if (nickname != null) {
                            holder.setText(R.id.te_name, nickname);
                        }
                        String avatar = user.getAvatar();  //头像
                        ImageView imgHead = holder.getView(R.id.img_head);
                        if (avatar != null) {
                            // Circle-crops the avatar and uses icon_head as both the placeholder
                            // and the error image. A null avatar skips the load.
                            RequestOptions options = RequestOptions
                                    .circleCropTransform()
                                    .placeholder(R.mipmap.icon_head)
                                    .error(R.mipmap.icon_head);
                            Glide.with(mContext).load(avatar).apply(options).into(imgHead);
                        }
                    }
                    //订单信息
                    List<MessageBean.DataBeanX.DataBean.OrderDataBean> order_data = dataBean.getOrder_data();
                    // A new LinearLayoutManager is set on every bind, even when order_data is
                    // null. With null order_data, no adapter is attached in that bind.
                    RecyclerView recyclerView = holder.getView(R.id.recycle);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    if (order_data != null) {
                        // Each bind builds a new MessageOneAdapter over order_data with
                        // item_message_two rows, which replaces the nested list's previous
                        // adapter.
                        MessageOneAdapter orderAdapter = new MessageOneAdapter(R.layout.item_message_two, order_data);
                        recyclerView.setAdapter(orderAdapter);
                    }
                }
                break;
            case MultipleItem.IMG://线下消息
                MessageBean.DataBeanX.DataBean dataBean1 = item.getDataBean();
                if (dataBean1 != null) {
                    MessageBean.DataBeanX.DataBean.UserBean user = dataBean1.getUser();
                    // Offline rows get a fixed title, unlike TEXT rows, where the title depends on
                    // status.
                    holder.setText(R.id.te_title, "线下消费");
                    if (user != null) {
                        String nickname = user.getNickname();
                        if (nickname != null) {
                            holder.setText(R.id.te_name, nickname);
                        }
                        String avatar = user.getAvatar();  //头像
                        ImageView imgHead = holder.getView(R.id.img_head);
                        if (avatar != null) {
                            RequestOptions options = RequestOptions
                                    .circleCropTransform()
                                    .placeholder(R.mipmap.icon_head)
                                    .error(R.mipmap.icon_head);
                            Glide.with(mContext).load(avatar)
                                    .apply(options).into(imgHead);
                        }
                    }
                    String created_at = dataBean1.getCreated_at();  //时间
                    if (created_at != null) {
                        holder.setText(R.id.te_time, "下单时间：" + created_at);
                    }
                    String amount = dataBean1.getAmount();   //钱数
                    if (amount != null) {
                        // The amount is wrapped in fixed text, so "58" shows as "到店支付58元".
                        holder.setText(R.id.te_money, "到店支付" + amount + "元");
                    }
                }
                break;
        }
    }

}
