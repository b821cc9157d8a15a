/*
 * Connects LookLogisticsActivity to its layout. The constructor finds each view by id in the
 * source view, casts it and assigns it to the matching activity field, and routes taps on the back
 * arrow through a debouncing listener to onViewClicked. unbind reverses this by clearing the
 * target, every bound field and the click listener. A second call to unbind throws, because target
 * is already null.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class LookLogisticsActivity_ViewBinding implements Unbinder {
  private LookLogisticsActivity target;

  private View ivBackClickView;

  @UiThread
  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLogisticsActivity_ViewBinding(final LookLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click target, so it is looked up once and kept in
    // ivBackClickView, which lets unbind detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.hintNumber = Utils.findRequiredViewAsType(source, R.id.hint_number, "field 'hintNumber'", TextView.class);
    target.teNumber = Utils.findRequiredViewAsType(source, R.id.te_number, "field 'teNumber'", TextView.class);
    target.hintCompany = Utils.findRequiredViewAsType(source, R.id.hint_company, "field 'hintCompany'", TextView.class);
    target.teCompany = Utils.findRequiredViewAsType(source, R.id.te_company, "field 'teCompany'", TextView.class);
    target.hintExpress = Utils.findRequiredViewAsType(source, R.id.hint_express, "field 'hintExpress'", TextView.class);
    target.teExpress = Utils.findRequiredViewAsType(source, R.id.te_express, "field 'teExpress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLogisticsActivity target = this.target;
    // Guards against a repeated unbind: the first call nulls target, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.hintNumber = null;
    target.teNumber = null;
    target.hintCompany = null;
    target.teCompany = null;
    target.hintExpress = null;
    target.teExpress = null;

    // Detaching the listener drops the reference back to the activity held by the anonymous click
    // callback.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
