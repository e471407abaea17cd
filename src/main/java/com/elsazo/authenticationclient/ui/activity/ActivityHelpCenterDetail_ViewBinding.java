/*
 * Connects ActivityHelpCenterDetail's three view fields to the layout with ButterKnife and sends
 * back-button clicks to its OnClick method. unbind reverses this and may run only once.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.views.richtxtview.XRichText;

public class ActivityHelpCenterDetail_ViewBinding implements Unbinder {
  private ActivityHelpCenterDetail target;

  /**
   * Held only so unbind can remove the back button's listener, which refers to the activity.
   */
  private View backView;

  public ActivityHelpCenterDetail_ViewBinding(ActivityHelpCenterDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws during lookup. The one-argument constructor uses the window's decor view
   * as source.
   */
  public ActivityHelpCenterDetail_ViewBinding(final ActivityHelpCenterDetail target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.xRichText = Utils.findRequiredViewAsType(source, R.id.xRichText, "field 'xRichText'", XRichText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityHelpCenterDetail target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tv_name = null;
    target.xRichText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
