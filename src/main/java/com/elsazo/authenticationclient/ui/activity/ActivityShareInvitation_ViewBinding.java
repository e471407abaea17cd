/*
 * Binds ActivityShareInvitation. The constructor stores top_view and the QR ImageView in the
 * activity and routes debounced clicks on back and share to its OnClick. unbind clears those
 * fields and listeners, and can run only once.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityShareInvitation_ViewBinding implements Unbinder {
  private ActivityShareInvitation target;

  private View ivBackView;

  private View tvShareView;

  @UiThread
  public ActivityShareInvitation_ViewBinding(ActivityShareInvitation target) {
    // The decor view is the search root, so the content view must already be set; a missing id
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShareInvitation_ViewBinding(final ActivityShareInvitation target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick is package-private in the activity; this class can call it because both are in
        // the same package.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'OnClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShareInvitation target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.iv_qr_code = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
