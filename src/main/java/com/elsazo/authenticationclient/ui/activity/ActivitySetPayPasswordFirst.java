/*
 * Sets a new six-digit payment password in two rounds: the user types it, taps next, types it
 * again and taps next once more to submit. isAgain decides which round is active, and the password
 * field's change listener writes the current text into firstPwd or againPwd to match. A separate
 * TextWatcher marks the next button as selected only while six characters are present. submit
 * checks that both entries match and sends the password with the security code from the launching
 * Intent. A "200" status shows success, posts an EventBus event and closes the screen shortly
 * after.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.PwdEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ActivitySetPayPasswordFirst extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.pwd_et)
    PwdEditText pwd_et;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Security code taken from the Intent and sent with the new password. getStringExtra returns
     * null if the extra was not supplied.
     */
    String code = "";

    String firstPwd = "";
    String againPwd = "";

    /**
     * False while the first entry is typed. next sets it to true and nothing sets it back, so
     * after that every tap on the next button calls submit.
     */
    boolean isAgain = false;


    public static void startActivity(Context context, String code) {
        context.startActivity(new Intent(context, ActivitySetPayPasswordFirst.class).putExtra("code", code));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_password_first;
    }


    @Override
    public void initDatas() {
        //状态栏延申到title下方实现
        ImmersionBar.setStatusBarView(this, top_view);

        code = getIntent().getStringExtra("code");

        //获取光标焦点
        pwd_et.setFocusable(true);
        pwd_et.setFocusableInTouchMode(true);
        pwd_et.requestFocus();

        //延时弹出键盘
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMgr = (InputMethodManager) pwd_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.showSoftInput(pwd_et, 0);
            }
        }, 500);


        pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The selected state only shows whether six characters are present. It does not
                // disable the button, so next and submit still check the length themselves.
                if (!TextUtils.isEmpty(pwd_et.getText().toString()) && pwd_et.getText().toString().length() == 6) {
                    tv_next.setSelected(true);
                } else {
                    tv_next.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        pwd_et.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Text up to six characters overwrites the buffer for the current round. For
                // example, once next switches rounds, typed text goes to againPwd while firstPwd
                // keeps its six digits.
                if (text.length() <= 6) {
                    if (isAgain) {
                        againPwd = text;
                    } else {
                        firstPwd = text;
                    }
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (isAgain) {
                    submit();
                } else {
                    next();
                }
                break;
        }
    }


    private void next() {
        if (firstPwd.length() != 6) {
            UtilsToast.showSingleToast_Center("请输入支付密码！");
            return;
        }


        // The round is switched before the field is cleared, so any text change reported after
        // this point is stored in againPwd and firstPwd stays intact.
        isAgain = true;
        pwd_et.clearText();

        tv_next.setText(getResources().getString(R.string.set_pay_password_first_tip_3));
    }

    /**
     * 设置支付密码
     */
    private void submit() {
        // Both checks run before any request. A short second entry is rejected first, then a
        // mismatch: 123456 followed by 123465 passes the length check and stops at the equality
        // check.
        if (againPwd.length() != 6) {
            UtilsToast.showSingleToast_Center("请再次输入支付密码！");
            return;
        }


        Log.d("login_log", "firstPwd length = " + firstPwd.length());
        Log.d("login_log", "againPwd length = " + againPwd.length());

        if (!firstPwd.equals(againPwd)) {
            UtilsToast.showSingleToast_Center("两次密码不一致！");
            return;
        }

        Map<String, Object> params = new HashMap();
        params.put("password", firstPwd);
        params.put("securityCode", code);

        showDialog();
        // onError shows the msg passed back with the failure. A non-"200" status shows the
        // server's message instead.
        CenterAPI.getInstance().getPayPwdSetup(params, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) object;
                if (!"200".equals(bean.status)) {
                    UtilsToast.showSingleToast_Center(bean.message);
                    return;
                }

                UtilsToast.showToast_Center_Success("设置成功");
                // Posts a string event for subscribers, then closes 500 ms later so the success
                // toast is seen first.
                EventBus.getDefault().post("set_pay_pwd_success");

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
