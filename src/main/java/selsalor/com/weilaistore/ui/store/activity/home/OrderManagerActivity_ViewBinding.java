/*
 * Binds OrderManagerActivity's back button, five tab text views and pager into its fields by id,
 * routing back-button taps to onViewClicked(View) through a debouncing listener. unbind() clears
 * the fields and then removes that listener. Construction throws if any id is missing from the
 * layout, and unbind() throws if called twice.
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

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  /**
   * Held here so unbind() can remove the listener after target.ivBack has been nulled.
   */
  private View clickIvBack;

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back throws with a message naming both the field and the method, rather than
    // leaving ivBack null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teAll = Utils.findRequiredViewAsType(source, R.id.te_all, "field 'teAll'", TextView.class);
    target.teOne = Utils.findRequiredViewAsType(source, R.id.te_one, "field 'teOne'", TextView.class);
    target.teTwo = Utils.findRequiredViewAsType(source, R.id.te_two, "field 'teTwo'", TextView.class);
    target.teThree = Utils.findRequiredViewAsType(source, R.id.te_three, "field 'teThree'", TextView.class);
    target.teFour = Utils.findRequiredViewAsType(source, R.id.te_four, "field 'teFour'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerActivity target = this.target;
    // Nulling target first makes any later unbind() fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.teAll = null;
    target.teOne = null;
    target.teTwo = null;
    target.teThree = null;
    target.teFour = null;
    target.viewPager = null;

    // Detaching the listener drops the reference it captured to the activity.
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
  }
}
