/*
 * Binds the order summary fragment's views through ButterKnife. The constructor finds the top view
 * and three count labels and writes them into the fragment's fields. It then finds three clickable
 * cards and routes each card's clicks to the fragment's OnClick. The cards are also kept here so
 * unbind can detach their listeners. The constructor must run before the fragment reads those
 * fields, and unbind may run only once.
 */
package com.elsazo.authenticationclient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class FragmentOraderAll_ViewBinding implements Unbinder {
  private FragmentOraderAll target;

  private View cvOrdinaryOrder;

  private View cvIntegralOrder;

  private View cvAfterSalesOrder;

  @UiThread
  public FragmentOraderAll_ViewBinding(FragmentOraderAll target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source view, and the quoted field
    // or method name appears in the message.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_ordinary_order_num = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_order_num, "field 'tv_ordinary_order_num'", TextView.class);
    target.tv_integral_order_num = Utils.findRequiredViewAsType(source, R.id.tv_integral_order_num, "field 'tv_integral_order_num'", TextView.class);
    target.tv_after_sales_order_num = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_order_num, "field 'tv_after_sales_order_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cv_ordinary_order, "method 'OnClick'");
    cvOrdinaryOrder = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_integral_order, "method 'OnClick'");
    cvIntegralOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_after_sales_order, "method 'OnClick'");
    cvAfterSalesOrder = view;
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
    FragmentOraderAll target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tv_ordinary_order_num = null;
    target.tv_integral_order_num = null;
    target.tv_after_sales_order_num = null;

    // Removing the listeners drops the anonymous classes' reference to the target fragment.
    cvOrdinaryOrder.setOnClickListener(null);
    cvOrdinaryOrder = null;
    cvIntegralOrder.setOnClickListener(null);
    cvIntegralOrder = null;
    cvAfterSalesOrder.setOnClickListener(null);
    cvAfterSalesOrder = null;
  }
}
