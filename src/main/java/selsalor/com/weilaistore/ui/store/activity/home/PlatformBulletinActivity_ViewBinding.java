/*
 * Binds the bulletin screen's web view field and attaches a click listener to the back icon.
 * unbind clears the field and removes the listener.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tamic.jswebview.view.ProgressBarWebView;

import selsalor.com.weilaistore.R;

public class PlatformBulletinActivity_ViewBinding implements Unbinder {
  private PlatformBulletinActivity target;

  private View clickIvBack;

  @UiThread
  public PlatformBulletinActivity_ViewBinding(PlatformBulletinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformBulletinActivity_ViewBinding(final PlatformBulletinActivity target, View source) {
    this.target = target;

    // iv_back is bound only for its click and has no field on the activity, so unbind just removes
    // its listener.
    clickIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressBarWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformBulletinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only webView was stored on the activity, so it is the only field to clear.
    target.webView = null;

    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
  }
}
