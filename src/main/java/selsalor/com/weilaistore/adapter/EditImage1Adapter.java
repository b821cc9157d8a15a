package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import selsalor.com.weilaistore.R;

import java.util.List;

/*********************
 *  描述：编辑器适配器 图片
 ********************/
public class EditImage1Adapter  extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public EditImage1Adapter(int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
    }
    /**
     * ll_del is reported as a child click, so removal is up to the listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        helper.addOnClickListener(R.id.ll_del);
        String path = item.getPath();
        ImageView fiv=helper.getView(R.id.fiv);
        // The path is a local album file. A null path leaves the previous image in place.
        if (path!=null){
            Glide.with(mContext).load(path).into(fiv);//本地相册中选取照片
        }
    }
}
