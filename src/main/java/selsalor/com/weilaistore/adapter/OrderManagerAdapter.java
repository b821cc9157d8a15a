/*
 * Binds a merchant's order list. Each row shows the total, shipping fee, pay serial, a status
 * label, action buttons chosen by status and a nested goods list drawn by OrderOneManagerAdapter.
 * Button taps reach the owning screen through the base adapter's child-click listener. A tap on
 * any goods row opens OrderDetailsActivity for the whole order. convert runs on every bind and
 * builds a new nested adapter each time.
 */
package selsalor.com.weilaistore.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.OrderListBean;
import selsalor.com.weilaistore.ui.store.activity.home.OrderDetailsActivity;

import java.util.List;

/**
 * 类的描述：商家订单管理适配器
 */

public class OrderManagerAdapter extends BaseQuickAdapter<OrderListBean.DataBeanX.OrderBean.DataBean, BaseViewHolder> {

    public OrderManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderManagerAdapter(int layoutResId, @Nullable List<OrderListBean.DataBeanX.OrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBeanX.OrderBean.DataBean item) {
        RecyclerView rv = helper.getView(R.id.recycle);
        // All three buttons are registered on every bind, whether visible or not. One id carries
        // different labels per status: the evaluate button reads view review, refunded or view
        // logistics. So a handler learns the action from the item's status, not from the id.
        helper.addOnClickListener(R.id.te_order_evaluate);
        helper.addOnClickListener(R.id.te_order_out);
        helper.addOnClickListener(R.id.te_order_details);
        String total_fee = item.getTotal_fee();
        // Each text field is set only when non-null, and a null leaves the view's current text in
        // place. A total_fee of "25.00" reads ￥25.00, and a shipping_fee of "5.00" gives
        // (含运费:￥5.00), meaning shipping included.
        if (total_fee != null) {
            helper.setText(R.id.te_total, "￥" + total_fee);
        }
        String shipping_fee = item.getShipping_fee();
        if (shipping_fee != null) {
            helper.setText(R.id.te_freight, "(含运费:￥" + shipping_fee + ")");
        }
        String pay_sn = item.getPay_sn();
        if (pay_sn != null) {
            helper.setText(R.id.te_order_num, pay_sn);
        }
        TextView teOderEvaluate = helper.getView(R.id.te_order_evaluate);
        TextView teOrderOut = helper.getView(R.id.te_order_out);
        TextView teOderDetails = helper.getView(R.id.te_order_details);

        // Status 1 (awaiting shipment) shows the out button as ship, and 5 (awaiting refund) shows
        // it as agree. Statuses 2 (in delivery), 3 (completed) and 6 (refunded) show the evaluate
        // button instead. The details button is shown in every handled case, and any other code
        // changes neither label nor visibility.
        switch (item.getStatus()) {
            case 3://已完成
                helper.setText(R.id.te_type, "已完成");
                teOderEvaluate.setVisibility(View.VISIBLE);
                teOrderOut.setVisibility(View.GONE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_evaluate, "查看评价");
                helper.setText(R.id.te_order_details, "查看详情");
                break;
            case 1://待发货
                helper.setText(R.id.te_type, "待发货");
                teOderEvaluate.setVisibility(View.GONE);
                teOrderOut.setVisibility(View.VISIBLE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_out, "发货");
                helper.setText(R.id.te_order_details, "查看详情");
                break;
            case 6://已退款
                helper.setText(R.id.te_type, "已退款");
                teOderEvaluate.setVisibility(View.VISIBLE);
                teOrderOut.setVisibility(View.GONE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_evaluate, "已退款");
                helper.setText(R.id.te_order_details, "查看详情");
                break;
            case 2://配送中
                helper.setText(R.id.te_type, "配送中..");
                teOderEvaluate.setVisibility(View.VISIBLE);
                teOrderOut.setVisibility(View.GONE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_evaluate, "查看物流");
                helper.setText(R.id.te_order_details, "查看详情");
                break;
            case 5://待退款
                helper.setText(R.id.te_type, "待退款");
                teOderEvaluate.setVisibility(View.GONE);
                teOrderOut.setVisibility(View.VISIBLE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_out, "同意");
                helper.setText(R.id.te_order_details, "查看详情");
                break;
        }
        List<OrderListBean.DataBeanX.OrderBean.DataBean.GoodsBean> goods = item.getGoods();
        // A null goods list leaves the nested RecyclerView as it was; otherwise a new layout
        // manager and adapter are attached on each bind.
        if (goods != null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            OrderOneManagerAdapter goodsAdapter = new OrderOneManagerAdapter(R.layout.item_store_order_one, goods);
            rv.setAdapter(goodsAdapter);
            // The id is copied into a final local so the anonymous listener can use it. Every
            // goods row of this order opens the same details screen, whatever position was tapped.
            final int order_id = item.getId();//订单Id
            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", order_id);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
