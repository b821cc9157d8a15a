/*
 * Wires SetPasswordActivity's two password fields, two eye icons, back icon and confirm button.
 * The fields and eye icons are stored on the activity, while the back icon and confirm button are
 * held only for their click listener. unbind nulls the four activity fields, removes all four
 * listeners, and throws if it is called twice.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View clickIvBack;

  private View clickEyeOne;

  private View clickEyeTwo;

  private View clickBtnConfrim;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    // One shared debouncing listener forwards every click together with the tapped view, so the
    // activity's switch on id decides the action.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickIvBack.setOnClickListener(listener);
    target.tePwdtwo = Utils.findRequiredViewAsType(source, R.id.te_pwdtwo, "field 'tePwdtwo'", EditText.class);
    clickEyeOne = Utils.findRequiredView(source, R.id.eye_one, "field 'eyeOne' and method 'onViewClicked'");
    // Each eye view is found once and serves both as a field and as a click source; castView
    // throws if it is not an ImageView.
    target.eyeOne = Utils.castView(clickEyeOne, R.id.eye_one, "field 'eyeOne'", ImageView.class);
    clickEyeOne.setOnClickListener(listener);
    target.tePwdthree = Utils.findRequiredViewAsType(source, R.id.te_pwdthree, "field 'tePwdthree'", EditText.class);
    clickEyeTwo = Utils.findRequiredView(source, R.id.eye_two, "field 'eyeTwo' and method 'onViewClicked'");
    target.eyeTwo = Utils.castView(clickEyeTwo, R.id.eye_two, "field 'eyeTwo'", ImageView.class);
    clickEyeTwo.setOnClickListener(listener);
    // The confirm button has no field on the activity; it is kept here only to receive the
    // listener and later lose it.
    clickBtnConfrim = Utils.findRequiredView(source, R.id.btn_confrim, "method 'onViewClicked'");
    clickBtnConfrim.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tePwdtwo = null;
    target.eyeOne = null;
    target.tePwdthree = null;
    target.eyeTwo = null;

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
