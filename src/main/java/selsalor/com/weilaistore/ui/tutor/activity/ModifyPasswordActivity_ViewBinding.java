/*
 * Connects ModifyPasswordActivity's thirteen view fields to its layout, and routes clicks from the
 * back icon, the two eye icons and the confirm button to onViewClicked. The constructor either
 * receives a root view or falls back to the window's decor view. unbind nulls every field, removes
 * the four listeners, and may run only once.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Each clickable view is held apart from the activity field so that unbind can still remove its
   * listener after the activity's fields have been cleared.
   */
  private View clickIvBack;

  private View clickEyeOne;

  private View clickEyeTwo;

  private View clickBtnConfrim;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    // view serves as a scratch slot: each clickable id is looked up once, cast for its field,
    // stored for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if it
    // does not match; the description string only feeds that error message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    // Each clickable view here gets its own listener instance, but all of them call the same
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tePwdone = Utils.findRequiredViewAsType(source, R.id.te_pwdone, "field 'tePwdone'", EditText.class);
    // viewOne, viewTwo and viewThree are bound as plain View, so no type check applies to them.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.tePwdtwo = Utils.findRequiredViewAsType(source, R.id.te_pwdtwo, "field 'tePwdtwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_one, "field 'eyeOne' and method 'onViewClicked'");
    target.eyeOne = Utils.castView(view, R.id.eye_one, "field 'eyeOne'", ImageView.class);
    clickEyeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.tePwdthree = Utils.findRequiredViewAsType(source, R.id.te_pwdthree, "field 'tePwdthree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_two, "field 'eyeTwo' and method 'onViewClicked'");
    target.eyeTwo = Utils.castView(view, R.id.eye_two, "field 'eyeTwo'", ImageView.class);
    clickEyeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.teHint = Utils.findRequiredViewAsType(source, R.id.te_hint, "field 'teHint'", TextView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind is rejected before anything is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tePwdone = null;
    target.viewOne = null;
    target.tePwdtwo = null;
    target.eyeOne = null;
    target.viewTwo = null;
    target.tePwdthree = null;
    target.eyeTwo = null;
    target.viewThree = null;
    target.teHint = null;
    target.btnConfrim = null;

    // Each listener captures the activity, so removing it stops the views from reaching the
    // activity after unbind.
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickEyeOne.setOnClickListener(null);
    clickEyeOne = null;
    clickEyeTwo.setOnClickListener(null);
    clickEyeTwo = null;
    clickBtnConfrim.setOnClickListener(null);
    clickBtnConfrim = null;
  }
}
