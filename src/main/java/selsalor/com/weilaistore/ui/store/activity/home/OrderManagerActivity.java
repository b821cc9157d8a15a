package selsalor.com.weilaistore.ui.store.activity.home;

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
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderFourFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderOneFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderThreeFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderTwoFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderWholeFragment;

/**
 * 订单管理: tabs 全部 / 待发货 / 配送中 / 待退款 / 已完成 over the merchant order fragments.
 */
public class OrderManagerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.te_all)
    TextView teAll;
    @BindView(R.id.te_one)
    TextView teOne;
    @BindView(R.id.te_two)
    TextView teTwo;
    @BindView(R.id.te_three)
    TextView teThree;
    @BindView(R.id.te_four)
    TextView teFour;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tabs = new TextView[]{teAll, teOne, teTwo, teThree, teFour};
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return OrderWholeFragment.newInstance("", "");
                    case 1:
                        return OrderOneFragment.newInstance("", "");
                    case 2:
                        return OrderTwoFragment.newInstance("", "");
                    case 3:
                        return OrderThreeFragment.newInstance("", "");
                    default:
                        return OrderFourFragment.newInstance("", "");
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

    @OnClick({R.id.iv_back, R.id.te_all, R.id.te_one, R.id.te_two, R.id.te_three, R.id.te_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.te_all:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.te_one:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.te_two:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.te_three:
                viewPager.setCurrentItem(3, false);
                break;
            case R.id.te_four:
                viewPager.setCurrentItem(4, false);
                break;
        }
    }
}
