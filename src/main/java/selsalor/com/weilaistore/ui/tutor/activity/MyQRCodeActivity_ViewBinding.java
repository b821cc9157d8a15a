/*
 * Binds the QR screen's four display views and makes the back icon call the activity's no-argument
 * onViewClicked. unbind clears the fields and the listener, and rejects a second call.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  private View clickIvBack;

  @UiThread
  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    // The single-argument constructor searches the activity's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
    this.target = target;

    // The back icon is looked up only for its click, so no field on the activity refers to it.
    clickIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws when an id is missing or the view is not of the given type, and names the
    // field in its message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.teName = Utils.findRequiredViewAsType(source, R.id.te_name, "field 'teName'", TextView.class);
    target.tePhone = Utils.findRequiredViewAsType(source, R.id.te_phone, "field 'tePhone'", TextView.class);
    target.teStoreId = Utils.findRequiredViewAsType(source, R.id.te_store_id, "field 'teStoreId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.teName = null;
    target.tePhone = null;
    target.teStoreId = null;

    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
  }
}
