/*
 * Binds an AdvertisementActivity's toolbar views, hint, add row, list and SmartRefreshLayout to
 * its fields, and sends clicks on iv_back and ll_add to its onViewClicked, where one handler
 * separates them by id. The constructor resolves every id under the given root and fails at once
 * on a missing or wrongly typed view. unbind reverses this by nulling the fields and removing both
 * click listeners.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  /**
   * Held so unbind can detach the back button's listener; clickLlAdd does the same for the add
   * row.
   */
  private View clickIvBack;

  private View clickLlAdd;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // Binding against the decor view means setContentView has to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception raised when iv_back is missing or is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    // Clicks pass through DebouncingOnClickListener, which ignores further clicks until a runnable
    // it posts re-enables it.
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
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.teAdd = Utils.findRequiredViewAsType(source, R.id.te_add, "field 'teAdd'", TextView.class);
    // ll_add is both a field and a click source, so it is looked up untyped first and cast
    // separately, which keeps the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    clickLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // castView rejects anything other than a SmartRefreshLayout at this id.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    // Guards against unbinding twice: the stored target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.teHint = null;
    target.imgAdd = null;
    target.teAdd = null;
    target.llAdd = null;
    target.recycle = null;
    target.smartRefresh = null;

    // Listeners are removed before the view references are dropped, so the views stop pointing
    // back at the activity.
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickLlAdd.setOnClickListener(null);
    clickLlAdd = null;
  }
}
