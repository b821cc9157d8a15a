/*
 * Shows image entries from the server in list rows. Each row registers iv_del as a child-click
 * target, and the entry's content string is loaded into fiv with Glide as the image source.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.ImageListBean;

import java.util.List;

/**
 * 图片显示列表
 * <p>
 */
public class ExhibitionImageAdapter extends BaseQuickAdapter<ImageListBean.DataBean, BaseViewHolder> {

    public ExhibitionImageAdapter(int layoutResId, @Nullable List<ImageListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageListBean.DataBean item) {
        holder.addOnClickListener(R.id.iv_del);

        // A null content skips the load, so fiv keeps whatever image it already held.
        String content = item.getContent();
        if (content != null) {
            ImageView imageView = holder.getView(R.id.fiv);
            Glide.with(mContext).load(content).into(imageView);
        }
    }
}
