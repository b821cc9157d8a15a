/*
 * Binds wallet log entries into rows. amount and updated_at are copied as text, status and style
 * together choose the te_type label, and type chooses the icon and the te_payment label. For type
 * "1", style decides whether te_payment names the withdrawal channel from out_type or the transfer
 * direction from store_type and store.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.WalletBean;

import java.util.List;

/**
 * 我的钱包列表
 * <p>
 */
public class MyWalletAdapter extends BaseQuickAdapter<WalletBean.DataBeanX.LogBean.DataBean, BaseViewHolder> {

    public MyWalletAdapter(int layoutResId, @Nullable List<WalletBean.DataBeanX.LogBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.DataBeanX.LogBean.DataBean item) {

        String amount = item.getAmount();
        if (amount != null) {
            helper.setText(R.id.te_money, amount);
        }
        String updated_at = item.getUpdated_at();
        if (updated_at != null) {
            helper.setText(R.id.te_time, updated_at);
        }
        // Status 1 gives a "成功" label and status 0 a "审核中" label. Style 1 is withdrawal, 2 is
        // transfer and any other value is sync, so status 0 with style 2 shows "转账审核中". Any other
        // status leaves te_type unchanged.
        int status = item.getStatus();
        int style = item.getStyle();
        if (status == 1) {
            if (style == 1) {
                helper.setText(R.id.te_type,"提现成功");
            }else if (style == 2) {
                helper.setText(R.id.te_type,"转账成功");
            }else {
                helper.setText(R.id.te_type,"同步成功");
            }
        } else if (status == 0) {
            if (style == 1) {
                helper.setText(R.id.te_type,"提现审核中");
            }else if (style == 2) {
                helper.setText(R.id.te_type,"转账审核中");
            }else {
                helper.setText(R.id.te_type,"同步审核中");
            }
        }

        String type = item.getType();
        int out_type = item.getOut_type();
        int store_type = item.getStore_type();
        String store = item.getStore();
        // type is compared as the strings "1", "2" and "3". A null type or any other value leaves
        // both the icon and te_payment unchanged.
        if (type!=null){
            if (type.equals("1")){
                helper.setImageResource(R.id.img_head,R.mipmap.ic_jiaoyi);
                if (style == 1) {
                    // out_type 1, 2 and 3 name WeChat, Alipay and bank card. Any other value
                    // leaves te_payment unchanged.
                    if (out_type==1){
                        helper.setText(R.id.te_payment,"微信");
                    }else if (out_type==2){
                        helper.setText(R.id.te_payment,"支付宝");
                    }else if (out_type==3){
                        helper.setText(R.id.te_payment,"银行卡");
                    }
                }else if (style == 2) {
                    // This default label is overwritten when store is non-null and store_type is 1
                    // ("转入" plus store) or 2 ("来自" plus store). For example, store_type 2 with
                    // store "Shop A" shows "来自Shop A".
                    helper.setText(R.id.te_payment,"转账成功");
                    if (store_type==1){
                        if (store!=null){
                            helper.setText(R.id.te_payment,"转入"+store);
                        }

                    }else if (store_type==2){
                        if (store!=null){
                            helper.setText(R.id.te_payment,"来自"+store);
                        }
                    }
                }
            }else if (type.equals("2")){
                helper.setImageResource(R.id.img_head,R.mipmap.ic_daijin);
                helper.setText(R.id.te_payment,"同步");
            }else if (type.equals("3")){
                helper.setImageResource(R.id.img_head,R.mipmap.ic_xiaofei);
                helper.setText(R.id.te_payment,"同步");
            }
        }


    }
}
