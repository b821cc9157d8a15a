/*
 * Binds the withdrawal screen's views from a root view into PutForwardActivity's fields, and
 * routes clicks on three of them (ivBack, clTwo and btnConfrim) to the activity's single
 * onViewClicked handler. The constructor must run on the UI thread after the layout is in place,
 * because each required lookup throws if its id is missing or has the wrong type. unbind later
 * nulls every bound field and detaches the three listeners, and it may be called only once.
 */
package selsalor.com.weilaistore.ui.tutor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  /**
   * These views are kept here as well, so unbind can still remove their listeners after it has
   * nulled the activity's own fields.
   */
  private View ivBackClick;
  private View clTwoClick;
  private View btnConfrimClick;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // The window's decor view is used as the search root, so setContentView must already have run
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is absent, so the
    // message names both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener ignores a second tap that arrives before its reset runs on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teHint = Utils.findRequiredViewAsType(source, R.id.te_hint, "field 'teHint'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.teSynchronization = Utils.findRequiredViewAsType(source, R.id.te_synchronization, "field 'teSynchronization'", TextView.class);
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    target.teBank = Utils.findRequiredViewAsType(source, R.id.te_bank, "field 'teBank'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // clTwo is a layout, not a button, but it is made clickable here; onViewClicked tells it apart
    // from the other two views only by its id.
    view = Utils.findRequiredView(source, R.id.cl_two, "field 'clTwo' and method 'onViewClicked'");
    target.clTwo = Utils.castView(view, R.id.cl_two, "field 'clTwo'", ConstraintLayout.class);
    clTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teType = Utils.findRequiredViewAsType(source, R.id.te_type, "field 'teType'", TextView.class);
    target.tePoundage = Utils.findRequiredViewAsType(source, R.id.te_poundage, "field 'tePoundage'", TextView.class);
    target.clThree = Utils.findRequiredViewAsType(source, R.id.cl_three, "field 'clThree'", ConstraintLayout.class);
    target.teImg = Utils.findRequiredViewAsType(source, R.id.te_img, "field 'teImg'", TextView.class);
    // teMoney is bound as an EditText, so the amount is typed in on this screen, while the success
    // screen binds the same id as a plain TextView.
    target.teMoney = Utils.findRequiredViewAsType(source, R.id.te_money, "field 'teMoney'", EditText.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
    target.btnConfrim = Utils.castView(view, R.id.btn_confrim, "field 'btnConfrim'", Button.class);
    btnConfrimClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teNumber = Utils.findRequiredViewAsType(source, R.id.te_number, "field 'teNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardActivity target = this.target;
    // A second unbind throws rather than doing nothing, which exposes double cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.teHint = null;
    target.edPhone = null;
    target.teSynchronization = null;
    target.clOne = null;
    target.teBank = null;
    target.imgRight = null;
    target.clTwo = null;
    target.teType = null;
    target.tePoundage = null;
    target.clThree = null;
    target.teImg = null;
    target.teMoney = null;
    target.cl = null;
    target.btnConfrim = null;
    target.teNumber = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // activity reachable.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    clTwoClick.setOnClickListener(null);
    clTwoClick = null;
    btnConfrimClick.setOnClickListener(null);
    btnConfrimClick = null;
  }
}
