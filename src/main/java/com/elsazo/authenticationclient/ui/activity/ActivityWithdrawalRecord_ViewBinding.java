/*
 * Connects ActivityWithdrawalRecord to its layout. It fills the top bar, list and refresh layout
 * fields by id and routes back-button clicks to the activity's OnClick. unbind clears those fields
 * and the listener, so the activity's null checks on refreshLayout apply after unbinding.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

public class ActivityWithdrawalRecord_ViewBinding implements Unbinder {
  private ActivityWithdrawalRecord target;

  private View ivBackView;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public ActivityWithdrawalRecord_ViewBinding(ActivityWithdrawalRecord target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWithdrawalRecord_ViewBinding(final ActivityWithdrawalRecord target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    // A missing id or wrong view type throws here, with the field named in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // Rapid repeated clicks are filtered before reaching OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityWithdrawalRecord target = this.target;
    // unbind is single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The binder alone holds the back view, so it clears that view's listener itself.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
