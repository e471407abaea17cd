/*
 * Wires the tab rows, the back button and the search row of ActivityIntegralOrder to that
 * activity's fields and to its single OnClick(View) handler, and releases them in unbind. The four
 * RelativeLayout tab rows are both stored on the activity and clickable. iv_back and
 * ll_search_parts are clickable only, while top_view, the pager and tv_pending_order are fields
 * only. Every listener passes the clicked view, so the activity tells the six sources apart by the
 * view it receives.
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

public class ActivityIntegralOrder_ViewBinding implements Unbinder {
    /**
     * Set while bound and cleared by unbind, which uses it to detect a second call.
     */
    private ActivityIntegralOrder target;

    /**
     * These view references exist so unbind can detach the listeners, including those on iv_back
     * and ll_search_parts, which have no field on the activity.
     */
    private View rlAllOrderView;
    private View rlPendingOrderView;
    private View rlWaitReceivingOrderView;
    private View rlCompletedOrderView;
    private View ivBackView;
    private View llSearchPartsView;

    public ActivityIntegralOrder_ViewBinding(ActivityIntegralOrder target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run against source, so the layout with these ids must already be inside it.
     */
    public ActivityIntegralOrder_ViewBinding(final ActivityIntegralOrder target, View source) {
        this.target = target;

        View view;
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        // castView requires the view with this id to be a NoScrollViewPager or a subclass of it.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'mViewPager'", NoScrollViewPager.class);
        // Looked up once as a plain View for the listener and then cast for the field; the message
        // names both uses, so a missing id reports each member it affects.
        view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'rl_all_order' and method 'OnClick'");
        target.rl_all_order = Utils.castView(view, R.id.rl_all_order, "field 'rl_all_order'", RelativeLayout.class);
        rlAllOrderView = view;
        // All six listeners call the same OnClick with the tapped view; for example, a tap on the
        // pending row passes rl_pending_order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // The pending-orders label is a field only and gets no listener.
        target.tv_pending_order = Utils.findRequiredViewAsType(source, R.id.tv_pending_order, "field 'tv_pending_order'", TextView.class);
        // Back and search rows get no activity field; the references kept here are the only way
        // unbind can reach them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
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
        ActivityIntegralOrder target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.mViewPager = null;
        target.rl_all_order = null;
        target.rl_pending_order = null;
        target.rl_wait_receiving_order = null;
        target.rl_completed_order = null;
        target.tv_pending_order = null;

        // Each listener holds target, so all six are detached to stop clicks on a view that
        // outlives the activity from reaching it.
        rlAllOrderView.setOnClickListener(null);
        rlAllOrderView = null;
        rlPendingOrderView.setOnClickListener(null);
        rlPendingOrderView = null;
        rlWaitReceivingOrderView.setOnClickListener(null);
        rlWaitReceivingOrderView = null;
        rlCompletedOrderView.setOnClickListener(null);
        rlCompletedOrderView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llSearchPartsView.setOnClickListener(null);
        llSearchPartsView = null;
    }
}
