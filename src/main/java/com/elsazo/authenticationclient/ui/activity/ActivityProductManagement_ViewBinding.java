/*
 * Connects the views of the product management layout to fields of ActivityProductManagement and
 * routes taps on ten of them to that activity's single OnClick method. The constructor looks up
 * each view by id under a root view, casts it to the field's type and assigns it. For clickable
 * views it also keeps the view in a private field so the listener can be removed later. unbind
 * reverses this: it clears every assigned field, detaches and drops each kept view's listener, and
 * works only once per instance.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

/**
 * Implements Unbinder so that whoever holds this object can release all of the activity's view
 * references through unbind.
 */
public class ActivityProductManagement_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ActivityProductManagement target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them. Seven of the ten,
     * such as the back button, are not stored on the activity at all.
     */
    private View ivBackView;
    private View tvClassifyDetermineView;
    private View tvResetView;
    private View determineView;
    private View tvScreenView;
    private View etClassifyView;
    private View etTrademarkView;
    private View etBrandView;
    private View tvSetPriceView;
    private View tvOtherDetermineView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity before this runs, or every lookup fails.
     */
    public ActivityProductManagement_ViewBinding(ActivityProductManagement target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception naming the field or method if the id is absent
     * under source. A layout change that removes or renames one of these ids therefore breaks the
     * whole binding instead of leaving a null field.
     */
    public ActivityProductManagement_ViewBinding(final ActivityProductManagement target, View source) {
        this.target = target;

        // Reused temporary for views that need both a listener and, in some cases, a field.
        View view;
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerlayout'", DrawerLayout.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // A view that is both a field and a click target is found once, cast to TextView for the
        // field, and the same instance is kept for listener removal. The cast throws if the layout
        // gives this id a type that is not a TextView.
        view = Utils.findRequiredView(source, R.id.et_classify, "field 'et_classify' and method 'OnClick'");
        target.et_classify = Utils.castView(view, R.id.et_classify, "field 'et_classify'", TextView.class);
        etClassifyView = view;
        // Every listener forwards to the same target.OnClick, which must tell the sources apart by
        // view id. The debouncing base class ignores rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.et_productNo = Utils.findRequiredViewAsType(source, R.id.et_productNo, "field 'et_productNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_trademark, "field 'et_trademark' and method 'OnClick'");
        target.et_trademark = Utils.castView(view, R.id.et_trademark, "field 'et_trademark'", TextView.class);
        etTrademarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_brand, "field 'et_brand' and method 'OnClick'");
        target.et_brand = Utils.castView(view, R.id.et_brand, "field 'et_brand'", TextView.class);
        etBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.et_min = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'et_min'", EditText.class);
        target.et_max = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'et_max'", EditText.class);
        target.ll_classify_list = Utils.findRequiredViewAsType(source, R.id.ll_classify_list, "field 'll_classify_list'", LinearLayout.class);
        target.rv_classify_tip = Utils.findRequiredViewAsType(source, R.id.rv_classify_tip, "field 'rv_classify_tip'", RecyclerView.class);
        target.rv_classify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rv_classify'", RecyclerView.class);
        target.ll_other_list = Utils.findRequiredViewAsType(source, R.id.ll_other_list, "field 'll_other_list'", LinearLayout.class);
        target.tv_other_title = Utils.findRequiredViewAsType(source, R.id.tv_other_title, "field 'tv_other_title'", TextView.class);
        target.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", RecyclerView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // This button and the ones after it are only click targets, so they are looked up as plain
        // Views with no cast and stored only in this class.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_price, "method 'OnClick'");
        tvSetPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen, "method 'OnClick'");
        tvScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classify_determine, "method 'OnClick'");
        tvClassifyDetermineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'OnClick'");
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.determine, "method 'OnClick'");
        determineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_determine, "method 'OnClick'");
        tvOtherDetermineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the clears below still reach the
        // activity while this binder already counts as unbound.
        ActivityProductManagement target = this.target;
        // A second call throws rather than silently doing nothing, because target is null after
        // the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields drops the activity's references into the view tree.
        target.top_view = null;
        target.tv_title = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.mDrawerlayout = null;
        target.et_name = null;
        target.et_classify = null;
        target.et_productNo = null;
        target.et_trademark = null;
        target.et_brand = null;
        target.et_min = null;
        target.et_max = null;
        target.ll_classify_list = null;
        target.rv_classify_tip = null;
        target.rv_classify = null;
        target.ll_other_list = null;
        target.tv_other_title = null;
        target.rv_other = null;
        target.ll_search = null;
        target.et_search = null;

        // Listeners are removed before the views are dropped because each anonymous listener holds
        // the activity as target. Leaving them attached would keep the activity reachable from any
        // view that outlives it.
        etClassifyView.setOnClickListener(null);
        etClassifyView = null;
        etTrademarkView.setOnClickListener(null);
        etTrademarkView = null;
        etBrandView.setOnClickListener(null);
        etBrandView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSetPriceView.setOnClickListener(null);
        tvSetPriceView = null;
        tvScreenView.setOnClickListener(null);
        tvScreenView = null;
        tvClassifyDetermineView.setOnClickListener(null);
        tvClassifyDetermineView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        determineView.setOnClickListener(null);
        determineView = null;
        tvOtherDetermineView.setOnClickListener(null);
        tvOtherDetermineView = null;
    }
}
