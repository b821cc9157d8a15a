/*
 * Binds the operation-result screen's views into PutForwardSuccessActivity's fields and sends
 * clicks on ivBack and btnConfrim to its onViewClicked handler. The constructor needs the layout
 * already set, and it fails fast if any id is missing or has the wrong type. unbind clears the
 * fields and the two listeners, and it throws if called a second time.
 */
package selsalor.com.weilaistore.ui.tutor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class PutForwardSuccessActivity_ViewBinding implements Unbinder {
  private PutForwardSuccessActivity target;

  /**
   * These click views are held here so unbind can detach their listeners after the activity fields
   * are nulled.
   */
  private View ivBackClick;
  private View btnConfrimClick;

  @UiThread
  public PutForwardSuccessActivity_ViewBinding(PutForwardSuccessActivity target) {
    // The decor view is only usable as a root once setContentView has run; ButterKnife.bind in
    // onCreate is called after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardSuccessActivity_ViewBinding(final PutForwardSuccessActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the text names the field and the handler in the exception message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debounced listener collapses a quick double tap into one onViewClicked call, so finish()
    // runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tePut = Utils.findRequiredViewAsType(source, R.id.te_put, "field 'tePut'", TextView.class);
    target.teCurrency = Utils.findRequiredViewAsType(source, R.id.te_currency, "field 'teCurrency'", TextView.class);
    // Here teMoney is a display-only TextView that initView fills from the "money" extra.
    target.teMoney = Utils.findRequiredViewAsType(source, R.id.te_money, "field 'teMoney'", TextView.class);
    target.teType = Utils.findRequiredViewAsType(source, R.id.te_type, "field 'teType'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.tePay = Utils.findRequiredViewAsType(source, R.id.te_pay, "field 'tePay'", TextView.class);
    target.teBank = Utils.findRequiredViewAsType(source, R.id.te_bank, "field 'teBank'", TextView.class);
    // teNumber is bound in every case, even though initView writes to it only for type "0".
    target.teNumber = Utils.findRequiredViewAsType(source, R.id.te_number, "field 'teNumber'", TextView.class);
    target.teTime = Utils.findRequiredViewAsType(source, R.id.te_time, "field 'teTime'", TextView.class);
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
    target.btnConfrim = Utils.castView(view, R.id.btn_confrim, "field 'btnConfrim'", Button.class);
    btnConfrimClick = view;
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
    PutForwardSuccessActivity target = this.target;
    // A repeated unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tePut = null;
    target.teCurrency = null;
    target.teMoney = null;
    target.teType = null;
    target.cl = null;
    target.tePay = null;
    target.teBank = null;
    target.teNumber = null;
    target.teTime = null;
    target.clOne = null;
    target.btnConfrim = null;

    // The listeners capture target, so removing them lets the activity be released.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    btnConfrimClick.setOnClickListener(null);
    btnConfrimClick = null;
  }
}
