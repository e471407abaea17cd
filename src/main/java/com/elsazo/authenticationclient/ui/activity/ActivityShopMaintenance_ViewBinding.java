/*
 * Wires ActivityShopMaintenance to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and sends taps on the shop selector and the back button to the
 * activity's OnClick through debouncing listeners. unbind reverses this by nulling the activity's
 * view fields and removing both listeners. It can run only once, because a second call finds
 * target cleared and throws.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

public class ActivityShopMaintenance_ViewBinding implements Unbinder {
  private ActivityShopMaintenance target;

  private View ivBackView;

  private View tvSelectShopView;

  @UiThread
  public ActivityShopMaintenance_ViewBinding(ActivityShopMaintenance target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShopMaintenance_ViewBinding(final ActivityShopMaintenance target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click listener. The description names both, for the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_select_shop, "field 'tv_select_shop' and method 'OnClick'");
    target.tv_select_shop = Utils.castView(view, R.id.tv_select_shop, "field 'tv_select_shop'", TextView.class);
    tvSelectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back button has no field, only a listener, so ivBackView keeps it just so unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShopMaintenance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above and does not touch
    // the views again.
    this.target = null;

    target.top_view = null;
    target.et_phone = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_select_shop = null;

    tvSelectShopView.setOnClickListener(null);
    tvSelectShopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
