/*
 * Looks up the two views StoreActivity needs inside a source view and assigns them to the
 * activity's package-visible fields, then clears them on unbind. The one-argument constructor uses
 * the window's decor view as the source, so it must run after setContentView.
 */
package selsalor.com.weilaistore.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import selsalor.com.weilaistore.R;

public class StoreActivity_ViewBinding implements Unbinder {
    private StoreActivity target;

    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target, View source) {
        this.target = target;

        // ButterKnife throws here if the id is absent or the view has another type; the quoted
        // field name appears in that error.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
        target.bottomBar = null;
    }
}
