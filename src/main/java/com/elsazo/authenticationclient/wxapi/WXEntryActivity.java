/*
 * Receives WeChat SDK callbacks: the activity hands its launch intent to the IWXAPI, which calls
 * back onResp. For an auth response, a granted code is kept in the static CODE and sent to the
 * server by getAccessToken, whose listener either opens the phone-binding screen or saves the
 * login locally and posts EventBus events. Share responses only show a success or failure toast.
 * isOK and CODE are static, so they outlive this activity instance.
 */
package com.elsazo.authenticationclient.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.api.bean.BeanWeixinLogin;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.ui.activity.ActivityWeixinBand;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api; //微信api
    public static boolean isOK = false;//用户是否授权成功
    public static String CODE; //微信授权成功后获取到的code

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏设为黑色
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        //注册
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WEIXIN_APP_ID", true);
        // handleIntent parses the intent delivered by WeChat and dispatches to onReq or onResp on
        // this handler; without it no callback fires.
        api.handleIntent(getIntent(), this);//此处须调用一次
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //activity 被复用时不会再走 onCreate，新的 Intent 在这里处理
        setIntent(intent);
        api.handleIntent(getIntent(), this);
        finish();
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("weixin_log", "resp.errCode  = " + resp.errCode);
        Log.d("weixin_log", "resp.getType()  = " + resp.getType());
        // Only auth and send-message responses are handled; any other type falls through both
        // checks and leaves the activity open. The cast below relies on this type check.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp res = (SendAuth.Resp) resp;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    isOK = false;
                    Toast.makeText(this, "用户拒绝授权", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "用户取消授权", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //授权成功
                    CODE = res.code;
                    Log.d("weixin_log", "CODE  = " + CODE);
                    // The request is asynchronous, so this branch does not finish the activity;
                    // the listener calls finish once the server answers.
                    getAccessToken(CODE);
                    isOK = true;
                    break;
                default:
                    isOK = false;
                    finish();
                    break;

            }
        }
        // Share results finish the activity regardless of outcome.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                UtilsToast.showSingleToast_Center("分享成功");
            } else {
                UtilsToast.showSingleToast_Center("分享失败");
            }
            finish();
        }
    }


    /**
     * 通过code 获取 access_token
     *
     * @param code 微信授权返回的code
     */
    private void getAccessToken(String code) {
        // The server exchanges the one-time code; the activity never sees a WeChat access token
        // directly.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        CenterAPI.getInstance().getLoginWeixin(map, BeanWeixinLogin.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                Log.d("login_log", "onError  code  = " + code + ",  error = " + error);
                UtilsToast.showSingleToast_Center(error);
                finish();
            }

            @Override
            public void onSuccess(Object o) {
                BeanWeixinLogin bean = (BeanWeixinLogin) o;
                // The constant-first equals sends a null status to the else branch instead of
                // throwing.
                if ("200".equals(bean.status)) {
                    // A WeChat account with no linked phone number is sent to the binding screen
                    // with the weixinToken the server returned.
                    if (!bean.data.mobileExisted) {
                        ActivityWeixinBand.startActivity(mContext, bean.data.weixinToken);
                    } else {
                        // Only shopId, name, sessionId and token are copied into a fresh user-info
                        // bean before it is saved.
                        BeanLogin beanLogin = new BeanLogin();
                        beanLogin.data = new BeanLogin.BeanUserInfo();
                        beanLogin.data.shopId = bean.data.shopId;
                        beanLogin.data.name = bean.data.name;
                        beanLogin.data.sessionId = bean.data.sessionId;
                        beanLogin.data.token = bean.data.token;
                        CenterDB.getInstance().setBean(beanLogin.data);//保存数据到本地
                        // Both events are plain strings, so subscribers match on the String type
                        // and its value.
                        EventBus.getDefault().post("userlogin_success");
                        EventBus.getDefault().post("weixinlogin_success");
                        dismissDialog();
                        UtilsToast.showSingleToast_Center(getResources().getString(R.string.login_tip_13));
                    }
                    finish();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initDatas() {

    }

}
