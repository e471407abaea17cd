/*
 * Connects ActivityProductDetail's view fields to the views with matching ids under a root view,
 * and sends clicks on the price field, the back button and the save button to the activity's
 * OnClick. The constructor finds, casts and assigns each view; ButterKnife's Utils lookups throw
 * when a required id is absent, and the message names the field or method that needed it. unbind
 * reverses this by nulling every assigned field and detaching the three click listeners, and it
 * works only once per binding.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.views.richtxtview.XRichText;

public class ActivityProductDetail_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is set to null by unbind, which marks
   * this binding as already cleared.
   */
  private ActivityProductDetail target;

  /**
   * Kept only so that unbind can remove the click listener; the activity has fields for et_price
   * but none for iv_back or tv_save.
   */
  private View etPriceView;

  private View ivBackView;

  private View tvSaveView;

  public ActivityProductDetail_ViewBinding(ActivityProductDetail target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityProductDetail_ViewBinding(final ActivityProductDetail target, View source) {
    this.target = target;

    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    View view;
    // et_price is both a bound field and a click target, so the raw view is fetched once, then
    // cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.et_price, "field 'et_price' and method 'OnClick'");
    target.et_price = Utils.castView(view, R.id.et_price, "field 'et_price'", EditText.class);
    etPriceView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the reset from an
    // earlier click has run on the main thread, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_member_price = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tv_member_price'", TextView.class);
    target.tv_price_section = Utils.findRequiredViewAsType(source, R.id.tv_price_section, "field 'tv_price_section'", TextView.class);
    target.tv_inventory_quantity = Utils.findRequiredViewAsType(source, R.id.tv_inventory_quantity, "field 'tv_inventory_quantity'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_trademark = Utils.findRequiredViewAsType(source, R.id.tv_trademark, "field 'tv_trademark'", TextView.class);
    target.tv_productNo = Utils.findRequiredViewAsType(source, R.id.tv_productNo, "field 'tv_productNo'", TextView.class);
    target.tv_oem = Utils.findRequiredViewAsType(source, R.id.tv_oem, "field 'tv_oem'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_sales_quantity = Utils.findRequiredViewAsType(source, R.id.tv_sales_quantity, "field 'tv_sales_quantity'", TextView.class);
    target.tv_guarantee_period = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_period, "field 'tv_guarantee_period'", TextView.class);
    target.tv_supply_mode = Utils.findRequiredViewAsType(source, R.id.tv_supply_mode, "field 'tv_supply_mode'", TextView.class);
    target.tv_refund_pay_freight = Utils.findRequiredViewAsType(source, R.id.tv_refund_pay_freight, "field 'tv_refund_pay_freight'", TextView.class);
    target.tv_frequently_used = Utils.findRequiredViewAsType(source, R.id.tv_frequently_used, "field 'tv_frequently_used'", TextView.class);
    target.xr_trademark = Utils.findRequiredViewAsType(source, R.id.xr_trademark, "field 'xr_trademark'", XRichText.class);
    target.iv_trademark = Utils.findRequiredViewAsType(source, R.id.iv_trademark, "field 'iv_trademark'", ImageView.class);
    target.rv_parameter_list = Utils.findRequiredViewAsType(source, R.id.rv_parameter_list, "field 'rv_parameter_list'", RecyclerView.class);
    target.xr_product_detail = Utils.findRequiredViewAsType(source, R.id.xr_product_detail, "field 'xr_product_detail'", XRichText.class);
    // iv_back and tv_save are bound only to the click method, so they are neither cast nor stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'OnClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityProductDetail target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.et_price = null;
    target.tv_member_price = null;
    target.tv_price_section = null;
    target.tv_inventory_quantity = null;
    target.tv_category = null;
    target.tv_trademark = null;
    target.tv_productNo = null;
    target.tv_oem = null;
    target.tv_product_name = null;
    target.tv_brand_name = null;
    target.tv_mode = null;
    target.tv_unit = null;
    target.tv_sales_quantity = null;
    target.tv_guarantee_period = null;
    target.tv_supply_mode = null;
    target.tv_refund_pay_freight = null;
    target.tv_frequently_used = null;
    target.xr_trademark = null;
    target.iv_trademark = null;
    target.rv_parameter_list = null;
    target.xr_product_detail = null;

    // Removing the listeners stops these views from holding anonymous listeners that refer to the
    // activity after unbinding.
    etPriceView.setOnClickListener(null);
    etPriceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
