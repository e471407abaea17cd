/*
 * Connects the view fields and the back handler of ActivityIntegralOrderList to the views in its
 * layout, and releases them again. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one does the lookups. unbind clears every field it set and the
 * back listener, and may run only once.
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

public class ActivityIntegralOrderList_ViewBinding implements Unbinder {
    private ActivityIntegralOrderList target;

    private View ivBackView;

    public ActivityIntegralOrderList_ViewBinding(ActivityIntegralOrderList target) {
        // The layout must already be set, because each required lookup in the other constructor
        // fails on a missing id.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityIntegralOrderList_ViewBinding(final ActivityIntegralOrderList target, View source) {
        this.target = target;

        View view;
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.et_search_parts = Utils.findRequiredViewAsType(source, R.id.et_search_parts, "field 'et_search_parts'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        // The debouncing listener filters rapid repeat taps, so finish is not triggered several
        // times by one quick burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityIntegralOrderList target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.et_search_parts = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ll_null = null;

        // The listener refers to target, so it is detached before the view reference is dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
