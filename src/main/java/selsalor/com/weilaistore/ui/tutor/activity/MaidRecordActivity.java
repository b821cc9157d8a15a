/*
 * Shows a list screen. After the layout and view fields are bound, initView sets the toolbar
 * title, gives the RecyclerView a vertical LinearLayoutManager and fills it through
 * MaidRecordAdapter with a fixed list of three entries, one row each. The back arrow closes the
 * screen.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.MaidRecordAdapter;
import selsalor.com.weilaistore.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MaidRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;
    private List<String> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maid_record);
        // This must run after setContentView so the @BindView fields find their views, and before
        // initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //设置标题
        toolbarTitle.setText(R.string.maid_record);
        //recycleView设置
        recycle.setLayoutManager(new LinearLayoutManager(this));
        //模拟数据
        mData.add("");
        mData.add("");
        mData.add("");
        // The adapter is given mData and item_maid_record as its row layout, so the three entries
        // added above give three rows.
        MaidRecordAdapter adapter = new
                MaidRecordAdapter(R.layout.item_maid_record, mData);
        recycle.setAdapter(adapter);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
