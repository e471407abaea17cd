/*
 * Connects ActivityBindBankCard's fields and click handler to the views under a given root view,
 * and undoes that link in unbind. The constructor looks up each view by id and casts it where the
 * field has a narrower type. It gives the two clear icons, the submit card and the back button a
 * debouncing listener that forwards to target.OnClick. Those four clickable views are kept in
 * fields so unbind can detach their listeners. unbind may run only once; a second call throws.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityBindBankCard_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind uses a null value here to detect that it
     * already ran.
     */
    private ActivityBindBankCard target;

    /**
     * Kept only so unbind can remove listeners. The back button has no matching field on the
     * activity, so this is the only reference to it.
     */
    private View ivAccountCloseView;
    private View ivBankBranchNameCloseView;
    private View cvBindView;
    private View ivBackView;

    public ActivityBindBankCard_ViewBinding(ActivityBindBankCard target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityBindBankCard_ViewBinding(final ActivityBindBankCard target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent. The description string names the field so
        // that error says which binding failed.
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View iv_account_close_view = Utils.findRequiredView(source, R.id.iv_account_close, "field 'iv_account_close' and method 'OnClick'");
        target.iv_account_close = Utils.castView(iv_account_close_view, R.id.iv_account_close, "field 'iv_account_close'", ImageView.class);
        ivAccountCloseView = iv_account_close_view;
        // The debouncing listener drops further taps that come in quick succession, so a fast
        // double tap does not run OnClick twice.
        iv_account_close_view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.et_bankBranchName = Utils.findRequiredViewAsType(source, R.id.et_bankBranchName, "field 'et_bankBranchName'", EditText.class);
        View iv_bankBranchName_close_view = Utils.findRequiredView(source, R.id.iv_bankBranchName_close, "field 'iv_bankBranchName_close' and method 'OnClick'");
        target.iv_bankBranchName_close = Utils.castView(iv_bankBranchName_close_view, R.id.iv_bankBranchName_close, "field 'iv_bankBranchName_close'", ImageView.class);
        ivBankBranchNameCloseView = iv_bankBranchName_close_view;
        iv_bankBranchName_close_view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View cv_bind_view = Utils.findRequiredView(source, R.id.cv_bind, "field 'cv_bind' and method 'OnClick'");
        target.cv_bind = Utils.castView(cv_bind_view, R.id.cv_bind, "field 'cv_bind'", CardView.class);
        cvBindView = cv_bind_view;
        cv_bind_view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The back button is bound only for clicks; the activity has no field for it.
        View iv_back_view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = iv_back_view;
        iv_back_view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityBindBankCard target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;

            // Clearing the activity's view fields means it no longer holds views after unbinding.
            target.top_view = null;
            target.et_name = null;
            target.et_account = null;
            target.iv_account_close = null;
            target.et_bankBranchName = null;
            target.iv_bankBranchName_close = null;
            target.cv_bind = null;

            // Each listener captures the activity, so listeners are removed before the view
            // references are dropped.
            ivAccountCloseView.setOnClickListener(null);
            ivAccountCloseView = null;
            ivBankBranchNameCloseView.setOnClickListener(null);
            ivBankBranchNameCloseView = null;
            cvBindView.setOnClickListener(null);
            cvBindView = null;
            ivBackView.setOnClickListener(null);
            ivBackView = null;
        }
    }
}
