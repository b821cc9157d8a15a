/*
 * Connects ModifyNameActivity's fields and clicks to views in its layout. Both iv_back and
 * btn_confrim forward the clicked view to the same onViewClicked, which tells them apart by id.
 * Views are looked up under source, which is the decor view when only the activity is given, and
 * each is cast to its field's type. unbind clears the five fields, removes both listeners and
 * drops the target, so it works only once.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
    private ModifyNameActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners. The other fields need
     * no listener cleanup.
     */
    private View view7f080111;
    private View view7f080046;

    @UiThread
    public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets onViewClicked switch on the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        // The description includes the method name, so a missing btn_confrim makes the failure
        // name both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
        target.btnConfrim = Utils.castView(view, R.id.btn_confrim, "field 'btnConfrim'", Button.class);
        view7f080046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyNameActivity target = this.target;
        // A second call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.edName = null;
        target.btnConfrim = null;

        view7f080111.setOnClickListener(null);
        view7f080111 = null;
        view7f080046.setOnClickListener(null);
        view7f080046 = null;
    }
}
