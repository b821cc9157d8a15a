/*
 * Binds review entries into rows: the reviewer's circle-cropped avatar and nickname, the star
 * rating, the text, the time and a spec line built from the reviewed goods. Each field is written
 * only when its value is non-null, so a null field leaves that view as it already was.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.EvaluateBean;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 单独评论列表
 * <p>
 */
public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean.DataBean, BaseViewHolder> {

    /**
     * Starts with no data; the list is supplied later through the base adapter's data methods.
     */
    public EvaluateAdapter(int layoutResId) {
        super(layoutResId);
    }

    public EvaluateAdapter(int layoutResId, @Nullable List<EvaluateBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean.DataBean item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        EvaluateBean.DataBean.UsersBean users = item.getUsers();
        if (users != null) {
            String avatar = users.getAvatar();
            if (avatar != null) {
                // Circle-crops the avatar and uses icon_head as both the placeholder and the error
                // image, so a slow or failed load still shows the default head.
                RequestOptions options = RequestOptions
                        .circleCropTransform()
                        .placeholder(R.mipmap.icon_head)
                        .error(R.mipmap.icon_head);
                Glide.with(mContext).load(avatar).apply(options).into(imgHead);
            }
            String nickname = users.getNickname();//昵称
            if (nickname != null) {
                helper.setText(R.id.te_name,nickname);
            }
        }
        MaterialRatingBar ratingBar = helper.getView(R.id.stars);
        String evaluation_star = item.getEvaluation_star();//星级
        if (evaluation_star != null) {
            // evaluation_star must parse as a float: "4.5" sets four and a half stars, while a
            // non-numeric string makes Float.parseFloat throw NumberFormatException.
            ratingBar.setRating(Float.parseFloat(evaluation_star));
        }
        String content = item.getContent();
        if (content != null) {
            helper.setText(R.id.te_content,content);
        }
        String created_at = item.getCreated_at();
        if (created_at != null) {
            helper.setText(R.id.te_time,created_at);
        }
        // A review without goods leaves te_spec untouched.
        EvaluateBean.DataBean.GoodsBean goods = item.getGoods();
        if (goods!=null){
            String goods_name = goods.getGoods_name();
            String spec_name = goods.getSpec_name();
            // One non-null part is enough to set the spec line; a null part shows empty. For
            // example, spec_name "500g" and goods_name "Tea" give "规格:【500g】Tea".
            if (goods_name!=null||spec_name!=null){
                String spec="规格:【"+(spec_name==null?"":spec_name)+"】"+(goods_name==null?"":goods_name);
                helper.setText(R.id.te_spec,spec);
            }
        }
    }

}
