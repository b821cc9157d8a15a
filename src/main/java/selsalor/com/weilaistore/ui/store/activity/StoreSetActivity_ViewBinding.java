/*
 * Binds a StoreSetActivity to its views: the constructor finds each view under a root and stores
 * it in the activity's fields. It gives twelve clickable views a debounced listener that calls
 * onViewClicked. unbind, allowed once, nulls all nineteen fields and detaches the twelve
 * listeners. The clickable views are also kept in this object's numbered view fields so that those
 * listeners can be removed.
 */
package selsalor.com.weilaistore.ui.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class StoreSetActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this before anything else, so a null here means the bindings were already
   * cleared.
   */
  private StoreSetActivity target;

  /**
   * Each of these twelve fields keeps one clickable view, paired with it by the assignment in the
   * constructor, so that unbind can detach that view's listener.
   */
  private View view2131230993;

  private View view2131230967;

  private View view2131231226;

  private View view2131231244;

  private View view2131231245;

  private View view2131231258;

  private View view2131231278;

  private View view2131231196;

  private View view2131231212;

  private View view2131231247;

  private View view2131231257;

  private View view2131231306;

  @UiThread
  public StoreSetActivity_ViewBinding(StoreSetActivity target) {
    // This uses the window's decor view as the root, so ids are looked up across the whole
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSetActivity_ViewBinding(final StoreSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; both messages quote the description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230993 = view;
    // Every listener below captures the final target and, through the debouncing base class,
    // ignores a click that arrives before the previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar title and the toolbar are fields only, with no click handling, so unbind has no
    // listener to detach for them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The head image and the te_head text both route to the same handler, which receives the
    // clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_head, "field 'teHead' and method 'onViewClicked'");
    target.teHead = Utils.castView(view, R.id.te_head, "field 'teHead'", TextView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewHead and cl are plain lookups; viewHead stays a bare View, cast to no subtype.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.te_name, "field 'teName' and method 'onViewClicked'");
    target.teName = Utils.castView(view, R.id.te_name, "field 'teName'", TextView.class);
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_nickname, "field 'teNickname' and method 'onViewClicked'");
    target.teNickname = Utils.castView(view, R.id.te_nickname, "field 'teNickname'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewNickname, viewPassword and viewFans are bare Views bound without listeners.
    target.viewNickname = Utils.findRequiredView(source, R.id.view_nickname, "field 'viewNickname'");
    view = Utils.findRequiredView(source, R.id.te_password, "field 'tePassword' and method 'onViewClicked'");
    target.tePassword = Utils.castView(view, R.id.te_password, "field 'tePassword'", TextView.class);
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_set, "field 'teSet' and method 'onViewClicked'");
    target.teSet = Utils.castView(view, R.id.te_set, "field 'teSet'", TextView.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPassword = Utils.findRequiredView(source, R.id.view_password, "field 'viewPassword'");
    view = Utils.findRequiredView(source, R.id.te_caching, "field 'teCaching' and method 'onViewClicked'");
    target.teCaching = Utils.castView(view, R.id.te_caching, "field 'teCaching'", TextView.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_eliminate, "field 'teEliminate' and method 'onViewClicked'");
    target.teEliminate = Utils.castView(view, R.id.te_eliminate, "field 'teEliminate'", TextView.class);
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_number, "field 'teNumber' and method 'onViewClicked'");
    target.teNumber = Utils.castView(view, R.id.te_number, "field 'teNumber'", TextView.class);
    view2131231247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike every other listener here, this one calls the no-argument onViewClicked, so te_out's
    // click never reaches the overload that takes a View. Both overloads must exist on the
    // activity.
    view = Utils.findRequiredView(source, R.id.te_out, "field 'teOut' and method 'onViewClicked'");
    target.teOut = Utils.castView(view, R.id.te_out, "field 'teOut'", TextView.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // te_update goes back to the one-argument handler, like the rows before te_out.
    view = Utils.findRequiredView(source, R.id.te_update, "field 'teUpdate' and method 'onViewClicked'");
    target.teUpdate = Utils.castView(view, R.id.te_update, "field 'teUpdate'", TextView.class);
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewFans is looked up last and has no listener, so it has no numbered field.
    target.viewFans = Utils.findRequiredView(source, R.id.view_fans, "field 'viewFans'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSetActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the nineteen fields means the activity no longer holds these views after unbind.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgHead = null;
    target.teHead = null;
    target.viewHead = null;
    target.cl = null;
    target.teName = null;
    target.teNickname = null;
    target.viewNickname = null;
    target.tePassword = null;
    target.teSet = null;
    target.viewPassword = null;
    target.teCaching = null;
    target.teEliminate = null;
    target.teNumber = null;
    target.teOut = null;
    target.teUpdate = null;
    target.viewFans = null;

    // Detaching each listener removes an anonymous class that holds target; each numbered field is
    // then nulled so that this object holds no view.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    // te_out's listener is removed like the others, even though it calls a different overload.
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
  }
}
