/*
 * Binds the destination-picker views into SelectApyActivity's fields and routes clicks on ivBack,
 * teWx and teAli to its single onViewClicked handler. The constructor must run on the UI thread
 * after setContentView, and every lookup throws if an id is missing or has the wrong type. The
 * RecyclerView is only looked up here, since its item clicks are set on the adapter in the
 * activity. unbind clears the fields and the three listeners, and it works only once.
 */
package selsalor.com.weilaistore.ui.tutor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class SelectApyActivity_ViewBinding implements Unbinder {
  private SelectApyActivity target;

  /**
   * These click views are held here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View ivBackClick;
  private View teWxClick;
  private View teAliClick;

  @UiThread
  public SelectApyActivity_ViewBinding(SelectApyActivity target) {
    // The window's decor view is used as the root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectApyActivity_ViewBinding(final SelectApyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // teWx and teAli are plain TextViews made clickable here; the handler picks the out_type by
    // their ids.
    view = Utils.findRequiredView(source, R.id.te_wx, "field 'teWx' and method 'onViewClicked'");
    target.teWx = Utils.castView(view, R.id.te_wx, "field 'teWx'", TextView.class);
    teWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_ali, "field 'teAli' and method 'onViewClicked'");
    target.teAli = Utils.castView(view, R.id.te_ali, "field 'teAli'", TextView.class);
    teAliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recycle gets no listener here, because its item clicks come from the adapter set up in
    // getData.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectApyActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.teWx = null;
    target.teAli = null;
    target.recycle = null;

    // Removing the listeners breaks their hold on target, so the activity can be released.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    teWxClick.setOnClickListener(null);
    teWxClick = null;
    teAliClick.setOnClickListener(null);
    teAliClick = null;
  }
}
