/*
 * Shows a fixed version label under a status-bar spacer and closes on the back button; it loads
 * and stores nothing.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.base.BaseActivity;

public class ActivityVersionInfo extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_version)
    TextView tv_version;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ActivityVersionInfo.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_info;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        // The label is a literal and is not read from the package info.
        tv_version.setText("当前版本：v1.0.1");
    }

    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        // The switch has one case, for the only id bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
