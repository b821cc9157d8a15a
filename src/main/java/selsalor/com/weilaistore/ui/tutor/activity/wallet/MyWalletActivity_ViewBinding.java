/*
 * Connects MyWalletActivity's annotated fields to the views in its layout and sends their clicks
 * to onViewClicked. The one-argument constructor searches the activity's decor view. The
 * two-argument one looks up each id under source, casts it to the field's type and stores it in
 * target. Seven clickable views get a DebouncingOnClickListener that forwards to
 * target.onViewClicked and are also kept in fields here, so unbind can remove their listeners
 * after clearing every target field.
 */
package selsalor.com.weilaistore.ui.tutor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private MyWalletActivity target;

  /**
   * Holds the iv_back view so unbind can remove its click listener. The six fields below do the
   * same for te_one, te_two, te_put, te_transfer, te_synchronization and te_three, in that order.
   */
  private View view2131230993;

  private View view2131231249;

  private View view2131231301;

  private View view2131231267;

  private View view2131231299;

  private View view2131231291;

  private View view2131231292;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches the whole window content, so every bound id must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, naming the field in the error.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230993 = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, then forwards the rest to the activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.te_one, "field 'teOne' and method 'onViewClicked'");
    target.teOne = Utils.castView(view, R.id.te_one, "field 'teOne'", TextView.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_two, "field 'teTwo' and method 'onViewClicked'");
    target.teTwo = Utils.castView(view, R.id.te_two, "field 'teTwo'", TextView.class);
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields typed as plain View need no cast and get no listener.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.teMoney = Utils.findRequiredViewAsType(source, R.id.te_money, "field 'teMoney'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.te_put, "field 'tePut' and method 'onViewClicked'");
    target.tePut = Utils.castView(view, R.id.te_put, "field 'tePut'", TextView.class);
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_transfer, "field 'teTransfer' and method 'onViewClicked'");
    target.teTransfer = Utils.castView(view, R.id.te_transfer, "field 'teTransfer'", TextView.class);
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_synchronization, "field 'teSynchronization' and method 'onViewClicked'");
    target.teSynchronization = Utils.castView(view, R.id.te_synchronization, "field 'teSynchronization'", TextView.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.teType = Utils.findRequiredViewAsType(source, R.id.te_type, "field 'teType'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.te_three, "field 'teThree' and method 'onViewClicked'");
    target.teThree = Utils.castView(view, R.id.te_three, "field 'teThree'", TextView.class);
    view2131231292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.teOne = null;
    target.teTwo = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.teMoney = null;
    target.cl = null;
    target.tePut = null;
    target.teTransfer = null;
    target.teSynchronization = null;
    target.recycle = null;
    target.teType = null;
    target.toolbarRight = null;
    target.teThree = null;
    target.viewThree = null;
    target.smallLabel = null;

    // Removing each listener drops its reference to target, so these views no longer call back
    // into the activity.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
  }
}
