/*
 * Wires the change-password activity's views. The header spacer, the three password inputs and
 * their three eye icons become activity fields. The three icons plus the back, confirm and
 * forgot-password controls send clicks to the activity's OnClick through debouncing listeners. All
 * six click views are also held here so unbind can detach their listeners after nulling the
 * fields, and a second unbind throws.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityChangePassword_ViewBinding implements Unbinder {
  private ActivityChangePassword target;

  private View ivChangePasswordShowPasswordOldView;

  private View ivChangePasswordShowPasswordNewView;

  private View ivChangePasswordShowPasswordAgainView;

  private View ivBackView;

  private View tvConfirmView;

  private View tvForgetPasswordView;

  public ActivityChangePassword_ViewBinding(ActivityChangePassword target) {
    // Searches the window's decor view, so the content view must be set before binding or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChangePassword_ViewBinding(final ActivityChangePassword target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.et_password_old = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'et_password_old'", EditText.class);
    // Each eye icon is fetched once, cast to ImageView for the field and kept as a View for the
    // listener, so the field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.iv_change_password_show_password_old, "field 'iv_change_password_show_password_old' and method 'OnClick'");
    target.iv_change_password_show_password_old = Utils.castView(view, R.id.iv_change_password_show_password_old, "field 'iv_change_password_show_password_old'", ImageView.class);
    ivChangePasswordShowPasswordOldView = view;
    // After each click, DebouncingOnClickListener ignores further clicks until the main thread
    // runs its posted re-enable, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_password_new = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'et_password_new'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_change_password_show_password_new, "field 'iv_change_password_show_password_new' and method 'OnClick'");
    target.iv_change_password_show_password_new = Utils.castView(view, R.id.iv_change_password_show_password_new, "field 'iv_change_password_show_password_new'", ImageView.class);
    ivChangePasswordShowPasswordNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_password_again = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'et_password_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_change_password_show_password_again, "field 'iv_change_password_show_password_again' and method 'OnClick'");
    target.iv_change_password_show_password_again = Utils.castView(view, R.id.iv_change_password_show_password_again, "field 'iv_change_password_show_password_again'", ImageView.class);
    ivChangePasswordShowPasswordAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Back, confirm and forgot-password have no activity fields, and only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'OnClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChangePassword target = this.target;
    // A null target means unbind already ran, and the check makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.et_password_old = null;
    target.iv_change_password_show_password_old = null;
    target.et_password_new = null;
    target.iv_change_password_show_password_new = null;
    target.et_password_again = null;
    target.iv_change_password_show_password_again = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    ivChangePasswordShowPasswordOldView.setOnClickListener(null);
    ivChangePasswordShowPasswordOldView = null;
    ivChangePasswordShowPasswordNewView.setOnClickListener(null);
    ivChangePasswordShowPasswordNewView = null;
    ivChangePasswordShowPasswordAgainView.setOnClickListener(null);
    ivChangePasswordShowPasswordAgainView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
