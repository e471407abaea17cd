/*
 * Connects the order detail activity's view fields to views looked up by id in a root view, and
 * sends clicks on the confirm button and back icon to target.OnClick. The one-argument constructor
 * uses the activity window's decor view as that root. Each findRequired lookup throws if a view is
 * missing or has the wrong type, so the layout and the fields must agree. unbind clears every
 * field and removes both listeners.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityIntegralOrderDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ActivityIntegralOrderDetail target;

  /**
   * Kept only so unbind can remove this listener.
   */
  private View tvConfirmView;

  private View ivBackView;

  public ActivityIntegralOrderDetail_ViewBinding(ActivityIntegralOrderDetail target) {
    // The decor view contains the whole inflated layout, so every id is looked up from the top of
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityIntegralOrderDetail_ViewBinding(final ActivityIntegralOrderDetail target,
      View source) {
    this.target = target;

    // Reused for the two clickable views, which need both a field or listener and a saved
    // reference.
    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.iv_order_detail_type = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_type, "field 'iv_order_detail_type'", ImageView.class);
    target.tv_order_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_type, "field 'tv_order_detail_type'", TextView.class);
    target.tv_order_detail_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_address_detail, "field 'tv_order_detail_address_detail'", TextView.class);
    target.tv_order_detail_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name_phone, "field 'tv_order_detail_name_phone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_order_detail_good_num = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_good_num, "field 'tv_order_detail_good_num'", TextView.class);
    target.tv_order_detail_paid_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_paid_amount, "field 'tv_order_detail_paid_amount'", TextView.class);
    target.tv_order_detail_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_orderNo, "field 'tv_order_detail_orderNo'", TextView.class);
    target.tv_order_detail_remarks = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_remarks, "field 'tv_order_detail_remarks'", TextView.class);
    target.tv_order_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'tv_order_detail_time'", TextView.class);
    target.ll_order_detail_receiving = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_receiving, "field 'll_order_detail_receiving'", LinearLayout.class);
    target.tv_order_detail_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_delivery_time, "field 'tv_order_detail_delivery_time'", TextView.class);
    target.ll_order_detail_completed = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_completed, "field 'll_order_detail_completed'", LinearLayout.class);
    target.tv_order_detail_receiving_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receiving_time, "field 'tv_order_detail_receiving_time'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'OnClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // Passes the clicked view so OnClick's switch on its id picks the confirm branch.
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_depot = Utils.findRequiredViewAsType(source, R.id.tv_depot, "field 'tv_depot'", TextView.class);
    // The back icon has no field in the activity; only its listener and saved reference exist.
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
  public void unbind() {
    // Copies the target to a local variable before clearing the field, so the nulling below still
    // reaches the activity.
    ActivityIntegralOrderDetail target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.iv_order_detail_type = null;
    target.tv_order_detail_type = null;
    target.tv_order_detail_address_detail = null;
    target.tv_order_detail_name_phone = null;
    target.recyclerView = null;
    target.tv_order_detail_good_num = null;
    target.tv_order_detail_paid_amount = null;
    target.tv_order_detail_orderNo = null;
    target.tv_order_detail_remarks = null;
    target.tv_order_detail_time = null;
    target.ll_order_detail_receiving = null;
    target.tv_order_detail_delivery_time = null;
    target.ll_order_detail_completed = null;
    target.tv_order_detail_receiving_time = null;
    target.tv_confirm = null;
    target.tv_depot = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // listeners after unbind.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
