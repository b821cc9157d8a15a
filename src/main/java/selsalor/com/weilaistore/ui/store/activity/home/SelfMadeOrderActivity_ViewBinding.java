/*
 * Binds the pickup order screen's search bar, four tab texts, pager, refresh layout and list to
 * the activity's fields. The back icon and the search button each get a click listener that
 * forwards the clicked view to the activity's single onViewClicked(View), which switches on the
 * view's id. unbind clears all eleven fields and both listeners. It can run only once, because it
 * sets target to null first.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

public class SelfMadeOrderActivity_ViewBinding implements Unbinder {
  private SelfMadeOrderActivity target;

  /**
   * The back icon is kept so unbind can remove its click listener.
   */
  private View clickIvBack;

  /**
   * The search button is kept for the same reason.
   */
  private View clickTvSearch;

  @UiThread
  public SelfMadeOrderActivity_ViewBinding(SelfMadeOrderActivity target) {
    // Passing the decor view lets the lookup search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfMadeOrderActivity_ViewBinding(final SelfMadeOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The same view variable is reused for the second clickable view. The stored reference in
    // clickTvSearch is what unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    clickTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    // These four tab texts are read by the activity in this order and handed to the pager as its
    // tabs.
    target.teAll = Utils.findRequiredViewAsType(source, R.id.te_all, "field 'teAll'", TextView.class);
    target.teOne = Utils.findRequiredViewAsType(source, R.id.te_one, "field 'teOne'", TextView.class);
    target.teTwo = Utils.findRequiredViewAsType(source, R.id.te_two, "field 'teTwo'", TextView.class);
    target.teThree = Utils.findRequiredViewAsType(source, R.id.te_three, "field 'teThree'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // Each required lookup throws if its id is missing from the layout or the view has a different
    // type, so every one of these views must exist.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfMadeOrderActivity target = this.target;
    // Calling unbind a second time throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llTabs = null;
    target.teAll = null;
    target.teOne = null;
    target.teTwo = null;
    target.teThree = null;
    target.viewPager = null;
    target.smartRefresh = null;
    // All eleven fields are cleared, so the activity keeps no views after unbinding.
    target.recycle = null;

    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    // Removing the listeners ends their hold on the activity, whose target reference was captured
    // in the listeners.
    clickTvSearch.setOnClickListener(null);
    clickTvSearch = null;
  }
}
