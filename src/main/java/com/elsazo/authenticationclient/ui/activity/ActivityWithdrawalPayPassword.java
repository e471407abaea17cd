/*
 * Collects a six-character payment password for a withdrawal and submits it with the amount and
 * bank card id passed in through startActivity. initDatas reads those extras, focuses the password
 * field and opens the keyboard after a delay. When the field reaches six characters the keyboard
 * is hidden and VerifyPwd sends the request. A response with status "200" swaps the password panel
 * for the completion panel and posts "Update_MyWallet" on the default EventBus; any other response
 * shows the server's message.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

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

public class ActivityWithdrawalPayPassword extends BaseActivity {
    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.pwd_et)
    PwdEditText pwd_et;

    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;

    @BindView(R.id.ll_complete)
    LinearLayout ll_complete;
    /**
     * Both start at 0 and are overwritten in initDatas; they are read only when VerifyPwd builds
     * the request.
     */
    double amount = 0;
    long bankcardId = 0;
    /**
     * The extra keys must match the ones read in initDatas; a missing extra reads back as 0 there.
     */
    public static void startActivity(Context context, long bankcardId, double amount) {
        Intent intent = new Intent(context, ActivityWithdrawalPayPassword.class)
            .putExtra("bankcardId", bankcardId)
            .putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_pwd;
    }

    @Override
    public void initDatas() {
        mImmersionBar.setStatusBarView(this, top_view);
        bankcardId = getIntent().getLongExtra("bankcardId", 0);
        amount = getIntent().getDoubleExtra("amount", 0);

        // Focus is taken before the delayed showSoftInput call, so that call targets a view that
        // already holds focus.
        pwd_et.setFocusable(true);
        pwd_et.setFocusableInTouchMode(true);
        pwd_et.requestFocus();


        // Show the keyboard shortly after the view is laid out
        Timer timer = new Timer();
        // The task runs once, 500 ms later, on the Timer's own background thread.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) pwd_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(pwd_et, 0);
            }
        }, 500);
        pwd_et.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String pwd) {
                // Only a length of exactly six submits; for example, typing the sixth character
                // fires VerifyPwd, while lengths one to five do nothing.
                if (pwd.length() == 6) {
                    UtilsIME.hideSoftInput(pwd_et);
                    VerifyPwd(pwd);
                }
            }

        });
    }

    /**
     * Only iv_back is bound here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The body carries "password", "amount" and "bankcardId". A progress dialog is shown for the
     * request, and each callback dismisses it first.
     */
    private void VerifyPwd(String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", pwd);
        map.put("amount", amount);
        map.put("bankcardId", bankcardId);
        showDialog();
        CenterAPI.getInstance().AddWithdraw(map, BeanCurrency.class, new OnRequestListener() {

            @Override
            public void onError(int errorCode, String error) {
                dismissDialog();
                // Every error shows the same fixed toast, whatever errorCode or error contain.
                UtilsToast.showSingleToast_Center("密码错误");
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) data;
                // Success is decided by the status string equalling "200", not by the request
                // completing.
                if(bean.status.equals("200")){
                    ll_pwd.setVisibility(View.GONE);
                    ll_complete.setVisibility(View.VISIBLE);
                   // The event is a plain String, so only subscribers taking a String and matching
                   // this text react to it.
                   EventBus.getDefault().post("Update_MyWallet");
                }else{
                    UtilsToast.showSingleToast_Center(bean.message);

                }
            }
        });
    }
}
