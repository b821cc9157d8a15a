/*
 * Lists category names from ClassManagerBean as selectable rows, writing each non-null name into
 * te_content.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.ClassManagerBean;

import java.util.List;

public class ShopSelectAdapter extends BaseQuickAdapter<ClassManagerBean.DataBean, BaseViewHolder> {
    public ShopSelectAdapter(int layoutResId, @Nullable List<ClassManagerBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassManagerBean.DataBean item) {
        String name = item.getName();
        if (name != null) {
            helper.setText(R.id.te_content, name);
        }
        // Registering te_content for child clicks forwards taps, with the row position, to the
        // owning screen's OnItemChildClickListener. A null name leaves the previous text shown.
        helper.addOnClickListener(R.id.te_content);
    }
}
