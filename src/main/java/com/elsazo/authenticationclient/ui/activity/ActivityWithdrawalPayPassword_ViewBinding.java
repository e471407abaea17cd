/*
 * Connects ActivityWithdrawalPayPassword to its layout. It looks up the top bar, password field
 * and the two panels by id, stores them in the activity's fields and routes back-button clicks to
 * the activity's OnClick. unbind reverses this wiring once.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.views.PwdEditText;

public class ActivityWithdrawalPayPassword_ViewBinding implements Unbinder {
  private ActivityWithdrawalPayPassword target;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public ActivityWithdrawalPayPassword_ViewBinding(ActivityWithdrawalPayPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWithdrawalPayPassword_ViewBinding(final ActivityWithdrawalPayPassword target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of the wrong type, and the message names
    // the field.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", PwdEditText.class);
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
    target.ll_complete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'll_complete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityWithdrawalPayPassword target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.pwd_et = null;
    target.ll_pwd = null;
    target.ll_complete = null;

    // Removing the listener drops the click path back into the activity held by this view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
