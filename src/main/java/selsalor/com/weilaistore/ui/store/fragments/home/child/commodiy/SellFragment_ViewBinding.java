/*
 * Looks up recycleSell (a RecyclerView) and smartRefresh (a SmartRefreshLayout) by id in
 * SellFragment's root view and stores them in its fields. unbind sets both back to null.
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

public class SellFragment_ViewBinding implements Unbinder {
  private SellFragment target;

  @UiThread
  public SellFragment_ViewBinding(SellFragment target, View source) {
    this.target = target;

    // If either id is missing or has the wrong view type, the lookup throws IllegalStateException
    // naming the quoted field.
    target.recycleSell = Utils.findRequiredViewAsType(source, R.id.recycle_sell, "field 'recycleSell'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleSell = null;
    target.smartRefresh = null;
  }
}
