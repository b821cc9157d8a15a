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

  private View clickIvBack;

  private View clickTeAll;

  private View clickTeOne;

  private View clickTeTwo;

  private View clickTeThree;

  private View clickTeFour;

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.te_all, "field 'teAll' and method 'onViewClicked'");
    target.teAll = Utils.castView(view, R.id.te_all, "field 'teAll'", TextView.class);
    clickTeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_one, "field 'teOne' and method 'onViewClicked'");
    target.teOne = Utils.castView(view, R.id.te_one, "field 'teOne'", TextView.class);
    clickTeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_two, "field 'teTwo' and method 'onViewClicked'");
    target.teTwo = Utils.castView(view, R.id.te_two, "field 'teTwo'", TextView.class);
    clickTeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_three, "field 'teThree' and method 'onViewClicked'");
    target.teThree = Utils.castView(view, R.id.te_three, "field 'teThree'", TextView.class);
    clickTeThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_four, "field 'teFour' and method 'onViewClicked'");
    target.teFour = Utils.castView(view, R.id.te_four, "field 'teFour'", TextView.class);
    clickTeFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.teAll = null;
    target.teOne = null;
    target.teTwo = null;
    target.teThree = null;
    target.teFour = null;
    target.viewPager = null;

    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickTeAll.setOnClickListener(null);
    clickTeAll = null;
    clickTeOne.setOnClickListener(null);
    clickTeOne = null;
    clickTeTwo.setOnClickListener(null);
    clickTeTwo = null;
    clickTeThree.setOnClickListener(null);
    clickTeThree = null;
    clickTeFour.setOnClickListener(null);
    clickTeFour = null;
  }
}
