/*
 * Binds GuideActivityActivity's banner field to its view for ButterKnife and clears it again. The
 * one-argument constructor searches the activity's decor view. unbind nulls the field and may be
 * called only once.
 */
package selsalor.com.weilaistore.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import selsalor.com.weilaistore.R;

public class GuideActivityActivity_ViewBinding implements Unbinder {
  private GuideActivityActivity target;

  @UiThread
  public GuideActivityActivity_ViewBinding(GuideActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivityActivity_ViewBinding(GuideActivityActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a BGABanner; the quoted
    // text names the field in that error.
    target.bannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'bannerGuideBackground'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivityActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGuideBackground = null;
  }
}
