/*
 * Connects an ActivityManagerActivity's views to that activity's fields and sends taps on iv_back,
 * te_search and toolbar_right to its single onViewClicked, which must tell them apart by view id.
 * The constructor finds each id under a root view, casts it to the field's type and stores it on
 * the target. unbind later clears those fields and detaches the three click listeners, and it can
 * run only once.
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

public class ActivityManagerActivity_ViewBinding implements Unbinder {
  private ActivityManagerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; clickTeSearch and clickToolbarRight
   * serve the same purpose for their views.
   */
  private View clickIvBack;

  private View clickTeSearch;

  private View clickToolbarRight;

  @UiThread
  public ActivityManagerActivity_ViewBinding(ActivityManagerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityManagerActivity_ViewBinding(final ActivityManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent; castView then throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    // DebouncingOnClickListener drops further clicks until a runnable it posts to the view
    // re-enables it, so rapid repeated taps reach onViewClicked once.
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
    // These views get no click handling, so lookup and cast happen in one call.
    target.teAll = Utils.findRequiredViewAsType(source, R.id.te_all, "field 'teAll'", TextView.class);
    target.teOne = Utils.findRequiredViewAsType(source, R.id.te_one, "field 'teOne'", TextView.class);
    target.teTwo = Utils.findRequiredViewAsType(source, R.id.te_two, "field 'teTwo'", TextView.class);
    target.teThree = Utils.findRequiredViewAsType(source, R.id.te_three, "field 'teThree'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityManagerActivity target = this.target;
    // A second call throws here, because the stored target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.ivBack = null;
    target.teSearch = null;
    target.toolbarRight = null;
    target.teAll = null;
    target.teOne = null;
    target.teTwo = null;
    target.teThree = null;
    target.viewPager = null;

    // The anonymous listeners capture the target, so they are removed from the views before the
    // view references are dropped.
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickTeSearch.setOnClickListener(null);
    clickTeSearch = null;
    clickToolbarRight.setOnClickListener(null);
    clickToolbarRight = null;
  }
}
