/*
 * Shows the goods management screen: three tab labels joined to a ViewPager by TabPager.bind, with
 * a page factory that creates the fragment for each position. The back button finishes the screen,
 * te_search opens SearchListActivityActivity, and toolbar_right opens EditCommodityActivity with
 * no extras, which per the existing note means creating a new item.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.ui.store.fragments.home.child.commodiy.LowerFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.commodiy.SellFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.commodiy.ToExamineFragment;
import selsalor.com.weilaistore.view.TabPager;

/**
 * 商品管理: tabs 出售中 / 已下架 / 审核中 over the goods fragments, plus search and create entries.
 */
public class CommodityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.te_search)
    TextView teSearch;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.te_sell)
    TextView teSell;
    @BindView(R.id.te_lower)
    TextView teLower;
    @BindView(R.id.te_examine)
    TextView teExamine;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Listed in the same order as the cases in page(): teSell, then teLower, then teExamine.
     */
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Filled after ButterKnife.bind, since the TextViews are null before that call.
        tabs = new TextView[]{teSell, teLower, teExamine};
        TabPager.bind(getSupportFragmentManager(), viewPager, tabs, new TabPager.Pages() {
            @Override
            public Fragment page(int position) {
                switch (position) {
                    case 0:
                        // SellFragment and LowerFragment both receive two empty strings as
                        // arguments.
                        return SellFragment.newInstance("", "");
                    case 1:
                        return LowerFragment.newInstance("", "");
                    default:
                        // Position 2, and any index past it, gets a ToExamineFragment.
                        return ToExamineFragment.newInstance();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.te_search, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.te_search:
                startActivity(new Intent(this, SearchListActivityActivity.class));
                break;
            case R.id.toolbar_right:
                //上传商品（无id即新建）
                startActivity(new Intent(this, EditCommodityActivity.class));
                break;
        }
    }
}
