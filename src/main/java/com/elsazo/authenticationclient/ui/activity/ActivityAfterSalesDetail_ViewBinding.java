/*
 * Finds each bound view, either in the activity's decor view or in a given root, and assigns it to
 * the activity's field. It also attaches a debounced listener to each of the four buttons, which
 * forwards the click to OnClick. The button views are kept only so that unbind can detach their
 * listeners. Once unbind has cleared everything, the binding cannot be used again.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

/**
 * Binds ActivityAfterSalesDetail's views, and its back, pass, refuse and refund buttons to OnClick.
 */
public class ActivityAfterSalesDetail_ViewBinding implements Unbinder {
  /**
   * target is null once unbind has run, which is how a second unbind is detected.
   */
  private ActivityAfterSalesDetail target;

  /**
   * These are held only so unbind can remove each listener.
   */
  private View backView;
  private View passView;
  private View refuseView;
  private View refundView;

  public ActivityAfterSalesDetail_ViewBinding(ActivityAfterSalesDetail target) {
    // Searching from the decor view covers the whole window, and the first view carrying each id
    // is the one taken.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAfterSalesDetail_ViewBinding(final ActivityAfterSalesDetail target, View source) {
    this.target = target;

    // A missing id throws, with the quoted text naming the field. top_view accepts any View, while
    // the other fields must match their declared type.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_after_sales_state = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_state, "field 'tv_after_sales_state'", TextView.class);
    target.tv_depot = Utils.findRequiredViewAsType(source, R.id.tv_depot, "field 'tv_depot'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_refund_no = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tv_refund_no'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_audit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'll_audit'", LinearLayout.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    // One local variable is reused for each button in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    backView = view;
    // The debouncing listener ignores a click that arrives before its reset has run on the main
    // thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick switches on p0's id to choose the action.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'OnClick'");
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'OnClick'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'OnClick'");
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAfterSalesDetail target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's bound fields are null. A request callback that touches them
    // after unbind throws NullPointerException.
    target.top_view = null;
    target.tv_after_sales_state = null;
    target.tv_depot = null;
    target.recyclerView = null;
    target.tv_amount = null;
    target.tv_type = null;
    target.tv_reason = null;
    target.tv_refund_no = null;
    target.tv_order_no = null;
    target.tv_time = null;
    target.ll_remark = null;
    target.tv_remark = null;
    target.ll_audit = null;
    target.tv_refund = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    passView.setOnClickListener(null);
    passView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    refundView.setOnClickListener(null);
    refundView = null;
  }
}
