/*
 * Finds the list's RecyclerView and refresh layout in the fragment's root view and assigns them to
 * its fields, and clears both again on unbind.
 */
package selsalor.com.weilaistore.ui.store.fragments.message.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  @UiThread
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout change
    // shows up at bind time instead of as a later null.
    target.recycleMessage = Utils.findRequiredViewAsType(source, R.id.recycle_message, "field 'recycleMessage'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleMessage = null;
    target.smartRefresh = null;
  }
}
