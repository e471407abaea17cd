/*
 * Binds ActivityModifyDetailedAddress to its layout. The status-bar placeholder, the address edit
 * box and the clear icon are stored in the activity's fields. The clear, back and save views all
 * send clicks to the activity's single OnClick, which tells them apart by view id. unbind clears
 * the fields and the listeners, and a second call throws.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityModifyDetailedAddress_ViewBinding implements Unbinder {
  private ActivityModifyDetailedAddress target;

  private View ivCloseViewRef;

  private View ivBackViewRef;

  private View tvSaveViewRef;

  public ActivityModifyDetailedAddress_ViewBinding(ActivityModifyDetailedAddress target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityModifyDetailedAddress_ViewBinding(final ActivityModifyDetailedAddress target,
      View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.et_detailed_address = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'et_detailed_address'", EditText.class);
    // iv_close is both a field and a click source, so this one lookup is cast for the field and
    // also kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'OnClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back and save views have no field in the activity, so the references kept here are
    // unbind's only way to detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'OnClick'");
    tvSaveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityModifyDetailedAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.et_detailed_address = null;
    target.iv_close = null;

    ivCloseViewRef.setOnClickListener(null);
    ivCloseViewRef = null;
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    tvSaveViewRef.setOnClickListener(null);
    tvSaveViewRef = null;
  }
}
