/*
 * Wires SetTimeActivity's layout to its fields and its click handler. Six views are looked up by
 * id and four go into the activity's fields. Clicks from four views all go to
 * target.onViewClicked, which has to tell them apart by view id. The click views are also kept
 * here so unbind can detach their listeners, clear the fields and refuse a second call.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class SetTimeActivity_ViewBinding implements Unbinder {
  private SetTimeActivity target;

  private View clickIvBack;

  private View clickToolbarRight;

  private View clickLlStart;

  private View clickLlEnd;

  @UiThread
  public SetTimeActivity_ViewBinding(SetTimeActivity target) {
    // The window's decor view is the search root, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTimeActivity_ViewBinding(final SetTimeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException quoting this field and method. castView also
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    clickToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teStart = Utils.findRequiredViewAsType(source, R.id.te_start, "field 'teStart'", TextView.class);
    target.teEnd = Utils.findRequiredViewAsType(source, R.id.te_end, "field 'teEnd'", TextView.class);
    // ll_start and ll_end have no field in the activity. They are held only in clickLlStart and
    // clickLlEnd so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    clickLlStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    clickLlEnd = view;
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
    SetTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.toolbarRight = null;
    target.teStart = null;
    target.teEnd = null;

    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickToolbarRight.setOnClickListener(null);
    clickToolbarRight = null;
    clickLlStart.setOnClickListener(null);
    clickLlStart = null;
    clickLlEnd.setOnClickListener(null);
    clickLlEnd = null;
  }
}
