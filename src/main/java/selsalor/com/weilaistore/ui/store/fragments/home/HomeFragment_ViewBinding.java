/*
 * Binds the one view a fragment needs: the constructor looks up the required frame layout in the
 * source view and stores it on the target, and unbind clears it again.
 */
package selsalor.com.weilaistore.ui.store.fragments.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.homeFragment = Utils.findRequiredViewAsType(source, R.id.home_fragment, "field 'homeFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbind works once; a second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFragment = null;
  }
}
