/*
 * Finds each widget of the release-activities screen under a root view and stores it in the
 * matching field of the target activity. Each lookup is required, so a missing id or a view of the
 * wrong class stops construction with an error naming the field. Seven of the views also get a
 * debounced click listener that passes the clicked view to target.onViewClicked(View), and each of
 * those views is kept in its own field. unbind may run only once: it clears every target field and
 * removes the seven listeners, and a second call throws.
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

public class ReleaseActivitiesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ReleaseActivitiesActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the six fields below serve the same
   * purpose for the other clickable views.
   */
  private View view2131230993;

  private View view2131230812;

  private View view2131231283;

  private View view2131230927;

  private View view2131231287;

  private View view2131230929;

  private View view2131231203;

  @UiThread
  public ReleaseActivitiesActivity_ViewBinding(ReleaseActivitiesActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window; the layout
    // must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivitiesActivity_ViewBinding(final ReleaseActivitiesActivity target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener, before it is cast and
    // stored.
    View view;
    // The description string is only used in the error message if the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the field name if it is
    // another class.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230993 = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to this single handler with the view itself, so onViewClicked
        // must tell the seven sources apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and type-checked in one call and need no extra field here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teAddimg = Utils.findRequiredViewAsType(source, R.id.te_addimg, "field 'teAddimg'", TextView.class);
    target.recycleAddimg = Utils.findRequiredViewAsType(source, R.id.recycle_addimg, "field 'recycleAddimg'", RecyclerView.class);
    target.clAddimg = Utils.findRequiredViewAsType(source, R.id.cl_addimg, "field 'clAddimg'", ConstraintLayout.class);
    target.teAddspec = Utils.findRequiredViewAsType(source, R.id.te_addspec, "field 'teAddspec'", TextView.class);
    target.teSpec = Utils.findRequiredViewAsType(source, R.id.te_spec, "field 'teSpec'", TextView.class);
    // The whole add-spec layout is clickable, not only its label.
    view = Utils.findRequiredView(source, R.id.cl_addspec, "field 'clAddspec' and method 'onViewClicked'");
    target.clAddspec = Utils.castView(view, R.id.cl_addspec, "field 'clAddspec'", ConstraintLayout.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teMoney = Utils.findRequiredViewAsType(source, R.id.te_money, "field 'teMoney'", TextView.class);
    target.tePeople = Utils.findRequiredViewAsType(source, R.id.te_people, "field 'tePeople'", TextView.class);
    target.teNumber = Utils.findRequiredViewAsType(source, R.id.te_number, "field 'teNumber'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.edPeople = Utils.findRequiredViewAsType(source, R.id.ed_people, "field 'edPeople'", EditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.clInformation = Utils.findRequiredViewAsType(source, R.id.cl_information, "field 'clInformation'", ConstraintLayout.class);
    // The start and stop time labels and their hint labels all get listeners, so tapping either
    // the value or its hint reaches the same handler.
    view = Utils.findRequiredView(source, R.id.te_start_time, "field 'teStartTime' and method 'onViewClicked'");
    target.teStartTime = Utils.castView(view, R.id.te_start_time, "field 'teStartTime'", TextView.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_start_time, "field 'hintStartTime' and method 'onViewClicked'");
    target.hintStartTime = Utils.castView(view, R.id.hint_start_time, "field 'hintStartTime'", TextView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_stop_time, "field 'teStopTime' and method 'onViewClicked'");
    target.teStopTime = Utils.castView(view, R.id.te_stop_time, "field 'teStopTime'", TextView.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_stop_time, "field 'hintStopTime' and method 'onViewClicked'");
    target.hintStopTime = Utils.castView(view, R.id.hint_stop_time, "field 'hintStopTime'", TextView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Details container is bound without a listener, unlike the confirm label right after it.
    target.clDetails = Utils.findRequiredViewAsType(source, R.id.cl_details, "field 'clDetails'", ConstraintLayout.class);
    // Confirm label is the last clickable view; its field is the last of the seven kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.te_confrim, "field 'teConfrim' and method 'onViewClicked'");
    target.teConfrim = Utils.castView(view, R.id.te_confrim, "field 'teConfrim'", TextView.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Remaining views are required too, so if the layout lacks any of these ids, construction
    // fails even after the earlier fields were already assigned.
    target.teStock = Utils.findRequiredViewAsType(source, R.id.te_stock, "field 'teStock'", TextView.class);
    target.edStock = Utils.findRequiredViewAsType(source, R.id.ed_stock, "field 'edStock'", EditText.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be cleared first, making any later unbind throw.
    ReleaseActivitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of a bound field in the activity throws NullPointerException, so code
    // running after unbind must not touch them.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.teAddimg = null;
    target.recycleAddimg = null;
    target.clAddimg = null;
    target.teAddspec = null;
    target.teSpec = null;
    target.clAddspec = null;
    target.teMoney = null;
    target.tePeople = null;
    target.teNumber = null;
    target.edMoney = null;
    target.edPeople = null;
    target.edNumber = null;
    target.clInformation = null;
    target.teStartTime = null;
    target.hintStartTime = null;
    target.teStopTime = null;
    target.hintStopTime = null;
    target.clDetails = null;
    target.teConfrim = null;
    target.teStock = null;
    target.edStock = null;
    target.imgRight = null;
    target.teTitle = null;
    target.edTitle = null;

    // Removing listeners drops the anonymous listeners, which hold target, from the views, so the
    // views no longer keep the activity reachable.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
