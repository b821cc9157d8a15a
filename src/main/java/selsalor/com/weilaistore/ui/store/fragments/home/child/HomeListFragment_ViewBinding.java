/*
 * Looks up the fragment's home-screen views inside a given root view, stores them in the
 * fragment's fields, and routes clicks on thirteen of them to the fragment's single onViewClicked
 * handler. The constructor does all of the lookups and listener wiring in one pass. unbind
 * reverses that work: it nulls every field it filled and detaches every listener it attached. The
 * binder keeps its own references to the clickable views so it can still reach them after the
 * fragment's fields are cleared. unbind must run after the constructor and at most once.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

/**
 * Holds the fragment being bound. It also keeps one field per view that received a click listener,
 * and unbind uses those fields to undo the wiring.
 */
public class HomeListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind treats null here as proof that the
   * bindings were already cleared.
   */
  private HomeListFragment target;

  /**
   * Each of the thirteen view fields holds one view that got a click listener, so unbind can
   * remove that listener without reading the fragment's fields, which unbind has already nulled by
   * then.
   */
  private View view2131230993;

  private View view2131230820;

  private View view2131230826;

  private View view2131231185;

  private View view2131231200;

  private View view2131231288;

  private View view2131231224;

  private View view2131231253;

  private View view2131231220;

  private View view2131231256;

  private View view2131231190;

  private View view2131231218;

  private View view2131231246;

  /**
   * Every lookup is required: if source lacks any of these ids, or a view has a different type
   * than expected, the lookup throws and the fragment is left partly bound. The quoted strings
   * only label the field in that error message.
   */
  @UiThread
  public HomeListFragment_ViewBinding(final HomeListFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one local serves all thirteen click registrations.
    View view;
    // The back icon is both stored and made clickable. That is why it is fetched as a plain View
    // first and then cast, instead of using the single combined lookup.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230993 = view;
    // The debouncing listener ignores a click that arrives before the previous accepted click has
    // been re-enabled on the main thread. A rapid double tap therefore reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls this same method with itself as the argument. The fragment
        // has to tell the sources apart by the clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    // These views are only stored, with no listener. The combined lookup finds the view and casts
    // it in one step. Note that ivRight is cast to TextView, not ImageView, so the layout element
    // must be a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    // Kept as a plain View with no cast, so any view type in the layout is accepted here.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.teTodayIncome = Utils.findRequiredViewAsType(source, R.id.te_today_income, "field 'teTodayIncome'", TextView.class);
    target.viewOneXu = Utils.findRequiredView(source, R.id.view_one_xu, "field 'viewOneXu'");
    target.teTodayOrder = Utils.findRequiredViewAsType(source, R.id.te_today_order, "field 'teTodayOrder'", TextView.class);
    target.teYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.te_Yesterday_income, "field 'teYesterdayIncome'", TextView.class);
    target.viewTwoXu = Utils.findRequiredView(source, R.id.view_two_xu, "field 'viewTwoXu'");
    target.teYesterdayOrder = Utils.findRequiredViewAsType(source, R.id.te_Yesterday_order, "field 'teYesterdayOrder'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.imgTransaction = Utils.findRequiredViewAsType(source, R.id.img_transaction, "field 'imgTransaction'", ImageView.class);
    target.teTransaction = Utils.findRequiredViewAsType(source, R.id.te_transaction, "field 'teTransaction'", TextView.class);
    target.teMoney = Utils.findRequiredViewAsType(source, R.id.te_money, "field 'teMoney'", TextView.class);
    // The first container row is clickable as a whole. Clicks on its child image and texts, which
    // are bound without listeners, fall through to this container unless those children handle
    // clicks themselves.
    view = Utils.findRequiredView(source, R.id.cl_one, "field 'clOne' and method 'onViewClicked'");
    target.clOne = Utils.castView(view, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgVoucher = Utils.findRequiredViewAsType(source, R.id.img_voucher, "field 'imgVoucher'", ImageView.class);
    target.teVoucher = Utils.findRequiredViewAsType(source, R.id.te_voucher, "field 'teVoucher'", TextView.class);
    target.teMoneyCash = Utils.findRequiredViewAsType(source, R.id.te_money_cash, "field 'teMoneyCash'", TextView.class);
    // Same pattern as the first container: the whole second row is the click target.
    view = Utils.findRequiredView(source, R.id.cl_two, "field 'clTwo' and method 'onViewClicked'");
    target.clTwo = Utils.castView(view, R.id.cl_two, "field 'clTwo'", ConstraintLayout.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This container is only stored. Unlike the two rows above, it gets no listener.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    // From here on, a run of text views each becomes a shortcut. Each one follows the same four
    // steps: find, cast, remember in a binder field, and attach a listener that forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.te_activity, "field 'teActivity' and method 'onViewClicked'");
    target.teActivity = Utils.castView(view, R.id.te_activity, "field 'teActivity'", TextView.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_class, "field 'teClass' and method 'onViewClicked'");
    target.teClass = Utils.castView(view, R.id.te_class, "field 'teClass'", TextView.class);
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_store, "field 'teStore' and method 'onViewClicked'");
    target.teStore = Utils.castView(view, R.id.te_store, "field 'teStore'", TextView.class);
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_goods, "field 'teGoods' and method 'onViewClicked'");
    target.teGoods = Utils.castView(view, R.id.te_goods, "field 'teGoods'", TextView.class);
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_order_gl, "field 'teOrderGl' and method 'onViewClicked'");
    target.teOrderGl = Utils.castView(view, R.id.te_order_gl, "field 'teOrderGl'", TextView.class);
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_finance, "field 'teFinance' and method 'onViewClicked'");
    target.teFinance = Utils.castView(view, R.id.te_finance, "field 'teFinance'", TextView.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_order_zt, "field 'teOrderZt' and method 'onViewClicked'");
    target.teOrderZt = Utils.castView(view, R.id.te_order_zt, "field 'teOrderZt'", TextView.class);
    view2131231256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_advertisement, "field 'teAdvertisement' and method 'onViewClicked'");
    target.teAdvertisement = Utils.castView(view, R.id.te_advertisement, "field 'teAdvertisement'", TextView.class);
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_fans, "field 'teFans' and method 'onViewClicked'");
    target.teFans = Utils.castView(view, R.id.te_fans, "field 'teFans'", TextView.class);
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_notice, "field 'teNotice' and method 'onViewClicked'");
    target.teNotice = Utils.castView(view, R.id.te_notice, "field 'teNotice'", TextView.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last bindings are plain views, the scroll container and the refresh layout. None of them
    // is clickable through this binder.
    target.viewActivity = Utils.findRequiredView(source, R.id.view_activity, "field 'viewActivity'");
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Subclasses that override this must call the superclass version, otherwise the fields and
   * listeners set here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeListFragment target = this.target;
    // A second call fails here, before touching anything, so calling unbind twice is reported as a
    // programming error instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at the start so that the object is marked as unbound before the remaining steps run.
    this.target = null;

    // Nulling the fragment's view fields releases its hold on the old view hierarchy. After
    // unbind, the fragment must not use these fields until a new binding fills them again.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.imgHead = null;
    target.viewTop = null;
    target.teTodayIncome = null;
    target.viewOneXu = null;
    target.teTodayOrder = null;
    target.teYesterdayIncome = null;
    target.viewTwoXu = null;
    target.teYesterdayOrder = null;
    target.clTop = null;
    target.imgTransaction = null;
    target.teTransaction = null;
    target.teMoney = null;
    target.clOne = null;
    target.imgVoucher = null;
    target.teVoucher = null;
    target.teMoneyCash = null;
    target.clTwo = null;
    target.cl = null;
    target.teActivity = null;
    target.teClass = null;
    target.teStore = null;
    target.teGoods = null;
    target.teOrderGl = null;
    target.teFinance = null;
    target.teOrderZt = null;
    target.teAdvertisement = null;
    target.teFans = null;
    target.teNotice = null;
    target.viewActivity = null;
    target.viewOne = null;
    target.nested = null;
    target.smartRefresh = null;

    // Each anonymous listener captures the fragment. Removing the listeners from the views cuts
    // that link back to the fragment, and nulling the binder field then drops the binder's own
    // reference to the view.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
  }
}
