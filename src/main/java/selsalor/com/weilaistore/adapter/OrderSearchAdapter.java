/*
 * Binds merchant order search results in the same row layout as the order list: total, shipping
 * fee, pay serial, a status label with buttons chosen by status, and a nested goods list drawn by
 * OrderSearchGoodsAdapter. Button taps reach the owning screen through the base adapter's
 * child-click listener. A tap on a goods row opens TakeDetailsActivity with the order id. Status
 * codes follow pickup-and-return meanings, so code 2 here reads awaiting pickup.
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
import selsalor.com.weilaistore.bean.OrderSearchList;
import selsalor.com.weilaistore.ui.store.activity.home.TakeDetailsActivity;

import java.util.List;

/**
 * 类的描述: 商家订单搜索适配器
 */


public class OrderSearchAdapter extends BaseQuickAdapter<OrderSearchList.DataBeanX.DataBean, BaseViewHolder> {
    public OrderSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderSearchAdapter(int layoutResId, @Nullable List<OrderSearchList.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchList.DataBeanX.DataBean item) {
        RecyclerView rv = helper.getView(R.id.recycle);
        // Registered on every bind. te_order_out reads pickup for status 2 and return for status
        // 5, so a handler tells the two apart by the item's status.
        helper.addOnClickListener(R.id.te_order_evaluate);
        helper.addOnClickListener(R.id.te_order_out);
        helper.addOnClickListener(R.id.te_order_details);
        String total_fee = item.getTotal_fee();
        // Null fields are skipped and the view keeps its existing text. A shipping_fee of "5.00"
        // renders (含运费:￥5.00).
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

        // The evaluate button is hidden in every handled status. The out button shows only for 2
        // and 5, and details shows for all four. Codes outside 2, 3, 5 and 6 leave label and
        // visibility unchanged.
        switch (item.getStatus()) {
            case 3://已完成
                helper.setText(R.id.te_type, "已完成");
                teOderEvaluate.setVisibility(View.GONE);
                teOrderOut.setVisibility(View.GONE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_details, "查看详情");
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
            case 6://已退货
                helper.setText(R.id.te_type, "已退货");
                teOderEvaluate.setVisibility(View.GONE);
                teOrderOut.setVisibility(View.GONE);
                teOderDetails.setVisibility(View.VISIBLE);
                helper.setText(R.id.te_order_details, "查看详情");
                break;
        }
        List<OrderSearchList.DataBeanX.DataBean.GoodsBean> goods = item.getGoods();
        // Only a non-null goods list gets a new layout manager and adapter. The order id is
        // captured as a final local, so every goods row opens the same order regardless of
        // position.
        if (goods != null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            OrderSearchGoodsAdapter goodsAdapter = new OrderSearchGoodsAdapter(R.layout.item_store_order_one, goods);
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
