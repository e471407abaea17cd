/*
 * Binds the views of an ActivityOrderDetail screen to the activity's fields, wires two click
 * handlers, and undoes both on unbind. The constructor looks up every view under one root, which
 * by default is the activity window's decor view, and stores each in the matching target field.
 * For the confirm and back views it also installs a debouncing listener that passes the clicked
 * view to target.OnClick. Both listener views are kept here so unbind can detach them, and unbind
 * may run only once, after the constructor.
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

/**
 * As a ButterKnife Unbinder, its unbind method is the one way to release what the constructor set
 * up.
 */
public class ActivityOrderDetail_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a second
     * call.
     */
    private ActivityOrderDetail target;

    /**
     * The confirm view is remembered only so unbind can remove its click listener; ivBackView
     * below does the same for the back button, which has no field on the activity.
     */
    private View tvConfirmView;
    private View ivBackView;

    public ActivityOrderDetail_ViewBinding(ActivityOrderDetail target) {
        // Uses the whole window as the search root, so every id below must already be in the
        // activity's content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityOrderDetail_ViewBinding(final ActivityOrderDetail target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is missing from source, and the AsType form
        // also fails when the view is not of the given class; the quoted description goes into
        // that error message.
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.iv_order_detail_type = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_type, "field 'iv_order_detail_type'", ImageView.class);
        target.tv_order_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_type, "field 'tv_order_detail_type'", TextView.class);
        target.tv_order_detail_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_address_detail, "field 'tv_order_detail_address_detail'", TextView.class);
        target.tv_order_detail_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name_phone, "field 'tv_order_detail_name_phone'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_order_detail_good_num = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_good_num, "field 'tv_order_detail_good_num'", TextView.class);
        target.tv_order_detail_discountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_discountPrice, "field 'tv_order_detail_discountPrice'", TextView.class);
        target.tv_order_detail_tax_rate = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_tax_rate, "field 'tv_order_detail_tax_rate'", TextView.class);
        target.tv_order_detail_total_goods = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_total_goods, "field 'tv_order_detail_total_goods'", TextView.class);
        target.tv_order_detail_paid_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_paid_amount, "field 'tv_order_detail_paid_amount'", TextView.class);
        target.tv_order_detail_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_orderNo, "field 'tv_order_detail_orderNo'", TextView.class);
        target.tv_order_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'tv_order_detail_time'", TextView.class);
        target.ll_order_detail_close = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_close, "field 'll_order_detail_close'", LinearLayout.class);
        target.tv_order_detail_close_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_close_time, "field 'tv_order_detail_close_time'", TextView.class);
        target.tv_order_detail_close_reason = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_close_reason, "field 'tv_order_detail_close_reason'", TextView.class);
        target.ll_order_detail_undelivered = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_undelivered, "field 'll_order_detail_undelivered'", LinearLayout.class);
        target.tv_order_detail_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_type, "field 'tv_order_detail_pay_type'", TextView.class);
        target.tv_order_detail_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_time, "field 'tv_order_detail_pay_time'", TextView.class);
        target.ll_order_detail_receiving = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_receiving, "field 'll_order_detail_receiving'", LinearLayout.class);
        target.tv_order_detail_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_delivery_time, "field 'tv_order_detail_delivery_time'", TextView.class);
        target.ll_order_detail_completed = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_completed, "field 'll_order_detail_completed'", LinearLayout.class);
        target.tv_order_detail_receiving_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receiving_time, "field 'tv_order_detail_receiving_time'", TextView.class);
        // The confirm view is looked up once and used twice: it is cast into the tv_confirm field
        // and given the click listener, so both refer to the same view.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'OnClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        tvConfirmView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, and the
        // anonymous class captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so the activity's single OnClick tells confirm
                // and back apart by the view it receives.
                target.OnClick(p0);
            }
        });
        target.tv_depot = Utils.findRequiredViewAsType(source, R.id.tv_depot, "field 'tv_depot'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // The back button is bound for its click only; no activity field receives it.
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
        ActivityOrderDetail target = this.target;
        // A second call finds target already null and fails here instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the view tree.
        target.top_view = null;
        target.iv_order_detail_type = null;
        target.tv_order_detail_type = null;
        target.tv_order_detail_address_detail = null;
        target.tv_order_detail_name_phone = null;
        target.recyclerView = null;
        target.tv_order_detail_good_num = null;
        target.tv_order_detail_discountPrice = null;
        target.tv_order_detail_tax_rate = null;
        target.tv_order_detail_total_goods = null;
        target.tv_order_detail_paid_amount = null;
        target.tv_order_detail_orderNo = null;
        target.tv_order_detail_time = null;
        target.ll_order_detail_close = null;
        target.tv_order_detail_close_time = null;
        target.tv_order_detail_close_reason = null;
        target.ll_order_detail_undelivered = null;
        target.tv_order_detail_pay_type = null;
        target.tv_order_detail_pay_time = null;
        target.ll_order_detail_receiving = null;
        target.tv_order_detail_delivery_time = null;
        target.ll_order_detail_completed = null;
        target.tv_order_detail_receiving_time = null;
        target.tv_confirm = null;
        target.tv_depot = null;
        target.ll_bottom = null;

        // Removing the listeners breaks the view-to-activity reference that each anonymous
        // listener holds.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
