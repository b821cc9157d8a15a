/*
 * Hosts five order tabs over a ViewPager. The TabPager.Pages callback supplies a fragment for each
 * page position. onCreate binds views, and then initView passes the fragment manager, pager and
 * tab text views to TabPager.bind. The only click handled here is the back button, which closes
 * the screen.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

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
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderFourFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderOneFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderThreeFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderTwoFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.order.OrderWholeFragment;
import selsalor.com.weilaistore.view.TabPager;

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
    /**
     * Kept as a field once initView has built it from the bound tab text views.
     */
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initView reads the bound tab views and pager.
        initView();
    }

    private void initView() {
        // Listed in the same order as the cases in page() below, starting with teAll, so the array
        // and the switch must change together.
        tabs = new TextView[]{teAll, teOne, teTwo, teThree, teFour};
        TabPager.bind(getSupportFragmentManager(), viewPager, tabs, new TabPager.Pages() {
            @Override
            public Fragment page(int position) {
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
        });
    }

    /**
     * Only the back button is registered, and it finishes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
