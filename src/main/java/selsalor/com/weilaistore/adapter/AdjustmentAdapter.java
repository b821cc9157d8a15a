package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.BrandBean;

import java.util.List;

/*********************
 *  描述：店铺调整适配器
 ********************/
public class AdjustmentAdapter extends BaseQuickAdapter<BrandBean.DataBean, BaseViewHolder> {
    public AdjustmentAdapter(int layoutResId, @Nullable List<BrandBean.DataBean> data) {
        super(layoutResId, data);
    }
    /**
     * te_content is both the label and the click target, so the child click fires on the text.
     */
    @Override
    protected void convert(BaseViewHolder helper, BrandBean.DataBean item) {
        String name = item.getName();
        // A null name leaves the text as last bound.
        if (name!=null){
            helper.setText(R.id.te_content,name);
        }
        helper.addOnClickListener(R.id.te_content);
    }
}
