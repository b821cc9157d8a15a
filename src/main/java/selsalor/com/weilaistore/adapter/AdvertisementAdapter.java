package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.AdvertisementBean;

import java.util.List;

/*********************
 *  描述：广告管理适配器
 ********************/
public class AdvertisementAdapter extends BaseQuickAdapter<AdvertisementBean.DataBeanX.DataBean, BaseViewHolder> {
    public AdvertisementAdapter(int layoutResId) {
        super(layoutResId);
    }
    public AdvertisementAdapter(int layoutResId, @Nullable List<AdvertisementBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }
    /**
     * img_del is reported through the item-child click listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, AdvertisementBean.DataBeanX.DataBean item) {
        helper.addOnClickListener(R.id.img_del);
        ImageView img_fxy=helper.getView(R.id.img_fxy);
        String content = item.getContent();
        // content is loaded as the image source. There is no placeholder, so a null content leaves
        // the previous image.
        if (content!=null){
            Glide.with(mContext).load(content).into(img_fxy);
        }
    }
}
