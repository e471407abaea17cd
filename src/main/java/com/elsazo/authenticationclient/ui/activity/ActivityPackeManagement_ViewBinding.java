/*
 * Connects ActivityPackeManagement's view fields to views found by id in its layout. It also wires
 * three clickable views (back, set price, save) to the activity's single OnClick method. Every
 * lookup is required, so Utils.findRequiredView throws if an id is missing from the layout.
 * unbind() undoes the work: it nulls the fields and detaches the listeners, and it may run only
 * once. The three click views are held in fields only so that unbind() can reach them again.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.views.richtxtview.XRichText;

/**
 * Binds the packet list, the packet detail and the three clicks to ActivityPackeManagement.
 */
public class ActivityPackeManagement_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ActivityPackeManagement target;

  private View viewIvBack;
  private View viewTvSetPrice;
  private View viewTvSave;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs, or the required lookups fail.
   */
  public ActivityPackeManagement_ViewBinding(ActivityPackeManagement target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root view searched for every id. Fields are assigned directly, so they must be
   * visible to this class.
   */
  public ActivityPackeManagement_ViewBinding(final ActivityPackeManagement target, View source) {
    this.target = target;

    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_packetNo = Utils.findRequiredViewAsType(source, R.id.tv_packetNo, "field 'tv_packetNo'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_every_quantity = Utils.findRequiredViewAsType(source, R.id.tv_every_quantity, "field 'tv_every_quantity'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.rv_group = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rv_group'", RecyclerView.class);
    target.xr_content = Utils.findRequiredViewAsType(source, R.id.xr_content, "field 'xr_content'", XRichText.class);
    // Reused for each clickable view. Its value is copied into the matching field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    // The debouncing listener keeps a quick double tap from reaching OnClick twice, which matters
    // for the save action below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Set price and save go to the same OnClick as back, so OnClick must tell the three apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_set_price, "method 'OnClick'");
    viewTvSetPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'OnClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPackeManagement target = this.target;
    // A second call throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind hits the check above.
    this.target = null;

    target.top_view = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_null = null;
    target.ll_detail = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_packetNo = null;
    target.tv_original_price = null;
    target.tv_every_quantity = null;
    target.et_price = null;
    target.rv_group = null;
    target.xr_content = null;

    // Each anonymous listener captured the activity, so the listeners are removed to stop the
    // views from keeping it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSetPrice.setOnClickListener(null);
    viewTvSetPrice = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
