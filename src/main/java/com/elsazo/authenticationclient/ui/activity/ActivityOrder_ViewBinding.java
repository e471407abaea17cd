/*
 * Binds ActivityOrder's pager, the five rl_*_order layouts and tv_pending_order to its fields.
 * Clicks from those five layouts, the back button and ll_search_parts all go to the activity's
 * single OnClick(View). Each clickable view is also kept in a field here so that unbind, after
 * nulling the activity's fields, can detach its listener. unbind throws if it is called twice.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.views.NoScrollViewPager;

public class ActivityOrder_ViewBinding implements Unbinder {
    private ActivityOrder target;

    /**
     * These seven views are held only for unbind, which clears their click listeners; back and
     * search are bound for clicks alone and have no activity field.
     */
    private View rlAllOrderView;
    private View rlPendingOrderView;
    private View rlWaitReceivingOrderView;
    private View rlCompletedOrderView;
    private View rlCloseOrderView;
    private View ivBackView;
    private View llSearchPartsView;

    public ActivityOrder_ViewBinding(ActivityOrder target) {
        // Uses the activity window's decor view as the root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityOrder_ViewBinding(final ActivityOrder target, View source) {
        this.target = target;

        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        // The field name differs from the layout id: mViewPager is filled from noScrollViewPager,
        // and the lookup fails unless that view is a NoScrollViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'mViewPager'", NoScrollViewPager.class);
        // Each tab view is looked up once, cast into its activity field and given a listener, so
        // the field and the click source are the same object.
        View view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'rl_all_order' and method 'OnClick'");
        target.rl_all_order = Utils.castView(view, R.id.rl_all_order, "field 'rl_all_order'", RelativeLayout.class);
        rlAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so the activity must tell the seven
                // sources apart by that view, for example by its id.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pending_order, "field 'rl_pending_order' and method 'OnClick'");
        target.rl_pending_order = Utils.castView(view, R.id.rl_pending_order, "field 'rl_pending_order'", RelativeLayout.class);
        rlPendingOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wait_receiving_order, "field 'rl_wait_receiving_order' and method 'OnClick'");
        target.rl_wait_receiving_order = Utils.castView(view, R.id.rl_wait_receiving_order, "field 'rl_wait_receiving_order'", RelativeLayout.class);
        rlWaitReceivingOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_completed_order, "field 'rl_completed_order' and method 'OnClick'");
        target.rl_completed_order = Utils.castView(view, R.id.rl_completed_order, "field 'rl_completed_order'", RelativeLayout.class);
        rlCompletedOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_close_order, "field 'rl_close_order' and method 'OnClick'");
        target.rl_close_order = Utils.castView(view, R.id.rl_close_order, "field 'rl_close_order'", RelativeLayout.class);
        rlCloseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Bound as a field only, with no click handler.
        target.tv_pending_order = Utils.findRequiredViewAsType(source, R.id.tv_pending_order, "field 'tv_pending_order'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The search view receives clicks only, so its description names just the method.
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
    public void unbind() {
        ActivityOrder target = this.target;
        // Throws on a repeated call because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.mViewPager = null;
        target.rl_all_order = null;
        target.rl_pending_order = null;
        target.rl_wait_receiving_order = null;
        target.rl_completed_order = null;
        target.rl_close_order = null;
        target.tv_pending_order = null;

        // Each listener captures target, so clearing them stops the views from keeping the
        // activity alive.
        rlAllOrderView.setOnClickListener(null);
        rlAllOrderView = null;
        rlPendingOrderView.setOnClickListener(null);
        rlPendingOrderView = null;
        rlWaitReceivingOrderView.setOnClickListener(null);
        rlWaitReceivingOrderView = null;
        rlCompletedOrderView.setOnClickListener(null);
        rlCompletedOrderView = null;
        rlCloseOrderView.setOnClickListener(null);
        rlCloseOrderView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llSearchPartsView.setOnClickListener(null);
        llSearchPartsView = null;
    }
}
