/*
 * Connects AddSpecificationsActivity to its layout: each bound field is looked up by id in the
 * source view and cast to its declared type. The back, add and confirm views also get click
 * listeners that forward to onViewClicked. unbind clears those fields and listeners and can
 * succeed only once.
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

public class AddSpecificationsActivity_ViewBinding implements Unbinder {
  private AddSpecificationsActivity target;

  private View ivBackView;

  private View toolbarRightView;

  private View teConfrimView;

  @UiThread
  public AddSpecificationsActivity_ViewBinding(AddSpecificationsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpecificationsActivity_ViewBinding(final AddSpecificationsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message; the
    // view is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already passed on,
    // which limits repeated taps reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.te_confrim, "field 'teConfrim' and method 'onViewClicked'");
    target.teConfrim = Utils.castView(view, R.id.te_confrim, "field 'teConfrim'", TextView.class);
    teConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpecificationsActivity target = this.target;
    // A null target means unbind already ran; target is cleared right after this check, so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.recycle = null;
    target.teConfrim = null;

    // Listeners are removed from the kept views so that they no longer hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    teConfrimView.setOnClickListener(null);
    teConfrimView = null;
  }
}
