/*
 * Finds the revenue record screen's seven widgets under a root view and stores them in the target
 * activity's fields, failing with the field name if an id is missing or a view has the wrong
 * class. Only the back icon gets a click listener, which calls target.onViewClicked() with no
 * argument, so that method must stay parameterless. unbind may run once; it clears the fields and
 * the listener, and a second call throws.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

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

import selsalor.com.weilaistore.R;

public class RevenueRecordActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; null after unbind, which makes a second unbind throw.
   */
  private RevenueRecordActivity target;

  /**
   * Back icon kept only so unbind can remove its click listener.
   */
  private View view2131230993;

  @UiThread
  public RevenueRecordActivity_ViewBinding(RevenueRecordActivity target) {
    // Searches the whole window from its decor view, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueRecordActivity_ViewBinding(final RevenueRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230993 = view;
    // Debouncing drops a second tap that arrives while the first is still being handled, so finish
    // is not triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teMoney = Utils.findRequiredViewAsType(source, R.id.te_money, "field 'teMoney'", TextView.class);
    target.teType = Utils.findRequiredViewAsType(source, R.id.te_type, "field 'teType'", TextView.class);
    // The remaining views are bound without listeners.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the field be cleared first, so a repeated unbind fails on the null check.
    RevenueRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Using any of these fields after unbind throws NullPointerException.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.teMoney = null;
    target.teType = null;
    target.cl = null;
    target.recycle = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
