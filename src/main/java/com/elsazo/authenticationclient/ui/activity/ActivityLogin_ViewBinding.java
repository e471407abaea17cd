/*
 * Connects ActivityLogin to its layout. The constructor looks up each required view by id, stores
 * twelve of them in the activity's fields and gives eight clickable views a
 * DebouncingOnClickListener that forwards to ActivityLogin.Onclick. The clickable views are also
 * kept in this object's own fields, so that unbind can detach their listeners after clearing the
 * activity's fields. Binding needs the layout to be set already, and unbind may run only once.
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

public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind detect the repeat and throw.
   */
  private ActivityLogin target;

  /**
   * These view fields exist only so that unbind can remove the listeners. Four of them (tv_login,
   * tv_code_login, tv_forget_password, iv_wechat) have no matching field in the activity.
   */
  private View ivShowPasswordView;

  private View tvLoginGetCodeView;

  private View ivRegisterAgreementView;

  private View tvPasswordLoginView;

  private View tvLoginView;

  private View tvCodeLoginView;

  private View tvForgetPasswordView;

  private View ivWechatView;

  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, naming the field
    // or method that needed it.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // A view that is both a field and a click target is fetched once and then cast to its declared
    // type, so a type mismatch in the layout is also reported.
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'iv_show_password' and method 'Onclick'");
    target.iv_show_password = Utils.castView(view, R.id.iv_show_password, "field 'iv_show_password'", ImageView.class);
    ivShowPasswordView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap does not run Onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ll_password_login = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'll_password_login'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_login_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'Onclick'");
    target.tv_password_login = Utils.castView(view, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'Onclick'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    tvLoginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_agreement, "field 'iv_register_agreement' and method 'Onclick'");
    target.iv_register_agreement = Utils.castView(view, R.id.iv_register_agreement, "field 'iv_register_agreement'", ImageView.class);
    ivRegisterAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_register_agreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'tv_register_agreement'", TextView.class);
    // tv_login has no activity field, so the view is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'Onclick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'Onclick'");
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'Onclick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'Onclick'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityLogin target = this.target;
    // The target is detached first, so a repeated call hits the guard before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.et_login_phone = null;
    target.ll_password = null;
    target.et_password = null;
    target.iv_show_password = null;
    target.ll_password_login = null;
    target.ll_code = null;
    target.et_login_code = null;
    target.tv_password_login = null;
    target.tvLoginGetCode = null;
    target.iv_register_agreement = null;
    target.tv_register_agreement = null;

    // Removing each listener drops its reference to the activity, and nulling the field releases
    // the view.
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    tvLoginGetCodeView.setOnClickListener(null);
    tvLoginGetCodeView = null;
    ivRegisterAgreementView.setOnClickListener(null);
    ivRegisterAgreementView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
  }
}
