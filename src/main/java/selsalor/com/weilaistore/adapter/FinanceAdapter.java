/*
 * Binds voucher detail records into rows. order_type picks an online or offline label and which of
 * two marker views is visible. msg and created_at fill the text fields, and finance_type picks
 * where the amount comes from and which payment label is shown. Only "2" (voucher, amount from
 * jifen) and "3" (commission, amount from jifen or yixiubi) are handled by the switch.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.FinanceBean;

import java.util.List;

/**
 * 代金券明细
 * <p>
 */
public class FinanceAdapter extends BaseQuickAdapter<FinanceBean.DataBeanX.DataBean, BaseViewHolder> {

    public FinanceAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FinanceAdapter(int layoutResId, @Nullable List<FinanceBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceBean.DataBeanX.DataBean item) {
        View blueview=helper.getView(R.id.view_blue);
        View yellowview=helper.getView(R.id.view_yellow);
        // order_type 1 shows "线上" with view_blue, and 2 shows "线下" with view_yellow. Any other
        // value leaves te_type and both marker views unchanged.
        int order_type = item.getOrder_type();
        if (order_type==1){
            helper.setText(R.id.te_type,"线上");
            blueview.setVisibility(View.VISIBLE);
            yellowview.setVisibility(View.GONE);
        }else if (order_type==2){
            helper.setText(R.id.te_type,"线下");
            blueview.setVisibility(View.GONE);
            yellowview.setVisibility(View.VISIBLE);
        }
        String msg = item.getMsg();
        if (msg!=null){
            helper.setText(R.id.te_content,msg);
        }
        String created_at = item.getCreated_at();//时间
        if (created_at!=null){
            helper.setText(R.id.te_time,created_at);
        }
        String finance_type = item.getFinance_type();
      if (finance_type!=null){

          // Any finance_type other than "2" or "3" leaves te_money and te_payment unchanged.
          switch (finance_type){
              case "2"://代金券
                  // Here jifen is shown as its raw string, unlike case "3", which parses the value
                  // and prints it as a Double.
                  String jifen = item.getJifen();
                  if (jifen!=null){
                      helper.setText(R.id.te_money,jifen);
                  }
                  helper.setText(R.id.te_payment,"代金券");
                  break;
              // Both strings are parsed as numbers, a null or empty one as 0. jifen wins if it is
              // positive, otherwise yixiubi if positive; if neither is positive, te_money is left
              // unchanged. For example, "0" and "12.5" show "12.5".
              case "3":
               String   jifen2   = item.getJifen();
              String yixiubi = item.getYixiubi();
                  // A non-empty string that is not numeric makes Double.parseDouble throw
                  // NumberFormatException. Printing through Double adds ".0" to whole numbers, so
                  // "12" shows as "12.0".
                  Double jifenValue=StringUtils.isEmpty(jifen2)?0.0:Double.parseDouble(jifen2);
                  Double yixiubiValue=StringUtils.isEmpty(yixiubi)?0.0:Double.parseDouble(yixiubi);
                  if (jifenValue>0){
                      helper.setText(R.id.te_money,""+jifenValue);
                  }else if (yixiubiValue>0){
                      helper.setText(R.id.te_money,""+yixiubiValue);
                  }
                  helper.setText(R.id.te_payment,"分佣");
                  break;
          }
      }
    }
}
