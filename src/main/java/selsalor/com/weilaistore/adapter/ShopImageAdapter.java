/*
 * Displays a product's album images one per row, loading each row's content URL with Glide into
 * the fiv image view.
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

/**
 * 类的描述: 商品图片适配器
 */


public class ShopImageAdapter extends BaseQuickAdapter<ShopBean.DataBean.AlbumBean, BaseViewHolder> {
    public ShopImageAdapter(int layoutResId, @Nullable List<ShopBean.DataBean.AlbumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean.AlbumBean item) {
        // The delete icon is hidden on every bind, so rows are view-only. A null content leaves
        // the image view unchanged.
        helper.setVisible(R.id.iv_del, false);
        String content = item.getContent();
        if (content != null) {
            ImageView fiv = helper.getView(R.id.fiv);
            Glide.with(mContext).load(content).into(fiv);
        }
    }
}
