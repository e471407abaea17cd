/*
 * Connects an ActivityAfterSalesList to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also gives the back arrow a listener that calls
 * the activity's OnClick, which takes no arguments. unbind clears those fields and the listener,
 * and it works only once per binding.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

/**
 * Holds the view references and the back-button listener for one ActivityAfterSalesList; unbind()
 * releases them.
 */
public class ActivityAfterSalesList_ViewBinding implements Unbinder {
    private ActivityAfterSalesList target;

    private View ivBackView;

    public ActivityAfterSalesList_ViewBinding(ActivityAfterSalesList target) {
        // With only the activity given, views are searched from the window's decor view, so the
        // content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAfterSalesList_ViewBinding(final ActivityAfterSalesList target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id, and the message names the field,
        // so a layout without one of these views fails here instead of later with a null field.
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.et_search_parts = Utils.findRequiredViewAsType(source, R.id.et_search_parts, "field 'et_search_parts'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
        // Kept in a field only so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityAfterSalesList target = this.target;
        // The first unbind nulls target, so any second call stops at this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.et_search_parts = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ll_null = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
