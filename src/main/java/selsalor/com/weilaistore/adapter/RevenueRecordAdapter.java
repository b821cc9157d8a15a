/*
 * Holds a list of strings for the revenue record rows. convert sets no views, so each row displays
 * only what its layout itself defines.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 类的描述:入账记录适配器
 */


public class RevenueRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RevenueRecordAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
