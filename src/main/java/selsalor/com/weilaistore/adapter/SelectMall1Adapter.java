/*
 * Binds the second-level category entries that SelectMallAdapter nests inside each top-level row,
 * writing each non-null name into te_content.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.MallBean;

import java.util.List;

public class SelectMall1Adapter extends BaseQuickAdapter<MallBean.DataBean.SubBean, BaseViewHolder> {
    public SelectMall1Adapter(int layoutResId, @Nullable List<MallBean.DataBean.SubBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.DataBean.SubBean item) {
        // Registering te_content for child clicks is what lets SelectMallAdapter's
        // OnItemChildClickListener fire when an entry is tapped.
        helper.addOnClickListener(R.id.te_content);
        String name = item.getName();
        if (name != null) {
            helper.setText(R.id.te_content, name);
        }
    }
}
