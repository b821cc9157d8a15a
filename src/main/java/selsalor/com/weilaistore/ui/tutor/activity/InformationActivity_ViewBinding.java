/*
 * Binds InformationActivity's seventeen view fields by id from a root view and sends clicks on
 * eleven of them to onViewClicked, matching the ids listed in its OnClick annotation. The
 * one-argument constructor uses the decor view of the activity's window, so the content view must
 * already be set. unbind is the reverse. It clears the target first so that a second call throws,
 * nulls every field, then detaches each listener it stored.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selsalor.com.weilaistore.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the guard that unbind checks.
   */
  private InformationActivity target;

  /**
   * Each clickable view is kept here so that unbind can still reach it after the activity's own
   * fields have been nulled.
   */
  private View clickIvBack;
  private View clickTeHead;
  private View clickTeNickname;
  private View clickTeCode;
  private View clickTeBinging;
  private View clickImgHead;
  private View clickTeName;
  private View clickImgCode;
  private View clickTePhone;
  private View clickTePassword;
  private View clickTeSet;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Delegates with getWindow().getDecorView(). If this runs before setContentView, the required
    // lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // Any required view missing from source raises an exception naming the field and the method,
    // so the layout must contain all seventeen ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    // Each listener debounces and forwards the clicked view. onViewClicked then switches on
    // view.getId() to tell the eleven sources apart, and paired ids such as te_head and img_head
    // reach the same branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.te_head, "field 'teHead' and method 'onViewClicked'");
    target.teHead = Utils.castView(view, R.id.te_head, "field 'teHead'", TextView.class);
    clickTeHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewHead, viewNickname, viewCode and viewPassword are bound as plain View, with no cast and
    // no listener.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    view = Utils.findRequiredView(source, R.id.te_nickname, "field 'teNickname' and method 'onViewClicked'");
    target.teNickname = Utils.castView(view, R.id.te_nickname, "field 'teNickname'", TextView.class);
    clickTeNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewNickname = Utils.findRequiredView(source, R.id.view_nickname, "field 'viewNickname'");
    view = Utils.findRequiredView(source, R.id.te_code, "field 'teCode' and method 'onViewClicked'");
    target.teCode = Utils.castView(view, R.id.te_code, "field 'teCode'", TextView.class);
    clickTeCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    view = Utils.findRequiredView(source, R.id.te_binging, "field 'teBinging' and method 'onViewClicked'");
    target.teBinging = Utils.castView(view, R.id.te_binging, "field 'teBinging'", TextView.class);
    clickTeBinging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgHead is both a click source that opens the picture dialog and the view that setHead loads
    // the avatar into.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    clickImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_name, "field 'teName' and method 'onViewClicked'");
    target.teName = Utils.castView(view, R.id.te_name, "field 'teName'", TextView.class);
    clickTeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    clickImgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tePhone both opens BingingPhoneActivity when clicked and supplies the phone text that is
    // passed to it.
    view = Utils.findRequiredView(source, R.id.te_phone, "field 'tePhone' and method 'onViewClicked'");
    target.tePhone = Utils.castView(view, R.id.te_phone, "field 'tePhone'", TextView.class);
    clickTePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPassword = Utils.findRequiredView(source, R.id.view_password, "field 'viewPassword'");
    view = Utils.findRequiredView(source, R.id.te_password, "field 'tePassword' and method 'onViewClicked'");
    target.tePassword = Utils.castView(view, R.id.te_password, "field 'tePassword'", TextView.class);
    clickTePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_set, "field 'teSet' and method 'onViewClicked'");
    target.teSet = Utils.castView(view, R.id.te_set, "field 'teSet'", TextView.class);
    clickTeSet = view;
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
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.teHead = null;
    target.viewHead = null;
    target.teNickname = null;
    target.viewNickname = null;
    target.teCode = null;
    target.viewCode = null;
    target.teBinging = null;
    target.imgHead = null;
    target.teName = null;
    target.imgCode = null;
    target.tePhone = null;
    target.viewPassword = null;
    target.tePassword = null;
    target.teSet = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickTeHead.setOnClickListener(null);
    clickTeHead = null;
    clickTeNickname.setOnClickListener(null);
    clickTeNickname = null;
    clickTeCode.setOnClickListener(null);
    clickTeCode = null;
    clickTeBinging.setOnClickListener(null);
    clickTeBinging = null;
    clickImgHead.setOnClickListener(null);
    clickImgHead = null;
    clickTeName.setOnClickListener(null);
    clickTeName = null;
    clickImgCode.setOnClickListener(null);
    clickImgCode = null;
    clickTePhone.setOnClickListener(null);
    clickTePhone = null;
    clickTePassword.setOnClickListener(null);
    clickTePassword = null;
    clickTeSet.setOnClickListener(null);
    clickTeSet = null;
  }
}
