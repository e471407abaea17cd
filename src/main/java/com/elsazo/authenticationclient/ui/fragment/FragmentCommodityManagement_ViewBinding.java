/*
 * Binds FragmentCommodityManagement's top_view and routes taps on the product and package cards to
 * its OnClick; unbind clears these links and may be called only once.
 */
package com.elsazo.authenticationclient.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class FragmentCommodityManagement_ViewBinding implements Unbinder {
    private FragmentCommodityManagement target;

    /**
     * Held only so unbind can detach their listeners; the fragment has no fields for these cards.
     */
    private View cvProductView;
    private View cvPackageView;

    @UiThread
    public FragmentCommodityManagement_ViewBinding(FragmentCommodityManagement target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the source view, the lookup fails with the given description
        // in its message.
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        view = Utils.findRequiredView(source, R.id.cv_product, "method 'OnClick'");
        cvProductView = view;
        // Both cards share one handler, and OnClick tells them apart by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_package, "method 'OnClick'");
        cvPackageView = view;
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
        FragmentCommodityManagement target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes a repeated unbind throw.
        this.target = null;

        target.top_view = null;

        cvProductView.setOnClickListener(null);
        cvProductView = null;
        cvPackageView.setOnClickListener(null);
        cvPackageView = null;
    }
}
