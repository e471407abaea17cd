/*
 * Binds ActivitySetting to its views. The constructor stores top_view in the activity and attaches
 * a debouncing click listener to each of the nine clickable rows. Every listener forwards to the
 * activity's OnClick, which tells the rows apart by id. The nine views are held only in this
 * object's fields, so unbind can clear the activity's field, detach each listener and drop the
 * references. Unbind can be called only once, after construction.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivitySetting_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private ActivitySetting target;

  /**
   * None of the clickable rows has a field in the activity, so these holders are the only
   * references unbind can use to detach their listeners.
   */
  private View ivBackView;

  private View tvFeedbackView;

  private View tvVersionInfoView;

  private View tvUserAgreementView;

  private View tvUserPrivacyView;

  private View tvClearCacheView;

  private View tvChangePasswordView;

  private View tvControlOverInvoicesView;

  private View tvLogoutView;

  @UiThread
  public ActivitySetting_ViewBinding(ActivitySetting target) {
    // Views are resolved under the decor view, so the content view must be set before this
    // constructor runs; any missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySetting_ViewBinding(final ActivitySetting target, View source) {
    this.target = target;

    View view;
    // Only top_view is stored in the activity; the rows below are bound for clicks alone.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    // findRequiredView throws IllegalStateException with the given description when the id is
    // absent, so each of these lookups fails fast if the layout lacks that row.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // All listeners forward to one OnClick. The debouncing base drops a repeat click that arrives
    // before its shared flag is reset on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'OnClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_info, "method 'OnClick'");
    tvVersionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'OnClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "method 'OnClick'");
    tvUserPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'OnClick'");
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'OnClick'");
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control_over_invoices, "method 'OnClick'");
    tvControlOverInvoicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The logout row is bound like the others; the logout logic itself lives in the activity's
    // OnClick.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'OnClick'");
    tvLogoutView = view;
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
    ActivitySetting target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped;
    // this stops the views from holding the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvVersionInfoView.setOnClickListener(null);
    tvVersionInfoView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvUserPrivacyView.setOnClickListener(null);
    tvUserPrivacyView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    tvControlOverInvoicesView.setOnClickListener(null);
    tvControlOverInvoicesView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
