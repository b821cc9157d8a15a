package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的粉丝
 * <p>
 */
public class MyFansAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Rows show the layout as inflated. convert never reads the String item.
     */
    public MyFansAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
