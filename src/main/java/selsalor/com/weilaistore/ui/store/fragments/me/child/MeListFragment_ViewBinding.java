/*
 * Wires MeListFragment's layout to its fields and click handler. The constructor looks up three
 * display views and four clickable rows in the given root view, and unbind undoes all of it. The
 * fragment passes its own inflated view as the source, and unbind may run only once, before that
 * view is dropped.
 */
package selsalor.com.weilaistore.ui.store.fragments.me.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class MeListFragment_ViewBinding implements Unbinder {
  private MeListFragment target;

  /**
   * Each clickable row is kept here only so unbind can later detach its listener; the fragment
   * gets no field for these rows.
   */
  private View clickTeInformation;

  private View clickTeWallet;

  private View clickTeCard;

  private View clickTeSet;

  @UiThread
  public MeListFragment_ViewBinding(final MeListFragment target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.teName = Utils.findRequiredViewAsType(source, R.id.te_name, "field 'teName'", TextView.class);
    target.tePhone = Utils.findRequiredViewAsType(source, R.id.te_phone, "field 'tePhone'", TextView.class);
    // One listener serves all four rows, so onViewClicked receives the tapped view and has to tell
    // the rows apart by id.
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
    clickTeCard = Utils.findRequiredView(source, R.id.te_card, "method 'onViewClicked'");
    clickTeCard.setOnClickListener(listener);
    clickTeSet = Utils.findRequiredView(source, R.id.te_set, "method 'onViewClicked'");
    clickTeSet.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeListFragment target = this.target;
    // A second unbind fails here, before any field would be nulled a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.teName = null;
    target.tePhone = null;

    clickTeInformation.setOnClickListener(null);
    clickTeInformation = null;
    clickTeWallet.setOnClickListener(null);
    clickTeWallet = null;
    clickTeCard.setOnClickListener(null);
    clickTeCard = null;
    clickTeSet.setOnClickListener(null);
    clickTeSet = null;
  }
}
