/*
 * Connects AdjustmentActivity's @BindView fields and its iv_back click handler to views under a
 * given root, and undoes that in unbind. The constructor looks up each required view and throws
 * with the field's description if one is missing. It routes iv_back clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind clears the fields and that listener, and
 * works once.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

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

public class AdjustmentActivity_ViewBinding implements Unbinder {
  private AdjustmentActivity target;

  private View ivBackView;

  @UiThread
  public AdjustmentActivity_ViewBinding(AdjustmentActivity target) {
    // With no explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustmentActivity_ViewBinding(final AdjustmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teHint = Utils.findRequiredViewAsType(source, R.id.te_hint, "field 'teHint'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustmentActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.teHint = null;
    target.recycle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
