/*
 * Binds a two-level category picker. Each row shows a top-level category name and nests a
 * SelectMall1Adapter list of its sub-categories. Tapping a sub-category posts a SelectMallEvent
 * with its id and name on the default EventBus, so registered subscribers receive the choice
 * rather than this adapter acting on it.
 */
package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.MallBean;
import selsalor.com.weilaistore.event.SelectMallEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMallAdapter extends BaseQuickAdapter<MallBean.DataBean, BaseViewHolder> {
    public SelectMallAdapter(int layoutResId, @Nullable List<MallBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.DataBean item) {
        String name = item.getName();
        if (name != null) {
            helper.setText(R.id.te_title, name);
        }
        RecyclerView rv = helper.getView(R.id.recycle);
        // The layout manager is set even when sub is null; in that case the nested list gets no
        // new adapter.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        final List<MallBean.DataBean.SubBean> sub = item.getSub();
        if (sub != null) {
            SelectMall1Adapter subAdapter = new SelectMall1Adapter(R.layout.item_adjustment, sub);
            rv.setAdapter(subAdapter);
            subAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same sub list the nested adapter displays, so it maps
                    // directly to the tapped entry.
                    int classId = sub.get(position).getId();
                    String name = sub.get(position).getName();
                    EventBus.getDefault().post(new SelectMallEvent(classId, name));
                }
            });
        }
    }
}
