/*
 * Finds the detail screen's header spacer, business label, list and pull-to-refresh layout in the
 * activity's view tree and stores them in the activity's fields. Back-icon clicks go to the
 * activity's OnClick through a debouncing listener. unbind undoes both and may run only once,
 * since a second call throws.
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

public class ActivityBusinessAnalysisDetail_ViewBinding implements Unbinder {
  private ActivityBusinessAnalysisDetail target;

  private View ivBackView;

  public ActivityBusinessAnalysisDetail_ViewBinding(ActivityBusinessAnalysisDetail target) {
    // Binds against the window's decor view, so the activity's layout must already be set, and
    // each required lookup throws if its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBusinessAnalysisDetail_ViewBinding(final ActivityBusinessAnalysisDetail target,
      View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    // Kept only so unbind can detach the listener, because the activity has no field for the back
    // icon.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityBusinessAnalysisDetail target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tv_business = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
