/*
 * Runs the login screen, which signs a user in with a phone number plus either an SMS code or a
 * password, or starts a WeChat authorization request. Every click goes through Onclick, which
 * flips the mode and visibility flags or calls showPasswordOrCodeUi, showPassword, login or
 * getCode. login and getCode check the fields, send a parameter map through CenterAPI and handle
 * the reply in asynchronous callbacks. A successful login stores the returned data in CenterDB,
 * posts userlogin_success on the default EventBus and moves to ActivityMain. The bus registration
 * made in initDatas and the code countdown timer are both released in onDestroy.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.proxy.network.ConstantAPI;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityLogin extends BaseActivity {


    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_code)
    EditText et_login_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_show_password)
    ImageView iv_show_password;
    @BindView(R.id.ll_password_login)
    LinearLayout ll_password_login;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R.id.iv_register_agreement)
    ImageView iv_register_agreement;
    @BindView(R.id.tv_register_agreement)
    TextView tv_register_agreement;

    @BindView(R.id.top_view)
    View top_view;
    //选择登录方式，验证码： false  ，密码login ： true ;
    boolean isPassword = false;
    //设置密码的显示的类型
    boolean isShowPassword = false;
    //当前登录页面协议是否选中;
    boolean isShowRegistration = false;
    /**
     * Created once in initDatas, restarted by each successful code request and cancelled in
     * onDestroy; it locks the get-code button for the length of the countdown.
     */
    private MyCountDownTimer timer;

    /**
     * 跳转页面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // No new-task flag is added, so the caller is expected to pass an Activity context rather
        // than an application context.
        Intent intent = new Intent(context, ActivityLogin.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDatas; without it the bus would keep handing strings
        // to a destroyed screen.
        EventBus.getDefault().unregister(this);
        // The code countdown stops with the screen.
        if (timer != null) {
            // Cancelling matters because onTick and onFinish write to tvLoginGetCode, which must
            // not be touched after the screen is gone.
            timer.cancel();
        }
    }

    /**
     * Receives every String posted on the default bus, so any message containing
     * "weixinlogin_success" opens the main screen and closes this one, including messages that
     * merely embed that text.
     */
    @Subscribe
    public void onLoginListener(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("weixinlogin_success")) {
                ActivityMain.startActivity(this);
                finish();
            }
        }
    }

    @Override
    public void initDatas() {
        // From here on any String posted to the default bus reaches onLoginListener until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(this, top_view);

        // 60000 ms in total with 1000 ms ticks gives about a 60-second lockout once a code has
        // been sent; creating the timer here means getCode always has one to restart.
        timer = new MyCountDownTimer(60000, 1000);
        //初始化微信sdk
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Both flags start false, so the screen opens in code-login mode with the password masked,
        // and the agreement box starts unticked.
        showPasswordOrCodeUi();
        showPassword();
        settextview(tv_register_agreement, getResources().getString(R.string.login_tip_22));

        iv_register_agreement.setSelected(isShowRegistration);
    }

    /**
     * Makes the agreement sentence a spannable with two tappable ranges drawn in color_F8525F with
     * no underline, each opening ActivityUserAgreement with its own title and URL. The text must
     * contain the 《 mark; with none, indexOf returns -1 and the span range is invalid.
     */
    private void settextview(TextView textview, String inputText) {


        String text = inputText;
        SpannableStringBuilder  sp = new SpannableStringBuilder();
        sp.append(text);
        //开始点击的效果

        int startUserAgreement = text.indexOf("《");
        // The first span covers 11 characters from the first 《, so the wording of the string
        // resource and this offset must change together.
        int endUserAgreement = startUserAgreement + 11;
        //用户协议：
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityUserAgreement.startActivity(mContext, "《用户协议》", ConstantAPI.User_Agreement_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_F8525F));//字体颜色
                ds.setUnderlineText(false); //去除下划线
            }

        }, startUserAgreement, endUserAgreement, 0);

        int startPrivacy =  text.lastIndexOf("《");
        // The second span starts at the last 《 and covers 6 characters; if the text holds only one
        // 《, both spans start at the same index.
        int endPrivacy = startPrivacy + 6;
        //隐私政策：
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityUserAgreement.startActivity(mContext, "《隐私政策》", ConstantAPI.privacyURL);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_F8525F));//字体颜色
                ds.setUnderlineText(false); //去除下划线
            }

        }, startPrivacy, endPrivacy, 0);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setText(sp, TextView.BufferType.SPANNABLE);
    }


    @OnClick({R.id.tv_forget_password, R.id.tv_login_get_code, R.id.iv_show_password, R.id.tv_login, R.id.tv_code_login, R.id.tv_password_login, R.id.iv_register_agreement, R.id.iv_wechat})
    void Onclick(View v) {
        // Handles the eight ids listed in @OnClick; ActivityLogin_ViewBinding attaches the
        // listeners that call this method.
        switch (v.getId()) {
            case R.id.iv_wechat:
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // Each tap sends a distinct state value. This screen leaves the WeChat path only
                // when onLoginListener receives weixinlogin_success.
                req.state = String.valueOf(System.currentTimeMillis());//标识
                iwxapi.sendReq(req);
                break;
            case R.id.iv_register_agreement:
                // Only the flag and the icon's selected look change here; login reads the flag and
                // will not send a request while it is false.
                isShowRegistration = !isShowRegistration;
                iv_register_agreement.setSelected(isShowRegistration);
                break;
            case R.id.tv_password_login:
                // Switching mode touches only visibility; text already typed in either field is
                // kept.
                isPassword = true;
                showPasswordOrCodeUi();
                break;
            case R.id.iv_show_password:   //密码的显示和隐藏
                isShowPassword = !isShowPassword;
                showPassword();
                break;
            case R.id.tv_code_login:
                isPassword = false;
                showPasswordOrCodeUi();
                break;
            case R.id.tv_forget_password:   //忘记密码。
                ActivityForgetPassword.startActivity(this);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_login_get_code:   //获取验证码
                getCode();
                break;

        }
    }

    private void showPassword() {
        // The icon's selected state follows the flag. HideReturnsTransformationMethod shows the
        // text in clear, and PasswordTransformationMethod masks it.
        iv_show_password.setSelected(isShowPassword);
        if (isShowPassword)
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    /**
     * 更新登录 ui。
     */
    private void showPasswordOrCodeUi() {
        // Password mode shows ll_password_login and ll_password and hides ll_code and the
        // tv_password_login switch. Code mode does the reverse, so only one secret input is
        // visible at a time.
        if (isPassword) {
            ll_password_login.setVisibility(View.VISIBLE);
            ll_password.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.GONE);
            tv_password_login.setVisibility(View.GONE);
        } else {
            ll_password_login.setVisibility(View.GONE);
            ll_password.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
            tv_password_login.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Checks run in a fixed order: phone, then the current mode's secret field, then the agreement
     * flag, each showing its own toast and returning on failure. For example, an empty phone shows
     * login_tip_11 even when the password is also empty. Only emptiness is checked, not format.
     */
    private void login() {
        if (TextUtils.isEmpty(et_login_phone.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_11));
            return;
        }
        String phone = et_login_phone.getText().toString();
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("mobile", phone);
        // The device model is sent in both modes.
        requestParams.put("device", Build.MODEL);
        if (isPassword) {
            //密码登录
            if (TextUtils.isEmpty(et_password.getText().toString())) {
                UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_18));
                return;
            }
            if (!isShowRegistration) {
                UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_22));
                return;
            }
            requestParams.put("password", et_password.getText().toString());
            // The dialog opened here is closed in both callbacks. onError only closes it and shows
            // no message.
            showDialog();
            CenterAPI.getInstance().login(requestParams, BeanLogin.class, new OnRequestListener() {
                @Override
                public void onError(int error, String message) {
                    dismissDialog();
                }

                @Override
                public void onSuccess(Object result) {
                    BeanLogin bean = (BeanLogin) result;
                    dismissDialog();
                    // status is compared as the string "200"; any other value, null included, goes
                    // to the else branch and toasts the server's message.
                    if ("200".equals(bean.status)) {
                        // The user data is saved before userlogin_success is posted and before
                        // ActivityMain starts, so anything that reacts to the event can already
                        // read it from CenterDB.
                        CenterDB.getInstance().setBean(bean.data);
                        EventBus.getDefault().post("userlogin_success");
                        dismissDialog();
                        UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_13));
                        ActivityMain.startActivity(ActivityLogin.this);
                        finish();
                    } else {
                        UtilsToast.showSingleToast_Center(bean.message);
                    }

                }
            });
        } else {
            //验证码登录
            if (TextUtils.isEmpty(et_login_code.getText().toString())) {
                UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_12));
                return;
            }
            if (!isShowRegistration) {
                UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_22));
                return;
            }
            requestParams.put("securityCode", et_login_code.getText().toString());
            requestParams.put("device", android.os.Build.MODEL);
            showDialog();
            // Success handling is the same as in the password branch, but the request goes through
            // loginCode and carries securityCode in place of password.
            CenterAPI.getInstance().loginCode(requestParams, BeanLogin.class, new OnRequestListener() {
                @Override
                public void onError(int error, String message) {
                    dismissDialog();
                }

                @Override
                public void onSuccess(Object result) {
                    BeanLogin bean = (BeanLogin) result;
                    dismissDialog();
                    if ("200".equals(bean.status)) {
                        CenterDB.getInstance().setBean(bean.data);
                        EventBus.getDefault().post("userlogin_success");
                        dismissDialog();
                        UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_13));
                        ActivityMain.startActivity(ActivityLogin.this);
                        finish();
                    } else {
                        UtilsToast.showSingleToast_Center(bean.message);
                    }

                }
            });
        }

    }


    //获取验证码
    private void getCode() {
        // Only a non-empty phone is required here; the agreement flag is not checked before a code
        // is requested.
        if (TextUtils.isEmpty(et_login_phone.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_11));
            return;
        }
        String phone = et_login_phone.getText().toString();
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("mobile", phone);
        showDialog();
        CenterAPI.getInstance().getLoginCode(requestParams, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int error, String message) {
                dismissDialog();
                Log.d("login_log" , "onError  code  = " + error +",  error = " + message);
            }

            @Override
            public void onSuccess(Object result) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) result;
                if ("200".equals(bean.status)) {
                    UtilsToast.showSingleToast_Center("验证码已发送");
                    // Cancelling before start makes a repeated success restart the countdown from
                    // the full 60 seconds instead of overlapping it.
                    if (null != timer)
                        timer.cancel();
                    timer.start();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }

            }
        });
    }

    //获取验证码倒计时。
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and selected and formats the whole seconds left
            // into login_tip_10. For example, 42700 ms remaining shows 42, because the integer
            // division truncates.
            tvLoginGetCode.setEnabled(false);
            tvLoginGetCode.setSelected(true);
            tvLoginGetCode.setText(String.format(getResources().getString(R.string.login_tip_10), (millisUntilFinished / 1000) + ""));
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            // Re-enables the button, clears the selected state and restores the login_tip_6 text,
            // so a new code can be requested.
            tvLoginGetCode.setEnabled(true);
            tvLoginGetCode.setSelected(false);
            tvLoginGetCode.setText(getResources().getString(R.string.login_tip_6));
        }
    }

    /**
     * Set in initDatas and used only by the iv_wechat click.
     */
    private IWXAPI iwxapi;

    @Override
    public int getLayoutId() {
        // The ids bound in the fields above must exist in this layout.
        return R.layout.activity_login;
    }
}
