/*
 * Shows a four-tab screen. onCreate sets the layout and binds the annotated views, then initView
 * hands the tab views and a page factory to TabPager, which ties them to the ViewPager. Clicks on
 * back, search and the toolbar's right text go through onViewClicked, which finishes the screen or
 * opens SearchActivity or ReleaseActivitiesActivity.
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
import selsalor.com.weilaistore.ui.store.fragments.home.child.manager.ManagerAllFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.manager.ManagerOneFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.manager.ManagerThreeFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.manager.ManagerTwoFragment;
import selsalor.com.weilaistore.view.TabPager;

/**
 * 活动管理: tabs 全部 / 待审核 / 已上架 / 已下架 over the activity fragments, plus search and publish
 * entries.
 */
public class ActivityManagerActivity extends BaseActivity {

    /**
     * The bound fields are package-visible, not private, so the binding class can assign them
     * directly.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.te_search)
    TextView teSearch;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.te_all)
    TextView teAll;
    @BindView(R.id.te_one)
    TextView teOne;
    @BindView(R.id.te_two)
    TextView teTwo;
    @BindView(R.id.te_three)
    TextView teThree;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in it and throws
        // for any required id it cannot find.
        setContentView(R.layout.activity_activity_manager);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The array order is the tab order and must match the positions below, 0 to 3.
        tabs = new TextView[]{teAll, teOne, teTwo, teThree};
        TabPager.bind(getSupportFragmentManager(), viewPager, tabs, new TabPager.Pages() {
            @Override
            public Fragment page(int position) {
                switch (position) {
                    case 0:
                        return ManagerAllFragment.newInstance("", "");
                    case 1:
                        return ManagerOneFragment.newInstance("", "");
                    case 2:
                        return ManagerTwoFragment.newInstance("", "");
                    // default covers position 3 and any other value, so an out-of-range position
                    // still yields a ManagerThreeFragment.
                    default:
                        return ManagerThreeFragment.newInstance("", "");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.te_search, R.id.toolbar_right})
    public void onViewClicked(View view) {
        // An id outside the three cases does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.te_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.toolbar_right:
                //发布活动（无id即新建）
                startActivity(new Intent(this, ReleaseActivitiesActivity.class));
                break;
        }
    }
}
