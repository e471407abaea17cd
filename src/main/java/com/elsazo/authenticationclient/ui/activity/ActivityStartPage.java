/*
 * Start screen that first asks for privacy consent and then routes on after a delay. initDatas
 * reads a stored flag, and unless it equals "1" the privacy dialog is shown. Accepting stores "1",
 * so later starts skip the dialog, and closing ends the process. Both the accept path and the
 * already-accepted path reach goHome, which after 2000 ms opens ActivityMain if a user is logged
 * in, otherwise ActivityLogin, and finishes this page.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.os.Handler;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.utils.UtilsUser;
import com.elsazo.authenticationclient.views.dialog.DialogPrivacyPolicy;

/**
 *   启动页页面
 */
public class ActivityStartPage extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_start_page;
    }

    @Override
    public void initDatas() {

        // 用户隐私
        if (!"1".equals(CenterDB.getInstance().getValueForKey("com.elsazo.authenticationclient_privacy_policy", "0"))) {
            showDialogPrivacyPolicy();
        } else {
            goHome();
        }
    }
    /**
     * 隐私协议弹窗
     */
    private void showDialogPrivacyPolicy() {
        DialogPrivacyPolicy dialog = DialogPrivacyPolicy.newInstance();
        dialog.setOnClickListener(new DialogPrivacyPolicy.OnClickListener() {
            @Override
            public void close() {
                // System.exit ends the whole process, not only this activity, so declining leaves
                // the app.
                System.exit(0);
            }

            @Override
            public void submit() {
                CenterDB.getInstance().setValueForKey("com.elsazo.authenticationclient_privacy_policy", "1");
                goHome();
            }
        });
        if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
            dialog.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
        }
    }

    /**
     * Runs the delayed routing; what is still pending when the page is destroyed is dropped.
     */
    private final Handler handler = new Handler();

    /**
     * The login check runs when the delay ends, not when goHome is called.
     */
    private void goHome() {
        handler.postDelayed(new Runnable() {
            public void run() {
                if (UtilsUser.isLogin()) {
                    ActivityMain.startActivity(ActivityStartPage.this);
                } else {
                    ActivityLogin.startActivity(ActivityStartPage.this);
                }
                finish();
            }

        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }


}
