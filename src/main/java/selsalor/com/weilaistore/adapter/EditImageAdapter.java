/*
 * Binds each selected local media item into an upload list row. The row's ll_del control is
 * registered as a child-click target, and the item's path is loaded into the fiv image with Glide.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import selsalor.com.weilaistore.R;

import java.util.List;

/**
 * 上传的图片显示列表
 * <p>
 */
public class EditImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public EditImageAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia item) {
        // Clicks on ll_del go to the OnItemChildClickListener set on this adapter, together with
        // the row position.
        holder.addOnClickListener(R.id.ll_del);

        String path = item.getPath();
        ImageView imageView = holder.getView(R.id.fiv);
        // A null path skips the load, so fiv keeps the image it already held.
        if (path!=null){
            Glide.with(mContext).load(path).into(imageView);
        }
    }
}
