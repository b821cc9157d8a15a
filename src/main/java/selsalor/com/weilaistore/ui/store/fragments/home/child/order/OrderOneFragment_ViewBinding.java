/*
 * Looks up the order list RecyclerView and the SmartRefreshLayout by id under source and puts them
 * into OrderOneFragment's two fields. unbind clears both.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

public class OrderOneFragment_ViewBinding implements Unbinder {
  private OrderOneFragment target;

  @UiThread
  public OrderOneFragment_ViewBinding(OrderOneFragment target, View source) {
    this.target = target;

    // If recycle_order_all or smart_refresh is missing or of another type, an
    // IllegalStateException quoting the field is thrown.
    target.recycleOrderAll = Utils.findRequiredViewAsType(source, R.id.recycle_order_all, "field 'recycleOrderAll'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOneFragment target = this.target;
    // Because target is set to null on the first call, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleOrderAll = null;
    target.smartRefresh = null;
  }
}
