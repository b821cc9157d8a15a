/*
 * Binds TakeAllFragment's recycleTakeAll RecyclerView and smartRefresh SmartRefreshLayout by id
 * under source. unbind nulls both so the fragment stops referencing views that are gone.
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

public class TakeAllFragment_ViewBinding implements Unbinder {
  private TakeAllFragment target;

  @UiThread
  public TakeAllFragment_ViewBinding(TakeAllFragment target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException quoting the field if recycle_take_all or
    // smart_refresh is missing or has another type.
    target.recycleTakeAll = Utils.findRequiredViewAsType(source, R.id.recycle_take_all, "field 'recycleTakeAll'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeAllFragment target = this.target;
    // A repeat unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleTakeAll = null;
    target.smartRefresh = null;
  }
}
