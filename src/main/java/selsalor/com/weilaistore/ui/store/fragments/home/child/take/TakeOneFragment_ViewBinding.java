/*
 * Fills TakeOneFragment.recycleTakeAll and smartRefresh from the views with ids recycle_take_all
 * and smart_refresh in the given root. unbind empties both fields again.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child.take;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

public class TakeOneFragment_ViewBinding implements Unbinder {
  private TakeOneFragment target;

  @UiThread
  public TakeOneFragment_ViewBinding(TakeOneFragment target, View source) {
    this.target = target;

    // Each required lookup fails with IllegalStateException, naming the quoted field, when the
    // view is absent or not of the expected class.
    target.recycleTakeAll = Utils.findRequiredViewAsType(source, R.id.recycle_take_all, "field 'recycleTakeAll'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOneFragment target = this.target;
    // Since target is nulled on the first unbind, any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleTakeAll = null;
    target.smartRefresh = null;
  }
}
