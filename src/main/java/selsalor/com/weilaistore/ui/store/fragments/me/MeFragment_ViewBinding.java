/*
 * Binds MeFragment.meFragment to the FrameLayout with id me_fragment inside the given root view,
 * and clears that field on unbind.
 */
package selsalor.com.weilaistore.ui.store.fragments.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if me_fragment is absent or is not a FrameLayout.
    target.meFragment = Utils.findRequiredViewAsType(source, R.id.me_fragment, "field 'meFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meFragment = null;
  }
}
