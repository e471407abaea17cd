/*
 * Second screen of setting a payment password: it loads the account's phone number, shows it
 * masked, sends a verification code to it on request and passes the typed code on to the next
 * step. initDatas registers with EventBus, starts the account request and wires the input watcher;
 * onDestroy unregisters. Tapping the get-code control requests an SMS code and, on success,
 * restarts a 60-second countdown that keeps the control disabled. Tapping next forwards the
 * non-empty code. The screen closes itself when an EventBus string containing
 * "set_pay_pwd_success" arrives.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanPayPwdGetAccount;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.utils.UtilsToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivitySetPayPwdSecurityCode extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Starts the screen with no extras; everything it needs is fetched from the server in
     * initDatas.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActivitySetPayPwdSecurityCode.class));
    }

    /**
     * Created once in initDatas and restarted after each successful code request, so only one
     * countdown runs at a time.
     */
    private MyCountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setpaypwd_securitycode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(ActivitySetPayPwdSecurityCode.this, top_view);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        // 60 000 ms total with a tick every 1 000 ms gives the 60-second resend lockout.
        timer = new MyCountDownTimer(60000, 1000);
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The next button's selected state tracks whether any code has been typed, so its
                // look changes as soon as the field becomes empty or non-empty.
                if (!TextUtils.isEmpty(et_code.getText().toString())){
                    tv_next.setSelected(true);
                }else {
                    tv_next.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        showDialog();
        CenterAPI.getInstance().getPayPwdGetAccount(BeanPayPwdGetAccount.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                // Without the account the screen has nothing to send a code to, so a failure shows
                // the server message and closes it.
                dismissDialog();
                UtilsToast.showSingleToast_Center(message);
                finish();
            }

            @Override
            public void onSuccess(Object model) {
                dismissDialog();
                BeanPayPwdGetAccount beanPayPwdGetAccount = (BeanPayPwdGetAccount) model;
                // A null data block leaves the phone label at its layout default.
                if (beanPayPwdGetAccount.data != null) {
                    tv_phone.setText(phoneSecrecy(beanPayPwdGetAccount.data.mobile));
                }
            }
        });
    }

    /**
     * Inner class so it can update tv_get_code and read resources of the enclosing activity.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setEnabled(false);
            tv_get_code.setSelected(true);
            // Whole seconds left, by integer division: 59 400 ms remaining shows as "59".
            tv_get_code.setText(String.format(getResources().getString(R.string.setpaypwd_securitycode_tip_5), millisUntilFinished / 1000 + ""));
        }

        @Override
        public void onFinish() {
            // Re-enables the control and restores its original label so a new code can be
            // requested.
            tv_get_code.setEnabled(true);
            tv_get_code.setSelected(false);
            tv_get_code.setText(getResources().getString(R.string.setpaypwd_securitycode_tip_4));
        }
    }

    /**
     * 手机号脱敏显示
     */
    public String phoneSecrecy(String phone) {
        // Null or strings of four characters or fewer are returned unchanged.
        if (phone != null && phone.length() > 4) {
            // An 11-character number keeps its first three and last four characters, so
            // "12345678901" becomes "123****8901"; any other length over four hides only the last
            // character, so "123456" becomes "12345*".
            if (phone.length() == 11) {
                String phone_1 = phone.substring(0, 3);
                String phone_2 = phone.substring(7, phone.length());
                return phone_1 + "****" + phone_2;
            } else {
                String phone_1 = phone.substring(0, phone.length() - 1);
                return phone_1 + "*";
            }
        } else {
            return phone;
        }
    }

    @Subscribe
    public void onSetPayPwdListener(String refreshStr) {
        // Any posted string containing the marker closes this step; empty strings and other
        // strings are ignored.
        if (!TextUtils.isEmpty(refreshStr) && refreshStr.contains("set_pay_pwd_success")) {
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_next})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                showDialog();
                CenterAPI.getInstance().getPayPwdGetSecurityCode(BeanCurrency.class, new OnRequestListener() {
                    @Override
                    public void onError(int code, String message) {
                        dismissDialog();
                        UtilsToast.showSingleToast_Center("获取验证码失败！");
                    }

                    @Override
                    public void onSuccess(Object model) {
                        dismissDialog();
                        UtilsToast.showSingleToast_Center("验证码已发送");
                        // Cancelling first restarts the countdown from the full 60 seconds instead
                        // of overlapping a running one.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer.start();
                    }
                });
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    private void next() {
        // The typed code is not checked here; it is only required to be non-empty before being
        // handed to the next screen.
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            UtilsToast.showSingleToast_Center("请输入验证码");
            return;
        }
        ActivitySetPayPasswordFirst.startActivity(mContext, et_code.getText().toString());
    }
}
