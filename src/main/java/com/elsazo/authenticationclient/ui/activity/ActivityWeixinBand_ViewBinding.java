/*
 * Binds ActivityWeixinBand's fields to views found by id in a source view. Clicks on the get-code,
 * login and close views all go to the activity's single OnClick method, which tells them apart by
 * view id. Each clickable view is also kept in its own field so that unbind can detach its
 * listener later. unbind clears this.target first, so a second call throws IllegalStateException;
 * it then nulls the activity's view fields and the listeners.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityWeixinBand_ViewBinding implements Unbinder {
  private ActivityWeixinBand target;

  private View tvLoginGetCodeView;

  private View tvLoginView;

  private View tvCloseView;

  public ActivityWeixinBand_ViewBinding(ActivityWeixinBand target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWeixinBand_ViewBinding(final ActivityWeixinBand target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    // The get-code view is both a field and a click target. It is found once as a plain View and
    // then cast to TextView for the field, and tv_login follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'OnClick'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    tvLoginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_login_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'OnClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_close only has a click handler and no field on the activity, so only the local reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'OnClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityWeixinBand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.et_login_phone = null;
    target.tvLoginGetCode = null;
    target.et_login_code = null;
    target.tv_login = null;

    tvLoginGetCodeView.setOnClickListener(null);
    tvLoginGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
