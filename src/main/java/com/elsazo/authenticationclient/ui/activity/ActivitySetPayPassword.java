/*
 * Collects a six-digit payment password and, depending on the mode passed in the launching Intent,
 * either verifies it before moving on to bank card binding or sends it with a card id to unbind
 * that card. initDatas reads the mode and card id, sets the title, focuses the password field and
 * opens the keyboard after a delay. The password field's change listener then starts the matching
 * request once the text reaches six characters. Each request shows a progress dialog, dismisses it
 * on either outcome and treats a status of "200" as success.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.utils.UtilsIME;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.PwdEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ActivitySetPayPassword extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.pwd_et)
    PwdEditText pwd_et;
    @BindView(R.id.tv_title)
    TextView tv_title;

    int type = 0;

    long bankcardId = 0;


    /**
     * type 0 means bind and 1 means unbind, as initDatas and the text listener read it. bankcardId
     * is only sent when unbinding.
     */
    public static void startActivity(Context context, int type, long bankcardId) {
        context.startActivity(new Intent(context, ActivitySetPayPassword.class)
                .putExtra("type", type)
                .putExtra("bankcardId", bankcardId));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }


    /**
     * Hides the soft keyboard on every path that closes the screen, including the back button and
     * the delayed close after unbinding.
     */
    @Override
    public void finish() {
        //关闭键盘
        UtilsIME.hideSoftInput(pwd_et);
        super.finish();
    }


    @Override
    public void initDatas() {
        //状态栏延申到title下方实现
        ImmersionBar.setStatusBarView(this, top_view);


        // Missing extras fall back to 0, which selects bind mode and card id 0.
        type = getIntent().getIntExtra("type", 0);
        bankcardId = getIntent().getLongExtra("bankcardId", 0);


        // Any value other than 0 gets the unbind title, but only 0 and 1 trigger a request. Other
        // values show the unbind screen and never submit.
        if (type == 0) {
            tv_title.setText("绑定银行卡");
        } else {
            tv_title.setText("解绑银行卡");
        }


        //获取光标焦点
        pwd_et.setFocusable(true);
        pwd_et.setFocusableInTouchMode(true);
        pwd_et.requestFocus();

        //延时弹出键盘
        Timer timer = new Timer();
        // The keyboard is requested 500 ms after focus is taken instead of immediately. The Timer
        // runs this task on its own background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMgr = (InputMethodManager) pwd_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.showSoftInput(pwd_et, 0);
            }
        }, 500);


        pwd_et.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Acts only when the reported text is exactly six characters long; shorter input
                // is ignored.
                if (text.length() == 6) {
                    Log.d("pwd_log", "pwd length = " + text.length());
                    if (type == 0) {
                        VerifyPwd(text);
                    } else if (type == 1) {
                        deleteBankcard(text);
                    }
                }
            }
        });

    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 绑定银行卡 --- 验证支付密码
     */
    private void VerifyPwd(String pwd) {

        Map<String, Object> params = new HashMap();
        params.put("password", pwd);

        showDialog();
        // onError shows a fixed wrong-password message whatever the code and msg. On status "200"
        // the entered password is handed to the bank card binding screen and this screen closes;
        // any other status shows the server's message.
        CenterAPI.getInstance().VerifyPwd(params, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center("密码错误");
            }

            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) object;

                if (bean.status.equals("200")) {
                    ActivityBindBankCard.startActivity(mContext, pwd);
                    finish();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }


    /**
     * 解绑银行卡
     */
    private void deleteBankcard(String pwd) {

        Map<String, Object> params = new HashMap();
        params.put("bankcardId", bankcardId);
        params.put("password", pwd);

        showDialog();
        CenterAPI.getInstance().DeleteBankcard(params, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) object;
                // Comparing with the literal first means a null status counts as failure instead
                // of throwing.
                if (!"200".equals(bean.status)) {
                    UtilsToast.showSingleToast_Center(bean.message);
                    return;
                }

                UtilsToast.showToast_Center_Success("解绑成功");
                // Posts a plain string event on the default EventBus so subscribers elsewhere can
                // react to the card being unbound.
                EventBus.getDefault().post("delete_pay_pwd_success");

                // Closes 500 ms later, after the success toast has been shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
    }
}
