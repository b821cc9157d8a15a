/*
 * Connects ShopFansActivity's toolbar views and web view to its fields, and makes the back arrow
 * call target.onViewClicked(). The second constructor does every lookup and throws if a required
 * view is missing or has the wrong type. unbind() nulls those fields, removes the one listener,
 * and throws if called a second time.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tamic.jswebview.view.ProgressBarWebView;

import selsalor.com.weilaistore.R;

public class ShopFansActivity_ViewBinding implements Unbinder {
  private ShopFansActivity target;

  /**
   * Holds the back-arrow view only so that unbind() can remove its click listener.
   */
  private View view2131230993;

  @UiThread
  public ShopFansActivity_ViewBinding(ShopFansActivity target) {
    // Searches from the decor view, so it needs the layout to be set with setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFansActivity_ViewBinding(final ShopFansActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is the only clickable view here, so it is the only one found with
    // findRequiredView and kept in a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike ShopActivity's handler, this one takes no argument, because there is only one
        // clickable view to handle.
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The web view must be a ProgressBarWebView, or the typed lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressBarWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFansActivity target = this.target;
    // The null target acts as the already-cleared flag, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.webView = null;

    // Removing the listener lets go of the anonymous object that captured target, so the view no
    // longer references the activity.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
