/*
 * Binds twenty-seven views of an OrderDetailsActivity into its fields by id, and forwards taps on
 * iv_back, te_order_out and te_order_evaluate to onViewClicked(View). unbind() nulls every bound
 * field and then detaches the three click listeners through references kept in this binding. Every
 * lookup is required, so the layout must contain each id or construction throws with a message
 * naming the field.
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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * The three numerically named fields hold the clickable views so unbind() can detach their
   * listeners after the activity fields are cleared.
   */
  private View view2131230993;

  private View view2131231255;

  private View view2131231252;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the view is an
    // ImageView. Both messages name the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230993 = view;
    // Each clickable view gets its own debouncing listener that passes the tapped view on, so
    // onViewClicked must dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teType = Utils.findRequiredViewAsType(source, R.id.te_type, "field 'teType'", TextView.class);
    target.teTotal = Utils.findRequiredViewAsType(source, R.id.te_total, "field 'teTotal'", TextView.class);
    target.teFreight = Utils.findRequiredViewAsType(source, R.id.te_freight, "field 'teFreight'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.hintReason = Utils.findRequiredViewAsType(source, R.id.hint_reason, "field 'hintReason'", TextView.class);
    target.teReason = Utils.findRequiredViewAsType(source, R.id.te_reason, "field 'teReason'", TextView.class);
    target.hintStarttime = Utils.findRequiredViewAsType(source, R.id.hint_starttime, "field 'hintStarttime'", TextView.class);
    target.teStarttime = Utils.findRequiredViewAsType(source, R.id.te_starttime, "field 'teStarttime'", TextView.class);
    target.hintEndtime = Utils.findRequiredViewAsType(source, R.id.hint_endtime, "field 'hintEndtime'", TextView.class);
    target.teEndtime = Utils.findRequiredViewAsType(source, R.id.te_endtime, "field 'teEndtime'", TextView.class);
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    target.tePeople = Utils.findRequiredViewAsType(source, R.id.te_people, "field 'tePeople'", TextView.class);
    target.teAddress = Utils.findRequiredViewAsType(source, R.id.te_address, "field 'teAddress'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.teNumber = Utils.findRequiredViewAsType(source, R.id.te_number, "field 'teNumber'", TextView.class);
    target.hintPeople = Utils.findRequiredViewAsType(source, R.id.hint_people, "field 'hintPeople'", TextView.class);
    target.hintAddress = Utils.findRequiredViewAsType(source, R.id.hint_address, "field 'hintAddress'", TextView.class);
    target.hintNumber = Utils.findRequiredViewAsType(source, R.id.hint_number, "field 'hintNumber'", TextView.class);
    // Bound both as a TextView field and as a click source, so its listener reference is kept
    // separately for unbind().
    view = Utils.findRequiredView(source, R.id.te_order_out, "field 'teOrderOut' and method 'onViewClicked'");
    target.teOrderOut = Utils.castView(view, R.id.te_order_out, "field 'teOrderOut'", TextView.class);
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as te_order_out: field plus listener, with the view reference kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.te_order_evaluate, "field 'teOrderEvaluate' and method 'onViewClicked'");
    target.teOrderEvaluate = Utils.castView(view, R.id.te_order_evaluate, "field 'teOrderEvaluate'", TextView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // Bound as a plain View with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind() throws here, because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.teType = null;
    target.teTotal = null;
    target.teFreight = null;
    target.ll = null;
    target.hintReason = null;
    target.teReason = null;
    target.hintStarttime = null;
    target.teStarttime = null;
    target.hintEndtime = null;
    target.teEndtime = null;
    target.clOne = null;
    target.tePeople = null;
    target.teAddress = null;
    target.clTop = null;
    target.teNumber = null;
    target.hintPeople = null;
    target.hintAddress = null;
    target.hintNumber = null;
    target.teOrderOut = null;
    target.teOrderEvaluate = null;
    target.recycle = null;
    target.view = null;
    target.clBottom = null;

    // Listeners are removed last, through the held references, since the matching activity fields
    // were already nulled above.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
  }
}
