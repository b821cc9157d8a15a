/*
 * Connects TakeDetailsActivity's annotated view fields and its onViewClicked handler to views
 * found by id under a root view. The constructor looks up every view through ButterKnife's Utils,
 * which fails with a message naming the field when an id is missing or a view has the wrong type.
 * The back and action views also get debouncing click listeners that forward to onViewClicked.
 * unbind undoes all of this and may run only once per binding.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class TakeDetailsActivity_ViewBinding implements Unbinder {
  private TakeDetailsActivity target;

  /**
   * References kept only so unbind can remove the two click listeners.
   */
  private View ivBackClickView;
  private View teOrderEvaluateClickView;

  @UiThread
  public TakeDetailsActivity_ViewBinding(TakeDetailsActivity target) {
    // Uses the window's decor view as the root for looking up views, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeDetailsActivity_ViewBinding(final TakeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This view is looked up as a plain View first, because it serves both as the ivBack field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teType = Utils.findRequiredViewAsType(source, R.id.te_type, "field 'teType'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The field named view is bound without a cast, so any view type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.teFreight = Utils.findRequiredViewAsType(source, R.id.te_freight, "field 'teFreight'", TextView.class);
    target.teTotal = Utils.findRequiredViewAsType(source, R.id.te_total, "field 'teTotal'", TextView.class);
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    target.hintNumber = Utils.findRequiredViewAsType(source, R.id.hint_number, "field 'hintNumber'", TextView.class);
    target.teNumber = Utils.findRequiredViewAsType(source, R.id.te_number, "field 'teNumber'", TextView.class);
    target.hintStarttime = Utils.findRequiredViewAsType(source, R.id.hint_starttime, "field 'hintStarttime'", TextView.class);
    target.teStarttime = Utils.findRequiredViewAsType(source, R.id.te_starttime, "field 'teStarttime'", TextView.class);
    target.hintEndtime = Utils.findRequiredViewAsType(source, R.id.hint_endtime, "field 'hintEndtime'", TextView.class);
    target.teEndtime = Utils.findRequiredViewAsType(source, R.id.te_endtime, "field 'teEndtime'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // The action view is bound the same way as the back arrow: field, stored reference and
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.te_order_evaluate, "field 'teOrderEvaluate' and method 'onViewClicked'");
    target.teOrderEvaluate = Utils.castView(view, R.id.te_order_evaluate, "field 'teOrderEvaluate'", TextView.class);
    teOrderEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.hintMode = Utils.findRequiredViewAsType(source, R.id.hint_mode, "field 'hintMode'", TextView.class);
    target.teMode = Utils.findRequiredViewAsType(source, R.id.te_mode, "field 'teMode'", TextView.class);
    target.hintReason = Utils.findRequiredViewAsType(source, R.id.hint_reason, "field 'hintReason'", TextView.class);
    target.teReason = Utils.findRequiredViewAsType(source, R.id.te_reason, "field 'teReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so that any later call reaches the check above.
    this.target = null;

    // Every bound field is nulled, so the activity no longer holds its views after unbinding.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.teType = null;
    target.recycle = null;
    target.view = null;
    target.teFreight = null;
    target.teTotal = null;
    target.clOne = null;
    target.hintNumber = null;
    target.teNumber = null;
    target.hintStarttime = null;
    target.teStarttime = null;
    target.hintEndtime = null;
    target.teEndtime = null;
    target.clBottom = null;
    target.teOrderEvaluate = null;
    target.ll = null;
    target.hintMode = null;
    target.teMode = null;
    target.hintReason = null;
    target.teReason = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    teOrderEvaluateClickView.setOnClickListener(null);
    teOrderEvaluateClickView = null;
  }
}
