/*
 * Attaches TutorActivity's click handler to its three entry rows and detaches it on unbind. No
 * views are stored on the activity itself.
 */
package selsalor.com.weilaistore.ui.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class TutorActivity_ViewBinding implements Unbinder {
  private TutorActivity target;

  private View clickTeInformation;

  private View clickTeWallet;

  private View clickTeMaid;

  @UiThread
  public TutorActivity_ViewBinding(TutorActivity target) {
    // Searches the whole window's decor view, so the activity must have set its content before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorActivity_ViewBinding(final TutorActivity target, View source) {
    this.target = target;

    // A single shared listener forwards every click to onViewClicked along with the tapped view.
    // Its debouncing ignores clicks on any bound view until the re-enable it posted to the main
    // thread has run.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickTeInformation = Utils.findRequiredView(source, R.id.te_information, "method 'onViewClicked'");
    clickTeInformation.setOnClickListener(listener);
    clickTeWallet = Utils.findRequiredView(source, R.id.te_wallet, "method 'onViewClicked'");
    clickTeWallet.setOnClickListener(listener);
    clickTeMaid = Utils.findRequiredView(source, R.id.te_maid, "method 'onViewClicked'");
    clickTeMaid.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorActivity target = this.target;
    // A second unbind throws here, before it could touch the already cleared click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clickTeInformation.setOnClickListener(null);
    clickTeInformation = null;
    clickTeWallet.setOnClickListener(null);
    clickTeWallet = null;
    clickTeMaid.setOnClickListener(null);
    clickTeMaid = null;
  }
}
