/*
 * Binds the user's bank cards into rows that show the bank name, a masked card number and the card
 * type name. Each is written only when non-null.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.BankListBean;

import java.util.List;

/**
 * 我的银行卡
 * <p>
 */
public class MyCardAdapter extends BaseQuickAdapter<BankListBean.DataBean.BankBean, BaseViewHolder> {

    public MyCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyCardAdapter(int layoutResId, @Nullable List<BankListBean.DataBean.BankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.DataBean.BankBean item) {

        String bank = item.getBank();
        if (bank != null) {
            helper.setText(R.id.te_bank, bank);
        }
        String bank_code = item.getBank_code();
        if (bank_code != null) {
            // Keeps the first four and last three characters and masks the middle with three fixed
            // groups, so "6222021234567890123" becomes "6222 **** **** **** 123". bank_code needs
            // at least four characters, or substring throws StringIndexOutOfBoundsException.
            String codes = bank_code.substring(0, 4)
                    + " " + "****" + " " + "****" + " " + "****" + " " + bank_code.substring(bank_code.length() - 3);
            helper.setText(R.id.te_number, codes);
        }
        String cardTypeName = item.getCardTypeName();
        if (cardTypeName != null) {
            helper.setText(R.id.te_card, cardTypeName);
        }
    }
}
