/*
 * Shows a screen with a status-bar spacer and two cards: the product card opens product management
 * and the package card opens package management.
 */
package com.elsazo.authenticationclient.ui.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.base.BaseFragment;
import com.elsazo.authenticationclient.ui.activity.ActivityPackeManagement;
import com.elsazo.authenticationclient.ui.activity.ActivityProductManagement;

public class FragmentCommodityManagement extends BaseFragment {
    @BindView(R.id.top_view)
    View top_view;

    public FragmentCommodityManagement() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_commodity_management;
    }

    @Override
    protected void init() {
        // Sizes top_view to the status bar height through ImmersionBar; nothing else is set up.
        ImmersionBar.setStatusBarView(getActivity(), top_view);
    }

    @OnClick({R.id.cv_package, R.id.cv_product})
    public void OnClick(View v) {
        // Only the two ids bound in @OnClick reach here, and each one starts its screen with
        // mContext.
        switch (v.getId()) {
            case R.id.cv_product:
                ActivityProductManagement.startActivity(mContext);
                break;
            case R.id.cv_package:
                ActivityPackeManagement.startActivity(mContext);
                break;
        }
    }

}
