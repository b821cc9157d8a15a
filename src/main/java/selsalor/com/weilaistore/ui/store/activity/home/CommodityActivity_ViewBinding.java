/*
 * Wires a CommodityActivity to its layout by looking up each view by id under a root view, storing
 * it in the activity's fields, and attaching click listeners that forward to onViewClicked(View).
 * unbind() undoes this. The binding keeps its own references to the three clickable views, so
 * unbind() can still detach their listeners after the activity's fields are nulled. Construction
 * must come after the activity's content view is set, because every lookup is required and fails
 * otherwise, and unbind() may run only once.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  private CommodityActivity target;

  /**
   * Held apart from target.ivBack so unbind() can still reach the view to remove its listener
   * after that field is cleared.
   */
  private View clickIvBack;

  private View clickTeSearch;

  private View clickToolbarRight;

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message built from this description, if the id is absent,
    // rather than leaving the field null. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    // Each clickable view gets its own debouncing listener, so rapid repeat taps don't each reach
    // the handler. All three pass the tapped view on, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_search, "field 'teSearch' and method 'onViewClicked'");
    target.teSearch = Utils.castView(view, R.id.te_search, "field 'teSearch'", TextView.class);
    clickTeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    clickToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teSell = Utils.findRequiredViewAsType(source, R.id.te_sell, "field 'teSell'", TextView.class);
    target.teLower = Utils.findRequiredViewAsType(source, R.id.te_lower, "field 'teLower'", TextView.class);
    target.teExamine = Utils.findRequiredViewAsType(source, R.id.te_examine, "field 'teExamine'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityActivity target = this.target;
    // Because target is nulled on the first call, a second unbind() fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.teSearch = null;
    target.toolbarRight = null;
    target.teSell = null;
    target.teLower = null;
    target.teExamine = null;
    target.viewPager = null;

    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickTeSearch.setOnClickListener(null);
    clickTeSearch = null;
    clickToolbarRight.setOnClickListener(null);
    clickToolbarRight = null;
  }
}
