package selsalor.com.weilaistore.ui.store.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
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
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tabs = new TextView[]{teSell, teLower, teExamine};
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return SellFragment.newInstance("", "");
                    case 1:
                        return LowerFragment.newInstance("", "");
                    default:
                        return ToExamineFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.title_bg : R.color.text_black));
        }
    }

    @OnClick({R.id.iv_back, R.id.te_search, R.id.toolbar_right, R.id.te_sell, R.id.te_lower, R.id.te_examine})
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
            case R.id.te_sell:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.te_lower:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.te_examine:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }
}
