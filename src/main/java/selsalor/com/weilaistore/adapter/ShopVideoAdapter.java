/*
 * Binds each shop video entry into a list row: the delete icon is hidden, and the entry's content
 * string is loaded by Glide as an image path into the row's image view.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.ShopBean;

import java.util.List;

public class ShopVideoAdapter extends BaseQuickAdapter<ShopBean.DataBean.VideoBean, BaseViewHolder> {

    public ShopVideoAdapter(int layoutResId, @Nullable List<ShopBean.DataBean.VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean.VideoBean item) {

        // The delete icon is hidden on every bind, before the null check, so rows never show it.
        helper.setVisible(R.id.iv_del, false);
        String path = item.getContent();
        if (path == null) {
            return;
        } else {
            ImageView imageView = helper.getView(R.id.fiv);
            Glide.with(mContext).load(path).into(imageView);
        }
    }
}
