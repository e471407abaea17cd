/*
 * Connects FragmentAfterSalesOrder's fields to views in a source view and forwards taps on five
 * views to its OnClick method; unbind reverses this. Each binding may be unbound only once, and a
 * second call throws.
 */
package com.elsazo.authenticationclient.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.views.NoScrollViewPager;

public class FragmentAfterSalesOrder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks a binding already released.
     */
    private FragmentAfterSalesOrder target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    private View rlAllAfterSalesOrderView;
    private View rlAfterSalesOrderView;
    private View rlAfterSalesFailureOrderView;
    private View rlAfterSalesSuccessOrderView;
    private View llSearchPartsView;

    @UiThread
    public FragmentAfterSalesOrder_ViewBinding(FragmentAfterSalesOrder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the given description when the id is absent
        // from the source view, so every bound id must exist there.
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'mViewPager'", NoScrollViewPager.class);
        // Each tab view is bound both as a RelativeLayout field and as a click source; castView
        // fails if the view has another type.
        view = Utils.findRequiredView(source, R.id.rl_all_after_sales_order, "field 'rl_all_after_sales_order' and method 'OnClick'");
        target.rl_all_after_sales_order = Utils.castView(view, R.id.rl_all_after_sales_order, "field 'rl_all_after_sales_order'", RelativeLayout.class);
        rlAllAfterSalesOrderView = view;
        // DebouncingOnClickListener drops a tap that arrives too soon after another, then calls
        // OnClick with the tapped view, whose id picks the page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_after_sales_order, "field 'rl_after_sales_order' and method 'OnClick'");
        target.rl_after_sales_order = Utils.castView(view, R.id.rl_after_sales_order, "field 'rl_after_sales_order'", RelativeLayout.class);
        rlAfterSalesOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_after_sales_failure_order, "field 'rl_after_sales_failure_order' and method 'OnClick'");
        target.rl_after_sales_failure_order = Utils.castView(view, R.id.rl_after_sales_failure_order, "field 'rl_after_sales_failure_order'", RelativeLayout.class);
        rlAfterSalesFailureOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_after_sales_success_order, "field 'rl_after_sales_success_order' and method 'OnClick'");
        target.rl_after_sales_success_order = Utils.castView(view, R.id.rl_after_sales_success_order, "field 'rl_after_sales_success_order'", RelativeLayout.class);
        rlAfterSalesSuccessOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_after_sales_order = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_order, "field 'tv_after_sales_order'", TextView.class);
        // Bound for clicks only; the fragment holds no field for this view.
        view = Utils.findRequiredView(source, R.id.ll_search_parts, "method 'OnClick'");
        llSearchPartsView = view;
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
        // Reading target and then nulling it first makes a second unbind throw instead of running
        // again.
        FragmentAfterSalesOrder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases the old views; the fragment must not use them
        // until a new binding runs.
        target.top_view = null;
        target.mViewPager = null;
        target.rl_all_after_sales_order = null;
        target.rl_after_sales_order = null;
        target.rl_after_sales_failure_order = null;
        target.rl_after_sales_success_order = null;
        target.tv_after_sales_order = null;

        // Listeners are removed before the references are dropped, so a late tap on a detached
        // view no longer reaches the fragment.
        rlAllAfterSalesOrderView.setOnClickListener(null);
        rlAllAfterSalesOrderView = null;
        rlAfterSalesOrderView.setOnClickListener(null);
        rlAfterSalesOrderView = null;
        rlAfterSalesFailureOrderView.setOnClickListener(null);
        rlAfterSalesFailureOrderView = null;
        rlAfterSalesSuccessOrderView.setOnClickListener(null);
        rlAfterSalesSuccessOrderView = null;
        llSearchPartsView.setOnClickListener(null);
        llSearchPartsView = null;
    }
}
