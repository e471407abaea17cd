/*
 * Binds the views of the payment password layout to ActivitySetPayPassword and forwards back
 * button taps to its OnClick. The constructor assigns three fields and unbind clears them. unbind
 * also detaches the back button's listener and throws if the bindings were already cleared.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.views.PwdEditText;

public class ActivitySetPayPassword_ViewBinding implements Unbinder {
    private ActivitySetPayPassword target;

    private View ivBackView;

    /**
     * Searches the whole window's decor view, so the layout must already be set on the activity.
     */
    public ActivitySetPayPassword_ViewBinding(ActivitySetPayPassword target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySetPayPassword_ViewBinding(final ActivitySetPayPassword target, View source) {
        this.target = target;

        View view;
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", PwdEditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back button is not a field on the activity; it is kept here only so unbind can
        // remove its listener.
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
        ActivitySetPayPassword target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.top_view = null;
        target.pwd_et = null;
        target.tv_title = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
