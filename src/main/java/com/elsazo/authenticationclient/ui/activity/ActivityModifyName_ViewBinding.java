/*
 * Binds ActivityModifyName's status-bar view and name edit box to its fields, and sends clicks on
 * the save and back views to the activity's OnClick. Neither clickable view has a field in the
 * activity, so unbind removes both listeners through the references kept here. unbind may be
 * called only once.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityModifyName_ViewBinding implements Unbinder {
  private ActivityModifyName target;

  private View tvPreservationViewRef;

  private View ivBackViewRef;

  public ActivityModifyName_ViewBinding(ActivityModifyName target) {
    // The window's decor view is searched, so the activity's layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityModifyName_ViewBinding(final ActivityModifyName target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.et_modify_name = Utils.findRequiredViewAsType(source, R.id.et_modify_name, "field 'et_modify_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_preservation, "method 'OnClick'");
    tvPreservationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityModifyName target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.et_modify_name = null;

    tvPreservationViewRef.setOnClickListener(null);
    tvPreservationViewRef = null;
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
  }
}
