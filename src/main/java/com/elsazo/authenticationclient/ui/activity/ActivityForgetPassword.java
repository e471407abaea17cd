/*
 * Onclick handles every tappable view by id. showPanel keeps exactly one of the three panels
 * visible. The Next step checks only that phone and code are not empty. getCode requests an SMS
 * code and, on status 200, restarts a 60-second countdown that disables the get-code button.
 * confirm sends phone, code and new password in one request, then shows the success panel or
 * returns to the first panel. The eye icon flips a flag that showPassword applies to the
 * new-password field.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Resets a forgotten password in three panels: phone and SMS code, then the new password, then
 * success with the way back to login. The server checks the code together with the new password.
 */
public class ActivityForgetPassword extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.et_forget_password_phone)
    EditText et_forget_password_phone;
    @BindView(R.id.et_forget_password_code)
    EditText et_forget_password_code;
    /**
     * The countdown timer disables this button and writes the remaining seconds on it.
     */
    @BindView(R.id.tv_forget_password_get_code)
    TextView tvLoginGetCode;
    @BindView(R.id.et_forget_password_new_password)
    EditText et_forget_password_new_password;
    @BindView(R.id.iv_forget_password_show_password)
    ImageView iv_forget_password_show_password;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_forget_password_new_password)
    LinearLayout ll_forget_password_new_password;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;

    /**
     * false means masked; initDatas applies it before the screen is first shown.
     */
    boolean isShowPassword = false;

    /**
     * A single instance is built in initDatas and reused for every resend.
     */
    private MyCountDownTimer timer;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityForgetPassword.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        // 60000 ms in total with a 1000 ms interval, so onTick fires about once a second for a
        // minute, then onFinish.
        timer = new MyCountDownTimer(60000, 1000);
        // Applies the initial false flag, so the new password starts masked.
        showPassword();
        // The flow always starts on the phone-and-code panel.
        showPanel(ll_info);
    }

    @OnClick({R.id.tv_forget_password_get_code, R.id.iv_forget_password_show_password, R.id.iv_back, R.id.tv_to_login, R.id.tv_next, R.id.tv_confirm})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            // Both ids just finish this activity, returning to whatever started it.
            case R.id.tv_to_login:
                finish();
                break;
            case R.id.tv_forget_password_get_code:
                getCode();
                break;
            case R.id.iv_forget_password_show_password:
                // Each tap flips the flag, so two taps return to the masked state.
                isShowPassword = !isShowPassword;
                showPassword();
                break;
            case R.id.tv_next:
                // Only emptiness is checked here; the code itself is judged by the server when
                // confirm sends it.
                if (TextUtils.isEmpty(et_forget_password_phone.getText().toString())) {
                    UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_11));
                } else if (TextUtils.isEmpty(et_forget_password_code.getText().toString())) {
                    UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_12));
                } else {
                    showPanel(ll_forget_password_new_password);
                }
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * Panels are compared by reference, so the argument must be one of the three bound panels; any
     * other view would hide all three.
     */
    private void showPanel(LinearLayout panel) {
        ll_info.setVisibility(panel == ll_info ? View.VISIBLE : View.GONE);
        ll_forget_password_new_password.setVisibility(panel == ll_forget_password_new_password ? View.VISIBLE : View.GONE);
        ll_success.setVisibility(panel == ll_success ? View.VISIBLE : View.GONE);
    }

    private void showPassword() {
        // The selected state follows the flag so the icon can show which mode is active.
        iv_forget_password_show_password.setSelected(isShowPassword);
        // HideReturnsTransformationMethod shows the text as typed, while
        // PasswordTransformationMethod masks it.
        if (isShowPassword)
            et_forget_password_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            et_forget_password_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void getCode() {
        // The get-code button sits on the first panel and can be tapped before Next, so the phone
        // is checked here as well.
        if (TextUtils.isEmpty(et_forget_password_phone.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_11));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", et_forget_password_phone.getText().toString());
        showDialog();
        CenterAPI.getInstance().getForgetPasswordCode(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) t;
                // Only status "200" counts as sent; any other status shows the server's message
                // and leaves the button enabled.
                if ("200".equals(bean.status)) {
                    UtilsToast.showSingleToast_Center("验证码已发送");
                    // Cancelling first makes start begin a full 60 seconds again instead of
                    // overlapping a running count.
                    timer.cancel();
                    timer.start();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }

    /**
     * A refused code sends the user back to the first panel to enter it again.
     */
    private void confirm() {
        // Only the new password is checked here; phone and code come from the first panel's
        // fields, which still hold what the user typed.
        if (TextUtils.isEmpty(et_forget_password_new_password.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.change_password_tip_3));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // All three values go in one request, so the code is never verified on its own before this
        // point.
        map.put("mobile", et_forget_password_phone.getText().toString());
        map.put("securityCode", et_forget_password_code.getText().toString());
        map.put("newPassword", et_forget_password_new_password.getText().toString());
        showDialog();
        CenterAPI.getInstance().setNewPassword(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) t;
                if ("200".equals(bean.status)) {
                    showPanel(ll_success);
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                    showPanel(ll_info);
                }
            }
        });
    }

    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvLoginGetCode.setEnabled(false);
            tvLoginGetCode.setSelected(true);
            // Integer division truncates the seconds: 42300 ms left gives 42, which is formatted
            // into login_tip_10.
            tvLoginGetCode.setText(String.format(getResources().getString(R.string.login_tip_10), millisUntilFinished / 1000 + ""));
        }

        @Override
        public void onFinish() {
            // At the end the button is enabled and unselected again and gets its original label
            // back.
            tvLoginGetCode.setEnabled(true);
            tvLoginGetCode.setSelected(false);
            tvLoginGetCode.setText(getResources().getString(R.string.login_tip_6));
        }
    }
}
