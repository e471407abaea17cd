/*
 * Settings screen. After the layout is bound, initDatas sizes the top spacer to the status bar.
 * One OnClick then dispatches each tapped row by view id to finishing, opening another screen,
 * showing a toast, or the logout sequence. The agreement and privacy rows both open
 * ActivityUserAgreement with different titles and URLs.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.proxy.network.ConstantAPI;
import com.elsazo.authenticationclient.utils.UtilsToast;

import org.greenrobot.eventbus.EventBus;

public class ActivitySetting extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivitySetting.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initDatas() {
        // Sets top_view to the status bar height, so the content below it is not drawn under the
        // status bar.
        ImmersionBar.setStatusBarView(this, top_view);
    }

    @OnClick({R.id.iv_back, R.id.tv_change_password, R.id.tv_clear_cache, R.id.tv_feedback, R.id.tv_version_info, R.id.tv_user_agreement, R.id.tv_user_privacy, R.id.tv_control_over_invoices, R.id.tv_logout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_password:
                ActivityChangePassword.startActivity(mContext);
                break;
            case R.id.tv_clear_cache:
                UtilsToast.showSingleToast_Center("缓存清除成功");
                break;
            case R.id.tv_feedback:
                ActivityFeedback.startActivity(mContext);
                break;
            case R.id.tv_version_info:
                ActivityVersionInfo.startActivity(mContext);
                break;
            case R.id.tv_user_agreement:
                ActivityUserAgreement.startActivity(mContext, "《用户协议》", ConstantAPI.User_Agreement_URL);
                break;
            case R.id.tv_user_privacy:
                ActivityUserAgreement.startActivity(mContext, "《隐私政策》", ConstantAPI.privacyURL);
                break;
            case R.id.tv_control_over_invoices:
                break;
            case R.id.tv_logout:
                // Logout first removes the stored user info and then broadcasts the string event
                // on the default EventBus so subscribers can react. Only after that does it switch
                // screens.
                CenterDB.getInstance().deleteBean(BeanLogin.BeanUserInfo.class);
                UtilsToast.showSingleToast_Center("退出成功");
                EventBus.getDefault().post("loginout_success");
                // The Handler is created on the click thread, which is the main thread. The switch
                // to the login screen, and the finishing of this one, run 500 ms after the toast
                // is shown.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ActivityLogin.startActivity(ActivitySetting.this);
                        finish();
                    }
                }, 500);
                break;

        }
    }
}
