/*
 * Connects BingingPhoneActivity's fields to views found by id under a root view, and wires three
 * click listeners back to its onViewClicked. The one-argument constructor uses the window's decor
 * view as that root, so it must run after setContentView has installed the layout. The constructor
 * fills every annotated field and keeps each clickable view. unbind reverses this by nulling the
 * fields and detaching the listeners, and a second call throws.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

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
import selsalor.com.weilaistore.view.ValidateCodeView;

public class BingingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared and makes
   * a repeated unbind throw IllegalStateException.
   */
  private BingingPhoneActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners without looking
   * them up again.
   */
  private View clickIvBack;
  private View clickValidateCodeView;
  private View clickBtnConfrim;

  @UiThread
  public BingingPhoneActivity_ViewBinding(BingingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingingPhoneActivity_ViewBinding(final BingingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string goes into
    // that error message, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores further clicks until it
    // re-enables, so a quick double tap on back or confirm does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teHint = Utils.findRequiredViewAsType(source, R.id.te_hint, "field 'teHint'", TextView.class);
    target.teOldphone = Utils.findRequiredViewAsType(source, R.id.te_oldphone, "field 'teOldphone'", TextView.class);
    target.teHintphone = Utils.findRequiredViewAsType(source, R.id.te_hintphone, "field 'teHintphone'", TextView.class);
    target.edNewphone = Utils.findRequiredViewAsType(source, R.id.ed_newphone, "field 'edNewphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.validateCodeView, "field 'validateCodeView' and method 'onViewClicked'");
    target.validateCodeView = Utils.castView(view, R.id.validateCodeView, "field 'validateCodeView'", ValidateCodeView.class);
    clickValidateCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewOne and viewTwo are declared as plain View, so no cast is needed and no listener is
    // attached.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.teCode = Utils.findRequiredViewAsType(source, R.id.te_code, "field 'teCode'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
    target.btnConfrim = Utils.castView(view, R.id.btn_confrim, "field 'btnConfrim'", Button.class);
    clickBtnConfrim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper makes any subclass that overrides unbind call this version as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    BingingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above instead
    // of working on a half-cleared activity.
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.teHint = null;
    target.teOldphone = null;
    target.teHintphone = null;
    target.edNewphone = null;
    target.validateCodeView = null;
    target.viewOne = null;
    target.teCode = null;
    target.edCode = null;
    target.viewTwo = null;
    target.clTop = null;
    target.btnConfrim = null;

    // Removing the listeners lets the views drop the anonymous listener objects, which capture the
    // activity through target.
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickValidateCodeView.setOnClickListener(null);
    clickValidateCodeView = null;
    clickBtnConfrim.setOnClickListener(null);
    clickBtnConfrim = null;
  }
}
