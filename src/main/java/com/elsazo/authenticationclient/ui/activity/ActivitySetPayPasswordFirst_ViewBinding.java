/*
 * Binds the views of the two-round payment password layout to ActivitySetPayPasswordFirst and
 * sends taps on the next and back buttons to its OnClick. The constructor assigns four fields and
 * keeps the two clickable views so unbind can detach their listeners. unbind clears all of them
 * and throws if called a second time.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.views.PwdEditText;

public class ActivitySetPayPasswordFirst_ViewBinding implements Unbinder {
    private ActivitySetPayPasswordFirst target;

    private View tvNextView;
    private View ivBackView;

    public ActivitySetPayPasswordFirst_ViewBinding(ActivitySetPayPasswordFirst target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing under source makes the lookup throw an exception that names the field or
     * method.
     */
    public ActivitySetPayPasswordFirst_ViewBinding(final ActivitySetPayPasswordFirst target, View source) {
        this.target = target;

        View view;
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", PwdEditText.class);
        // The next button is looked up once and used both as the tv_next field, cast to TextView,
        // and as a click target.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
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
        ActivitySetPayPasswordFirst target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks this binder as unbound, so any later call throws at the check
        // above.
        this.target = null;

        target.top_view = null;
        target.tv_tip = null;
        target.pwd_et = null;
        target.tv_next = null;

        // Removing the listeners drops their reference to the activity, which they hold through
        // target.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
