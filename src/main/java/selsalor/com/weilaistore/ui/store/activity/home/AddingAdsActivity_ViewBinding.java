/*
 * Connects AddingAdsActivity's annotated fields to the views in its layout and routes clicks to
 * its handlers, in the form that ButterKnife's Unbinder expects. The constructor finds each view
 * by id under the source view, which is the window's decor view by default, casts it to the
 * field's type and stores it on the target. Views that have click handlers get a
 * DebouncingOnClickListener and are also kept in this class's own fields. unbind may run only once
 * after binding: it clears the target's view fields and then removes each listener it set.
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

public class AddingAdsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
     */
    private AddingAdsActivity target;

    /**
     * Clickable views kept here so unbind can remove their listeners; the target's fields cannot
     * serve, because unbind nulls those first.
     */
    private View view2131230993;
    private View view2131231334;
    private View view2131230812;
    private View view2131231283;
    private View view2131230927;
    private View view2131231287;
    private View view2131230929;
    private View view2131230979;

    @UiThread
    public AddingAdsActivity_ViewBinding(AddingAdsActivity target) {
        // Uses the activity window's decor view as the search root, so any id in the content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddingAdsActivity_ViewBinding(final AddingAdsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is missing from the
        // layout, so a layout change that drops a bound view fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230993 = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap does
        // not, for example, launch the goods picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without handlers are found and cast in one step and are not kept here, since there
        // is no listener to remove later.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
        target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        view2131231334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.teAddimg = Utils.findRequiredViewAsType(source, R.id.te_addimg, "field 'teAddimg'", TextView.class);
        target.recycleAddimg = Utils.findRequiredViewAsType(source, R.id.recycle_addimg, "field 'recycleAddimg'", RecyclerView.class);
        target.clAddimg = Utils.findRequiredViewAsType(source, R.id.cl_addimg, "field 'clAddimg'", ConstraintLayout.class);
        target.teAddspec = Utils.findRequiredViewAsType(source, R.id.te_addspec, "field 'teAddspec'", TextView.class);
        target.teSpec = Utils.findRequiredViewAsType(source, R.id.te_spec, "field 'teSpec'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_addspec, "field 'clAddspec' and method 'onViewClicked'");
        target.clAddspec = Utils.castView(view, R.id.cl_addspec, "field 'clAddspec'", ConstraintLayout.class);
        view2131230812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.te_start_time, "field 'teStartTime' and method 'onViewClicked'");
        target.teStartTime = Utils.castView(view, R.id.te_start_time, "field 'teStartTime'", TextView.class);
        view2131231283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint_start_time, "field 'hintStartTime' and method 'onViewClicked'");
        target.hintStartTime = Utils.castView(view, R.id.hint_start_time, "field 'hintStartTime'", TextView.class);
        view2131230927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.te_stop_time, "field 'teStopTime' and method 'onViewClicked'");
        target.teStopTime = Utils.castView(view, R.id.te_stop_time, "field 'teStopTime'", TextView.class);
        view2131231287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint_stop_time, "field 'hintStopTime' and method 'onViewClicked'");
        target.hintStopTime = Utils.castView(view, R.id.hint_stop_time, "field 'hintStopTime'", TextView.class);
        view2131230929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clDetails = Utils.findRequiredViewAsType(source, R.id.cl_details, "field 'clDetails'", ConstraintLayout.class);
        target.teOpen = Utils.findRequiredViewAsType(source, R.id.te_open, "field 'teOpen'", TextView.class);
        // imgStore is routed to the no-argument onViewClicked overload, the enable toggle, not to
        // the View-taking handler used by the other clickable views.
        view = Utils.findRequiredView(source, R.id.img_store, "field 'imgStore' and method 'onViewClicked'");
        target.imgStore = Utils.castView(view, R.id.img_store, "field 'imgStore'", ImageView.class);
        view2131230979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddingAdsActivity target = this.target;
        // A second call, or a call after clearing, throws instead of working on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to each bound view.
        target.ivBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.teAddimg = null;
        target.recycleAddimg = null;
        target.clAddimg = null;
        target.teAddspec = null;
        target.teSpec = null;
        target.imgRight = null;
        target.clAddspec = null;
        target.teStartTime = null;
        target.hintStartTime = null;
        target.teStopTime = null;
        target.hintStopTime = null;
        target.clDetails = null;
        target.teOpen = null;
        target.imgStore = null;

        // Each stored view has its click listener, which holds the target, removed and is then
        // dropped.
        view2131230993.setOnClickListener(null);
        view2131230993 = null;
        view2131231334.setOnClickListener(null);
        view2131231334 = null;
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
        view2131230979.setOnClickListener(null);
        view2131230979 = null;
    }
}
