/*
 * Binds ActivityMyWallet's status-bar view, balance text, refresh layout and list to its fields.
 * Clicks on the back and withdrawal views go to the activity's OnClick. Each required lookup
 * fails, with its description string, if the layout lacks that id or the view has the wrong type.
 * unbind may run only once; it clears the four fields and removes both listeners.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

public class ActivityMyWallet_ViewBinding implements Unbinder {
  private ActivityMyWallet target;

  private View ivBackViewRef;

  private View tvWithdrawalViewRef;

  public ActivityMyWallet_ViewBinding(ActivityMyWallet target) {
    // The search root defaults to the window's decor view, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMyWallet_ViewBinding(final ActivityMyWallet target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // unbind sets this field to null, and the activity's list callbacks check for null before they
    // use it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'OnClick'");
    tvWithdrawalViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMyWallet target = this.target;
    // A second call throws. target is nulled before the fields are cleared, so this check catches
    // any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tv_balance = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Neither clickable view has a field in the activity, so the listeners are removed through the
    // references kept in this binding.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    tvWithdrawalViewRef.setOnClickListener(null);
    tvWithdrawalViewRef = null;
  }
}
