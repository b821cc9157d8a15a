package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.ClassManagerBean;

import java.util.List;

/*********************
 *  描述：分类管理适配器
 ********************/
public class ClassManagerAdapter extends BaseQuickAdapter<ClassManagerBean.DataBean, BaseViewHolder> {
    public ClassManagerAdapter(int layoutResId, @Nullable List<ClassManagerBean.DataBean> data) {
        super(layoutResId, data);
    }
    /**
     * Delete and edit are reported as child clicks, so the handler tells them apart by view id.
     */
    @Override
    protected void convert(BaseViewHolder helper, ClassManagerBean.DataBean item) {
        helper.addOnClickListener(R.id.img_del);
        helper.addOnClickListener(R.id.img_edit);
        String name = item.getName();
        // A null name leaves the title as last bound.
        if (name!=null){
            helper.setText(R.id.te_title,name);
        }
    }
}
