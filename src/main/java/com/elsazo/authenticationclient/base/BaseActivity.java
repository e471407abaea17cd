/*
 * Sets up each activity in a fixed order: it sets the layout, binds views, prepares a dark-font
 * status bar, and only then calls initDatas. It also keeps one loading dialog, which showDialog
 * and dismissDialog share across requests.
 */
package com.elsazo.authenticationclient.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.views.dialog.DialogLoading;

/**
 * Base for activities. Subclasses give a layout and an init step; a layout id of 0 means the
 * activity has no content view of its own.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    private DialogLoading dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // Binding happens only after setContentView, so a subclass whose layout id is 0 gets
            // no @BindView fields filled.
            ButterKnife.bind(this);
        }
        // The bar is built before initDatas, so subclasses can already use mImmersionBar there.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        initDatas();
    }

    public abstract int getLayoutId();

    public abstract void initDatas();

    public void showDialog() {
        if (dialog == null) {
            dialog = DialogLoading.instance(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Dropping the reference makes the next showDialog build a new dialog, and a second
            // dismiss does nothing.
            dialog = null;
        }
    }
}
