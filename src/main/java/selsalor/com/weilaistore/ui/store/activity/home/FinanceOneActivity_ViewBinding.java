/*
 * Binds FinanceOneActivity's indicator views, list and refresh layout into its fields by id, and
 * sends taps on five controls to onViewClicked(View) through one shared debouncing listener.
 * unbind() nulls the fields and then removes the listeners. The five clickable views are held only
 * in this binding, not in activity fields, so these references are unbind()'s only way to reach
 * them. Every lookup is required, so binding must run after the content view is set.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

public class FinanceOneActivity_ViewBinding implements Unbinder {
  private FinanceOneActivity target;

  private View clickIvBack;

  private View clickToolbarRight;

  private View clickTeDaijin;

  private View clickTeFenyong;

  private View clickTeSelect;

  @UiThread
  public FinanceOneActivity_ViewBinding(FinanceOneActivity target) {
    // Searches from the window's decor view, covering the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceOneActivity_ViewBinding(final FinanceOneActivity target, View source) {
    this.target = target;

    // One listener instance serves all five views, and onViewClicked picks the action from the
    // tapped view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Only the method is bound here, so the description names just onViewClicked for the error
    // thrown when the id is missing.
    clickIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickIvBack.setOnClickListener(listener);
    clickToolbarRight = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    clickToolbarRight.setOnClickListener(listener);
    clickTeDaijin = Utils.findRequiredView(source, R.id.te_daijin, "method 'onViewClicked'");
    clickTeDaijin.setOnClickListener(listener);
    clickTeFenyong = Utils.findRequiredView(source, R.id.te_fenyong, "method 'onViewClicked'");
    clickTeFenyong.setOnClickListener(listener);
    clickTeSelect = Utils.findRequiredView(source, R.id.te_select, "method 'onViewClicked'");
    clickTeSelect.setOnClickListener(listener);
    // Bound as plain View with no type check, which is enough for the visibility toggling the
    // activity does.
    target.viewDaijin = Utils.findRequiredView(source, R.id.view_daijin, "field 'viewDaijin'");
    target.viewFenyong = Utils.findRequiredView(source, R.id.view_fenyong, "field 'viewFenyong'");
    target.recycleFinance = Utils.findRequiredViewAsType(source, R.id.recycle_finance, "field 'recycleFinance'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceOneActivity target = this.target;
    // Because target was set to null on the first call, a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDaijin = null;
    target.viewFenyong = null;
    target.recycleFinance = null;
    target.smartRefresh = null;

    // The shared listener captures the activity, so detaching it from each view drops that
    // reference.
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickToolbarRight.setOnClickListener(null);
    clickToolbarRight = null;
    clickTeDaijin.setOnClickListener(null);
    clickTeDaijin = null;
    clickTeFenyong.setOnClickListener(null);
    clickTeFenyong = null;
    clickTeSelect.setOnClickListener(null);
    clickTeSelect = null;
  }
}
