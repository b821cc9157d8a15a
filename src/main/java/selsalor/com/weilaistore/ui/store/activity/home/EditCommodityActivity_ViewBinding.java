/*
 * Connects the EditCommodityActivity layout to the activity's view fields and its click handler,
 * following ButterKnife's Unbinder contract. The constructor finds each view under a source view
 * and assigns it to the matching field on the activity. For each clickable view it also attaches a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps that view in a private field
 * here. unbind reverses this: it nulls every activity field, then detaches and drops each stored
 * listener. Binding must happen after the layout is set, and unbind may run only once per
 * instance.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class EditCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only from construction until unbind; a null value is how unbind recognises
   * that the bindings are already cleared.
   */
  private EditCommodityActivity target;

  /**
   * Each private View field from here on keeps one clickable view so unbind can remove its
   * listener after the activity's own field is nulled. There are twenty of them, matching
   * one-to-one the twenty listeners the constructor attaches.
   */
  private View view2131230993;

  private View view2131230955;

  private View view2131231274;

  private View view2131230925;

  private View view2131231282;

  private View view2131230926;

  private View view2131230979;

  private View view2131230823;

  private View view2131231194;

  private View view2131230916;

  private View view2131231238;

  private View view2131231237;

  private View view2131231281;

  private View view2131231280;

  private View view2131230968;

  private View view2131230978;

  private View view2131230973;

  private View view2131230956;

  private View view2131231203;

  private View view2131230964;

  @UiThread
  public EditCommodityActivity_ViewBinding(EditCommodityActivity target) {
    // Searches from the window's decor view, so it works only after setContentView has run; before
    // that the required lookups below throw because no view is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommodityActivity_ViewBinding(final EditCommodityActivity target, View source) {
    // target is final so the anonymous listeners below can call back into it; this.target is kept
    // separately so unbind can clear it.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // from source. A layout that lacks the view therefore fails at bind time rather than with a
    // later NullPointerException in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, naming the field, if the type
    // differs.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored so unbind can still reach this view after target.ivBack has been set to null.
    view2131230993 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released on the main thread, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so the activity's single handler can branch on which view
        // was tapped.
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed or read use findRequiredViewAsType, which does the lookup and
    // the cast in one call and needs no stored reference or listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teAddimg = Utils.findRequiredViewAsType(source, R.id.te_addimg, "field 'teAddimg'", TextView.class);
    // Same pattern as ivBack: find, cast, assign to the activity, store here, attach the
    // forwarding listener. Every clickable view below repeats it.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleAddimg = Utils.findRequiredViewAsType(source, R.id.recycle_addimg, "field 'recycleAddimg'", RecyclerView.class);
    target.clAddimg = Utils.findRequiredViewAsType(source, R.id.cl_addimg, "field 'clAddimg'", ConstraintLayout.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    // clBrand gets no listener, unlike clSpec further down, so brand clicks reach the activity
    // only through teBrand and hintBrand.
    target.clBrand = Utils.findRequiredViewAsType(source, R.id.cl_brand, "field 'clBrand'", ConstraintLayout.class);
    // teRegion and hintRegion both forward to the same handler, so tapping either the label or the
    // hint gives onViewClicked a view to act on.
    view = Utils.findRequiredView(source, R.id.te_region, "field 'teRegion' and method 'onViewClicked'");
    target.teRegion = Utils.castView(view, R.id.te_region, "field 'teRegion'", TextView.class);
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_region, "field 'hintRegion' and method 'onViewClicked'");
    target.hintRegion = Utils.castView(view, R.id.hint_region, "field 'hintRegion'", TextView.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_spec, "field 'teSpec' and method 'onViewClicked'");
    target.teSpec = Utils.castView(view, R.id.te_spec, "field 'teSpec'", TextView.class);
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_spec, "field 'hintSpec' and method 'onViewClicked'");
    target.hintSpec = Utils.castView(view, R.id.hint_spec, "field 'hintSpec'", TextView.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teExtract = Utils.findRequiredViewAsType(source, R.id.te_extract, "field 'teExtract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_store, "field 'imgStore' and method 'onViewClicked'");
    target.imgStore = Utils.castView(view, R.id.img_store, "field 'imgStore'", ImageView.class);
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole clSpec container is clickable here, so onViewClicked can receive it as well as
    // teSpec or hintSpec.
    view = Utils.findRequiredView(source, R.id.cl_spec, "field 'clSpec' and method 'onViewClicked'");
    target.clSpec = Utils.castView(view, R.id.cl_spec, "field 'clSpec'", ConstraintLayout.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_brand, "field 'teBrand' and method 'onViewClicked'");
    target.teBrand = Utils.castView(view, R.id.te_brand, "field 'teBrand'", TextView.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_brand, "field 'hintBrand' and method 'onViewClicked'");
    target.hintBrand = Utils.castView(view, R.id.hint_brand, "field 'hintBrand'", TextView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_mallclass, "field 'teMallclass' and method 'onViewClicked'");
    target.teMallclass = Utils.castView(view, R.id.te_mallclass, "field 'teMallclass'", TextView.class);
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_mall, "field 'teMall' and method 'onViewClicked'");
    target.teMall = Utils.castView(view, R.id.te_mall, "field 'teMall'", TextView.class);
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_shopclass, "field 'teShopclass' and method 'onViewClicked'");
    target.teShopclass = Utils.castView(view, R.id.te_shopclass, "field 'teShopclass'", TextView.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_shop, "field 'teShop' and method 'onViewClicked'");
    target.teShop = Utils.castView(view, R.id.te_shop, "field 'teShop'", TextView.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tePosition and teHome are bound for display only; the click for this row comes from imgHome.
    target.tePosition = Utils.findRequiredViewAsType(source, R.id.te_position, "field 'tePosition'", TextView.class);
    target.teHome = Utils.findRequiredViewAsType(source, R.id.te_home, "field 'teHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_home, "field 'imgHome' and method 'onViewClicked'");
    target.imgHome = Utils.castView(view, R.id.img_home, "field 'imgHome'", ImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teShelf = Utils.findRequiredViewAsType(source, R.id.te_shelf, "field 'teShelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_shelf, "field 'imgShelf' and method 'onViewClicked'");
    target.imgShelf = Utils.castView(view, R.id.img_shelf, "field 'imgShelf'", ImageView.class);
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teRecommend = Utils.findRequiredViewAsType(source, R.id.te_recommend, "field 'teRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_recommend, "field 'imgRecommend' and method 'onViewClicked'");
    target.imgRecommend = Utils.castView(view, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teDetails = Utils.findRequiredViewAsType(source, R.id.te_details, "field 'teDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_addbottom, "field 'imgAddbottom' and method 'onViewClicked'");
    target.imgAddbottom = Utils.castView(view, R.id.img_addbottom, "field 'imgAddbottom'", ImageView.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleAddimgbottom = Utils.findRequiredViewAsType(source, R.id.recycle_addimgbottom, "field 'recycleAddimgbottom'", RecyclerView.class);
    // viewMall, viewShop and viewRecommend are kept as plain View, so there is no cast and no type
    // check for them.
    target.viewMall = Utils.findRequiredView(source, R.id.view_mall, "field 'viewMall'");
    target.viewShop = Utils.findRequiredView(source, R.id.view_shop, "field 'viewShop'");
    target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
    target.clDetails = Utils.findRequiredViewAsType(source, R.id.cl_details, "field 'clDetails'", ConstraintLayout.class);
    target.teDescribe = Utils.findRequiredViewAsType(source, R.id.te_describe, "field 'teDescribe'", TextView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    // teConfrim is the last clickable TextView; like the others, it forwards the view to the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.te_confrim, "field 'teConfrim' and method 'onViewClicked'");
    target.teConfrim = Utils.castView(view, R.id.te_confrim, "field 'teConfrim'", TextView.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTop and viewBottom are bound as plain View with no listener.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.teFreight = Utils.findRequiredViewAsType(source, R.id.te_freight, "field 'teFreight'", TextView.class);
    target.edFreight = Utils.findRequiredViewAsType(source, R.id.ed_freight, "field 'edFreight'", EditText.class);
    target.teFictitious = Utils.findRequiredViewAsType(source, R.id.te_fictitious, "field 'teFictitious'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_fictitious, "field 'imgFictitious' and method 'onViewClicked'");
    target.imgFictitious = Utils.castView(view, R.id.img_fictitious, "field 'imgFictitious'", ImageView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener in this binding, this one calls the no-argument
        // onViewClicked, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the activity's fields can still be cleared after this.target is
    // set to null.
    EditCommodityActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, which marks the binding as finished.
    this.target = null;

    // Drops the activity's references to every bound view, so the hierarchy is not kept alive
    // through the activity after unbinding.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.teAddimg = null;
    target.imgAdd = null;
    target.recycleAddimg = null;
    target.clAddimg = null;
    target.teTitle = null;
    target.edTitle = null;
    target.clBrand = null;
    target.teRegion = null;
    target.hintRegion = null;
    target.teSpec = null;
    target.hintSpec = null;
    target.teExtract = null;
    target.imgStore = null;
    target.clSpec = null;
    target.teBrand = null;
    target.hintBrand = null;
    target.teMallclass = null;
    target.teMall = null;
    target.teShopclass = null;
    target.teShop = null;
    target.tePosition = null;
    target.teHome = null;
    target.imgHome = null;
    target.teShelf = null;
    target.imgShelf = null;
    target.teRecommend = null;
    target.imgRecommend = null;
    target.teDetails = null;
    target.imgAddbottom = null;
    target.recycleAddimgbottom = null;
    target.viewMall = null;
    target.viewShop = null;
    target.viewRecommend = null;
    target.clDetails = null;
    target.teDescribe = null;
    target.edDescribe = null;
    target.teConfrim = null;
    target.viewTop = null;
    target.viewBottom = null;
    target.teFreight = null;
    target.edFreight = null;
    target.teFictitious = null;
    target.imgFictitious = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds. The stored views are used here because the activity's fields are already
    // null at this point.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
