/*
 * Screen that links a phone number to a Weixin sign-in token. The token arrives as the "token"
 * intent extra through startActivity, and the user types a phone number and an SMS code. getCode
 * asks the server to send a code and, on status "200", starts a 60-second countdown that locks the
 * get-code button. login sends the mobile number, securityCode and weixinToken. On "200" it stores
 * the returned user data in CenterDB, posts two EventBus strings and finishes. isSuccess, which
 * only that path sets, decides whether finish shows the cancel-binding toast.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivityWeixinBand extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R.id.et_login_code)
    EditText et_login_code;
    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * Only a successful bind sets this. finish() reads it to skip the cancel toast.
     */
    boolean isSuccess = false;

    /**
     * initDatas replaces this with the intent extra, and login sends it as weixinToken.
     */
    String token = "";

    /**
     * Both inputs share this watcher. After any edit in either field, the login button is selected
     * only when both fields hold text; for example, a filled phone with an empty code leaves it
     * unselected. This is only a visual state, and login() checks both fields again.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tv_login.setSelected(!TextUtils.isEmpty(et_login_phone.getText().toString())
                    && !TextUtils.isEmpty(et_login_code.getText().toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Callers must pass the token here, because initDatas reads it back under the same "token"
     * key.
     */
    public static void startActivity(Context context, String weixinToken) {
        Intent intent = new Intent(context, ActivityWeixinBand.class);
        intent.putExtra("token", weixinToken);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixin_band;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);

        token = getIntent().getStringExtra("token");
        et_login_phone.addTextChangedListener(textWatcher);
        et_login_code.addTextChangedListener(textWatcher);

        // The timer runs 60000 ms in total with a tick every 1000 ms. It is created here so that
        // it already exists before getCode can start it.
        timer = new MyCountDownTimer(60000, 1000);
    }

    /**
     * One handler serves all three views. tv_close leaves through finish(), which shows the cancel
     * toast unless a bind has succeeded.
     */
    @OnClick({R.id.tv_close, R.id.tv_login, R.id.tv_login_get_code})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_login:
                //登录
                login();
                break;
            case R.id.tv_login_get_code:
                getCode();
                break;
        }
    }

    /**
     * If either field is empty, a tip is shown and the method returns before any request is made.
     * Otherwise the progress dialog opens, and both callbacks dismiss it.
     */
    private void login() {
        if (TextUtils.isEmpty(et_login_phone.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_11));
            return;
        }
        if (TextUtils.isEmpty(et_login_code.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_12));
            return;
        }
        String phone = et_login_phone.getText().toString();
        String code = et_login_code.getText().toString();
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("securityCode", code);
        map.put("weixinToken", token);

        CenterAPI.getInstance().getWeixinPhone(map, BeanLogin.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object t) {
                BeanLogin bean = (BeanLogin) t;
                dismissDialog();
                // The status is compared as text, so only the exact string "200" counts as
                // success. Any other status shows the server message and keeps the screen open.
                if ("200".equals(bean.status)) {
                    CenterDB.getInstance().setBean(bean.data);
                    EventBus.getDefault().post("userlogin_success");
                    EventBus.getDefault().post("weixinlogin_success");
                    dismissDialog();
                    UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_13));
                    // This must be set before finish(), otherwise the cancel toast would also
                    // appear after a successful bind.
                    isSuccess = true;
                    finish();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }

    private MyCountDownTimer timer;

    /**
     * This needs only the phone number. The countdown starts only after the server returns status
     * "200", so a failed request leaves the button usable.
     */
    private void getCode() {
        if (TextUtils.isEmpty(et_login_phone.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_11));
            return;
        }
        String phone = et_login_phone.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        showDialog();
        CenterAPI.getInstance().getWeixinPhoneCode(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                dismissDialog();
                Log.d("login_log", "onError  code  = " + code + ",  error = " + error);
            }

            @Override
            public void onSuccess(Object t) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) t;
                if ("200".equals(bean.status)) {
                    UtilsToast.showSingleToast_Center("验证码已发送");
                    // A running countdown is cancelled first, so start() always begins again from
                    // the full 60 seconds.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer.start();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code countdown stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void finish() {
        // Every path through finish() passes here, including the close button and the successful
        // bind, so the flag alone decides the toast.
        if (!isSuccess) {
            UtilsToast.showSingleToast_Center("取消绑定！");
        }
        super.finish();
    }

    /**
     * As an inner class, the timer can reach the activity's get-code view and resources. Each tick
     * shows whole seconds left by integer division; for example, 42500 ms shows 42.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvLoginGetCode.setEnabled(false);
            tvLoginGetCode.setSelected(true);
            tvLoginGetCode.setText(String.format(getResources().getString(R.string.login_tip_10), millisUntilFinished / 1000 + ""));//设置倒计时时间
        }

        /**
         * When time runs out, the button is enabled again, its selection is cleared and its label
         * is restored.
         */
        @Override
        public void onFinish() {
            tvLoginGetCode.setEnabled(true);
            tvLoginGetCode.setSelected(false);
            tvLoginGetCode.setText(getResources().getString(R.string.login_tip_6));
        }
    }
}
