/*
 * Binds a merchant's self-pickup orders using the same order bean and row layout as
 * OrderManagerAdapter, but with pickup-and-return status meanings. Goods taps lead to
 * TakeDetailsActivity. Each row shows totals, pay serial, a status label, action buttons chosen by
 * status and a nested goods list drawn by OrderOneManagerAdapter. Button taps go to the owning
 * screen's child-click listener; this adapter only sets their text and visibility.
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
import selsalor.com.weilaistore.ui.store.activity.home.TakeDetailsActivity;

import java.util.List;

public class SelfMadeOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBeanX.OrderBean.DataBean, BaseViewHolder> {
    public SelfMadeOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelfMadeOrderAdapter(int layoutResId, @Nullable List<OrderListBean.DataBeanX.OrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBeanX.OrderBean.DataBean item) {
        RecyclerView rv = helper.getView(R.id.recycle);
        // All three buttons are registered on each bind. te_order_out reads pickup for status 2
        // and return for status 5, and te_order_evaluate reads view review for 3 and refunded for
        // 6. A handler therefore needs the item's status to know the action.
        helper.addOnClickListener(R.id.te_order_evaluate);
        helper.addOnClickListener(R.id.te_order_out);
        helper.addOnClickListener(R.id.te_order_details);
        String total_fee = item.getTotal_fee();
        // A null field skips its setText, leaving the view's current text. A total_fee of "30.00"
        // with a shipping_fee of "0.00" shows ￥30.00 and (含运费:￥0.00).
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

        // Handled codes are 2, 3, 5 and 6. Status 1, which OrderManagerAdapter treats as awaiting
        // shipment, and any other code fall through, leaving label and button visibility
        // unchanged. Details is shown in every handled case.
        switch (item.getStatus()) {
            case 3://已完成
                helper.setText(R.id.te_type, "已完成");
                teOderEvaluate.setVisibility(View.VISIBLE);
                teOrderOut.setVisibility(View.GONE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_details, "查看详情");
                helper.setText(R.id.te_order_evaluate, "查看评价");
                break;
            case 2://待提货
                helper.setText(R.id.te_type, "待提货");
                teOderEvaluate.setVisibility(View.GONE);
                teOrderOut.setVisibility(View.VISIBLE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_out, "提货");
                helper.setText(R.id.te_order_details, "查看详情");
                break;
            case 5://待退货
                helper.setText(R.id.te_type, "待退货");
                teOderEvaluate.setVisibility(View.GONE);
                teOrderOut.setVisibility(View.VISIBLE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_out, "退货");
                helper.setText(R.id.te_order_details, "查看详情");
                break;
            case 6://已退款
                helper.setText(R.id.te_type, "已退款");
                teOderEvaluate.setVisibility(View.VISIBLE);
                teOrderOut.setVisibility(View.GONE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_details, "查看详情");
                helper.setText(R.id.te_order_evaluate, "已退款");
                break;
        }
        List<OrderListBean.DataBeanX.OrderBean.DataBean.GoodsBean> goods = item.getGoods();
        // Only a non-null goods list attaches a new layout manager and adapter. The final order id
        // lets every goods row open the same pickup details, whichever position was tapped.
        if (goods != null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            OrderOneManagerAdapter goodsAdapter = new OrderOneManagerAdapter(R.layout.item_store_order_one, goods);
            rv.setAdapter(goodsAdapter);
            final int order_id = item.getId();//订单Id
            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, TakeDetailsActivity.class);
                    intent.putExtra("order_id", order_id);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
