/*
 * Connects YixiubiActivity's view fields to the views of its layout and routes clicks on five of
 * them to onViewClicked, then undoes all of it in unbind. The one-argument constructor searches
 * the window's decor view, so it works only after setContentView, which is why onCreate binds
 * right after setting the layout. Each field is filled by an id lookup and a type check. Views
 * that also take a click keep a separate reference here, so unbind can still remove their
 * listeners after the activity's fields are cleared.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import selsalor.com.weilaistore.R;

public class YixiubiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; null here marks the bindings as already
   * cleared.
   */
  private YixiubiActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View ivBackClickView;
  private View teSuokeClickView;
  private View teKuajieClickView;
  private View teSelectClickView;
  private View teLineClickView;

  @UiThread
  public YixiubiActivity_ViewBinding(YixiubiActivity target) {
    // The decor view is the search root and holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YixiubiActivity_ViewBinding(final YixiubiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and puts the description string
    // in its message, so a layout lacking any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws, naming the field, when the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click need only the typed lookup, so no extra reference is kept for them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.te_suoke, "field 'teSuoke' and method 'onViewClicked'");
    target.teSuoke = Utils.castView(view, R.id.te_suoke, "field 'teSuoke'", TextView.class);
    teSuokeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_kuajie, "field 'teKuajie' and method 'onViewClicked'");
    target.teKuajie = Utils.castView(view, R.id.te_kuajie, "field 'teKuajie'", TextView.class);
    teKuajieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain View fields need no cast, since findRequiredView already returns a View.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewSuoke = Utils.findRequiredView(source, R.id.view_suoke, "field 'viewSuoke'");
    target.viewKuajie = Utils.findRequiredView(source, R.id.view_kuajie, "field 'viewKuajie'");
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.recycleOrderAll = Utils.findRequiredViewAsType(source, R.id.recycle_order_all, "field 'recycleOrderAll'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.teIncome = Utils.findRequiredViewAsType(source, R.id.te_income, "field 'teIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.te_select, "field 'teSelect' and method 'onViewClicked'");
    target.teSelect = Utils.castView(view, R.id.te_select, "field 'teSelect'", TextView.class);
    teSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_line, "field 'teLine' and method 'onViewClicked'");
    target.teLine = Utils.castView(view, R.id.te_line, "field 'teLine'", TextView.class);
    teLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YixiubiActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the activity drop its views; code that reads them after unbind gets
    // null.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.teSuoke = null;
    target.teKuajie = null;
    target.viewOne = null;
    target.viewSuoke = null;
    target.viewKuajie = null;
    target.cl = null;
    target.recycleOrderAll = null;
    target.smartRefresh = null;
    target.teIncome = null;
    target.teSelect = null;
    target.teLine = null;
    target.viewTwo = null;
    target.viewLine = null;

    // Listeners are removed through the saved views because the matching activity fields are
    // already null, and each saved view is then cleared so the binding no longer holds the layout.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    teSuokeClickView.setOnClickListener(null);
    teSuokeClickView = null;
    teKuajieClickView.setOnClickListener(null);
    teKuajieClickView = null;
    teSelectClickView.setOnClickListener(null);
    teSelectClickView = null;
    teLineClickView.setOnClickListener(null);
    teLineClickView = null;
  }
}
