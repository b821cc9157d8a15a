/*
 * Binds a LoginActivity to its views: the constructor finds each required view under a root and
 * stores it in the activity's fields. It also routes clicks on the validate-code view, btn_into
 * and cb_tutor to onViewClicked. unbind reverses this once, nulling the fields and removing the
 * listeners; a second call throws.
 */
package selsalor.com.weilaistore.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These fields keep the clickable views so that unbind can detach their listeners later.
   */
  private View clickValidateCodeView;

  private View clickBtnInto;

  private View clickCbTutor;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The lookup searches the window's decor view, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws here with the quoted field name in the
    // message, so the layout and the fields must stay in step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teHi = Utils.findRequiredViewAsType(source, R.id.te_hi, "field 'teHi'", TextView.class);
    target.teWelcome = Utils.findRequiredViewAsType(source, R.id.te_welcome, "field 'teWelcome'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.validateCodeView, "field 'validateCodeView' and method 'onViewClicked'");
    target.validateCodeView = Utils.castView(view, R.id.validateCodeView, "field 'validateCodeView'", ValidateCodeView.class);
    clickValidateCodeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_into, "field 'btnInto' and method 'onViewClicked'");
    target.btnInto = Utils.castView(view, R.id.btn_into, "field 'btnInto'", Button.class);
    clickBtnInto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_tutor is looked up only to attach the click handler; no field of the activity receives
    // it, so clickCbTutor is its only stored reference.
    view = Utils.findRequiredView(source, R.id.cb_tutor, "method 'onViewClicked'");
    clickCbTutor = view;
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
    LoginActivity target = this.target;
    // Checking target and then nulling it first makes a repeated unbind fail fast instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.teHi = null;
    target.teWelcome = null;
    target.edPhone = null;
    target.validateCodeView = null;
    target.edCode = null;
    target.btnInto = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    clickValidateCodeView.setOnClickListener(null);
    clickValidateCodeView = null;
    clickBtnInto.setOnClickListener(null);
    clickBtnInto = null;
    clickCbTutor.setOnClickListener(null);
    clickCbTutor = null;
  }
}
