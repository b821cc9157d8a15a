/*
 * Fills one list row per transaction record. The order type chooses a label and which of two
 * coloured markers shows. Message, creation time and amount are then copied into text views, and
 * the payment label always gets the same fixed text.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.YixiubiBean;

import java.util.List;

public class YixiubiAdapter extends BaseQuickAdapter<YixiubiBean.DataBeanX.RowBean.DataBean, BaseViewHolder> {

    public YixiubiAdapter(int layoutResId, @Nullable List<YixiubiBean.DataBeanX.RowBean.DataBean> data) {
        super(layoutResId, data);
    }

    public YixiubiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YixiubiBean.DataBeanX.RowBean.DataBean item) {
        // A null item is skipped, so the row stays as it was.
        if (item == null) return;
        View view_blue = helper.getView(R.id.view_blue);
        View view_yellow = helper.getView(R.id.view_yellow);

        int order_type = item.getOrder_type();
        // Type 1 shows the blue marker with the 线上 label and type 2 the yellow one with 线下. Any
        // other value changes neither, so a recycled row keeps its previous label and marker.
        switch (order_type){
            case 1:
                helper.setText(R.id.te_type, "线上");
                view_blue.setVisibility(View.VISIBLE);
                view_yellow.setVisibility(View.GONE);
                break;
            case 2:
                helper.setText(R.id.te_type, "线下");
                view_blue.setVisibility(View.GONE);
                view_yellow.setVisibility(View.VISIBLE);
                break;
        }

        String content = item.getMsg();
        // Each null field leaves its text view untouched, so a reused row can still show the
        // previous record's value there.
        if (content != null) {
            helper.setText(R.id.te_content, content);
        }

        String date = item.getCreated_at();
        if (date != null) {
            helper.setText(R.id.te_time, date);
        }

        String money = item.getMoney();
        if (money != null) {
            helper.setText(R.id.te_money, money);
        }

        int type = item.getType();
        helper.setText(R.id.te_payment,"交易币");
    }
}
