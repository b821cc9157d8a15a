/*
 * Binds the mall selection screen's views to the activity's fields: a back icon, a hint text, the
 * toolbar with its title and right text, and a list. Only the back icon gets a click listener,
 * which forwards the clicked view to onViewClicked(View). unbind clears the fields and that
 * listener, and it throws if called a second time.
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

public class SelectMallActivity_ViewBinding implements Unbinder {
  private SelectMallActivity target;

  /**
   * Holds the back icon so unbind can remove its click listener.
   */
  private View view2131230993;

  @UiThread
  public SelectMallActivity_ViewBinding(SelectMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMallActivity_ViewBinding(final SelectMallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teHint = Utils.findRequiredViewAsType(source, R.id.te_hint, "field 'teHint'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // toolbarRight is bound as a plain field here. Unlike the back icon, it gets no click
    // listener.
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all six views.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.teHint = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.recycle = null;

    // This is the only listener set up in the constructor, so it is the only one removed here.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
