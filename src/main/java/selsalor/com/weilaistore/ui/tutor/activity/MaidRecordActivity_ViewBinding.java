/*
 * Connects MaidRecordActivity's annotated fields and its back-arrow click to views in the layout.
 * The one-argument constructor searches from the window's decor view. The two-argument one looks
 * up each id under source, casts the view to the field's type, stores it and hooks iv_back to
 * onViewClicked. unbind reverses this by clearing every field and the click listener, and it can
 * run only once.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MaidRecordActivity_ViewBinding implements Unbinder {
    private MaidRecordActivity target;

    private View view7f080111;

    @UiThread
    public MaidRecordActivity_ViewBinding(MaidRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaidRecordActivity_ViewBinding(final MaidRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if iv_back is absent. The view is kept in
        // view7f080111 so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080111 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the re-enable it
        // posts to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaidRecordActivity target = this.target;
        // Because target is set to null first, a second unbind throws instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.recycle = null;
        target.smallLabel = null;

        view7f080111.setOnClickListener(null);
        view7f080111 = null;
    }
}
