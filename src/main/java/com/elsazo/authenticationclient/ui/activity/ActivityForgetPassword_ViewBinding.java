/*
 * Binds the forgot-password screen's views to ActivityForgetPassword's fields with ButterKnife and
 * routes six clickable views to the activity's single Onclick handler. The two-argument
 * constructor does every lookup against a source view, while the one-argument form uses the
 * activity window's decor view as that source. Each clickable view is kept in its own field so
 * unbind can later detach its listener. unbind may run only once, and after it the activity's
 * bound fields are null.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityForgetPassword_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ActivityForgetPassword target;

  /**
   * These views are kept only so unbind can remove their click listeners. tvGetCodeView is the
   * same view that backs the activity's tvLoginGetCode field.
   */
  private View tvGetCodeView;
  private View showPasswordView;
  private View backView;
  private View toLoginView;
  private View nextView;
  private View confirmView;

  public ActivityForgetPassword_ViewBinding(ActivityForgetPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source, so a layout lacking any of these
   * views fails here rather than later with a null field.
   */
  public ActivityForgetPassword_ViewBinding(final ActivityForgetPassword target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.et_forget_password_phone = Utils.findRequiredViewAsType(source, R.id.et_forget_password_phone, "field 'et_forget_password_phone'", EditText.class);
    target.et_forget_password_code = Utils.findRequiredViewAsType(source, R.id.et_forget_password_code, "field 'et_forget_password_code'", EditText.class);
    // This view is both stored in a field and wired to Onclick, so it is found once and then cast,
    // instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_forget_password_get_code, "field 'tvLoginGetCode' and method 'Onclick'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_forget_password_get_code, "field 'tvLoginGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debouncing filters rapid repeated taps. Every clickable view on this screen calls the same
    // target.Onclick and passes itself as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.et_forget_password_new_password = Utils.findRequiredViewAsType(source, R.id.et_forget_password_new_password, "field 'et_forget_password_new_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_password_show_password, "field 'iv_forget_password_show_password' and method 'Onclick'");
    target.iv_forget_password_show_password = Utils.castView(view, R.id.iv_forget_password_show_password, "field 'iv_forget_password_show_password'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_forget_password_new_password = Utils.findRequiredViewAsType(source, R.id.ll_forget_password_new_password, "field 'll_forget_password_new_password'", LinearLayout.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    // These four views have no field on the activity; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'Onclick'");
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'Onclick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'Onclick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityForgetPassword target = this.target;
    // A second call finds target already null and throws, so unbind cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.et_forget_password_phone = null;
    target.et_forget_password_code = null;
    target.tvLoginGetCode = null;
    target.et_forget_password_new_password = null;
    target.iv_forget_password_show_password = null;
    target.ll_info = null;
    target.ll_forget_password_new_password = null;
    target.ll_success = null;

    // Listeners are cleared because each anonymous listener holds a reference to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
