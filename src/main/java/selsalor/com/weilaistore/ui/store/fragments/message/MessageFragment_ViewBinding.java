/*
 * Binds MessageFragment's single frame container and clears it on unbind. The constructor throws
 * if the frame id is missing, and unbinding twice throws too.
 */
package selsalor.com.weilaistore.ui.store.fragments.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // The id of this frame is also the container id that the fragment loads its child into.
    target.messageFragment = Utils.findRequiredViewAsType(source, R.id.message_fragment, "field 'messageFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageFragment = null;
  }
}
