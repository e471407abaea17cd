/*
 * ButterKnife binder for the payment-password code screen: the constructor looks up the bound
 * views in the window's decor view, writes them into the activity's fields and routes three
 * controls' clicks to the activity's OnClick. Each listener is a debouncing one, so rapid repeated
 * taps are dropped. unbind clears the fields and listeners and may be called only once.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivitySetPayPwdSecurityCode_ViewBinding implements Unbinder {
  private ActivitySetPayPwdSecurityCode target;

  /**
   * Kept so unbind can detach the click listener without another view lookup.
   */
  private View viewTvGetCode;

  private View viewTvNext;

  private View viewIvBack;

  public ActivitySetPayPwdSecurityCode_ViewBinding(ActivitySetPayPwdSecurityCode target) {
    // Binding against the decor view means the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySetPayPwdSecurityCode_ViewBinding(final ActivitySetPayPwdSecurityCode target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, so a layout missing any bound view fails at
    // binding time.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'OnClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back arrow has a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySetPayPwdSecurityCode target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tv_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.tv_next = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
