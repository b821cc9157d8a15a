/*
 * Looks up ShopActivity's views in a root view, stores them in the activity's fields, and sends
 * taps on seventeen of them to target.onViewClicked(v). The tapped view is passed along so that
 * one handler can tell the views apart. The two-argument constructor does every lookup in a fixed
 * order, and each lookup fails with an exception naming the field if the view is missing or has
 * the wrong type. The view fields below keep each clickable view so that unbind() can later remove
 * its listener and release the activity. unbind() may run only once.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is the only record that the
   * bindings have been cleared.
   */
  private ShopActivity target;

  /**
   * This field and the sixteen below it each hold one view that got a click listener in the
   * constructor. They are read only in unbind(), which clears the listeners.
   */
  private View view2131230993;

  private View view2131230967;

  private View view2131231226;

  private View view2131231285;

  private View view2131231244;

  private View view2131231262;

  private View view2131231188;

  private View view2131231293;

  private View view2131231195;

  private View view2131230867;

  private View view2131230871;

  private View view2131230859;

  private View view2131230878;

  private View view2131230860;

  private View view2131231263;

  private View view2131231308;

  private View view2131230979;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched.
   * The call only works after setContentView has placed the layout, or every required lookup
   * fails.
   */
  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. It carries the view from lookup, through the
    // cast, into its field and onto its listener.
    View view;
    // The description string only feeds the error message. It names both the field and the method,
    // because this view serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230993 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before doClick runs, so a double
    // tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed on, so onViewClicked can branch on its id, for example iv_back
        // versus img_store.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call.
    // No field is kept for them here, since no listener needs clearing.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_head, "field 'teHead' and method 'onViewClicked'");
    target.teHead = Utils.castView(view, R.id.te_head, "field 'teHead'", TextView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.te_state, "field 'teState' and method 'onViewClicked'");
    target.teState = Utils.castView(view, R.id.te_state, "field 'teState'", TextView.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_name, "field 'teName' and method 'onViewClicked'");
    target.teName = Utils.castView(view, R.id.te_name, "field 'teName'", TextView.class);
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_phone, "field 'tePhone' and method 'onViewClicked'");
    target.tePhone = Utils.castView(view, R.id.te_phone, "field 'tePhone'", TextView.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_address, "field 'teAddress' and method 'onViewClicked'");
    target.teAddress = Utils.castView(view, R.id.te_address, "field 'teAddress'", TextView.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_time, "field 'teTime' and method 'onViewClicked'");
    target.teTime = Utils.castView(view, R.id.te_time, "field 'teTime'", TextView.class);
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_business, "field 'teBusiness' and method 'onViewClicked'");
    target.teBusiness = Utils.castView(view, R.id.te_business, "field 'teBusiness'", TextView.class);
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five are bound as plain View with no cast, so any widget type in the layout is
    // accepted.
    target.viewState = Utils.findRequiredView(source, R.id.view_state, "field 'viewState'");
    target.viewName = Utils.findRequiredView(source, R.id.view_name, "field 'viewName'");
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.viewAddress = Utils.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
    // The ed-prefixed fields are typed TextView. An EditText in the layout would still pass the
    // cast, since it extends TextView.
    view = Utils.findRequiredView(source, R.id.ed_name, "field 'edName' and method 'onViewClicked'");
    target.edName = Utils.castView(view, R.id.ed_name, "field 'edName'", TextView.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_phone, "field 'edPhone' and method 'onViewClicked'");
    target.edPhone = Utils.castView(view, R.id.ed_phone, "field 'edPhone'", TextView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_address, "field 'edAddress' and method 'onViewClicked'");
    target.edAddress = Utils.castView(view, R.id.ed_address, "field 'edAddress'", TextView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_time, "field 'edTime' and method 'onViewClicked'");
    target.edTime = Utils.castView(view, R.id.ed_time, "field 'edTime'", TextView.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_business, "field 'edBusiness' and method 'onViewClicked'");
    target.edBusiness = Utils.castView(view, R.id.ed_business, "field 'edBusiness'", TextView.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.te_picture, "field 'tePicture' and method 'onViewClicked'");
    target.tePicture = Utils.castView(view, R.id.te_picture, "field 'tePicture'", TextView.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picture and video lists are only bound here. Their adapters and contents are set
    // elsewhere.
    target.recyclePicture = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'recyclePicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.te_video, "field 'teVideo' and method 'onViewClicked'");
    target.teVideo = Utils.castView(view, R.id.te_video, "field 'teVideo'", TextView.class);
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleVideo = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'recycleVideo'", RecyclerView.class);
    target.viewPicture = Utils.findRequiredView(source, R.id.view_picture, "field 'viewPicture'");
    // img_store is the last clickable view bound. It gets the same shared handler as all the
    // others.
    view = Utils.findRequiredView(source, R.id.img_store, "field 'imgStore' and method 'onViewClicked'");
    target.imgStore = Utils.castView(view, R.id.img_store, "field 'imgStore'", ImageView.class);
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so a repeated call fails at the check
    // above rather than partway through.
    this.target = null;

    // Every field the constructor filled is set back to null, so the activity no longer holds its
    // views after unbinding.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.imgHead = null;
    target.teHead = null;
    target.clHead = null;
    target.teState = null;
    target.teName = null;
    target.tePhone = null;
    target.teAddress = null;
    target.teTime = null;
    target.teBusiness = null;
    target.viewState = null;
    target.viewName = null;
    target.viewPhone = null;
    target.viewAddress = null;
    target.viewTime = null;
    target.edName = null;
    target.edPhone = null;
    target.edAddress = null;
    target.edTime = null;
    target.edBusiness = null;
    target.clOne = null;
    target.tePicture = null;
    target.recyclePicture = null;
    target.teVideo = null;
    target.recycleVideo = null;
    target.viewPicture = null;
    target.imgStore = null;

    // Removing each listener drops the anonymous objects that captured target. The views then no
    // longer keep the activity reachable, and each held view is released after its listener is
    // removed.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
  }
}
