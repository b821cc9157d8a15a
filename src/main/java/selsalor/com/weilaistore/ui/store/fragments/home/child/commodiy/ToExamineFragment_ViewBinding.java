/*
 * Fills ToExamineFragment's recycleSell and smartRefresh from the views with ids recycle_sell and
 * smart_refresh under source. unbind releases both references so the fragment no longer holds its
 * destroyed views.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child.commodiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

public class ToExamineFragment_ViewBinding implements Unbinder {
  private ToExamineFragment target;

  @UiThread
  public ToExamineFragment_ViewBinding(ToExamineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted text when the id is
    // absent or the view is not the expected class.
    target.recycleSell = Utils.findRequiredViewAsType(source, R.id.recycle_sell, "field 'recycleSell'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToExamineFragment target = this.target;
    // After the first unbind, target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleSell = null;
    target.smartRefresh = null;
  }
}
