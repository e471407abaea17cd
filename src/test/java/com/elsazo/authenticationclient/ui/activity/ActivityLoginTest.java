/*
 * Opens the login screen on a fresh stub server with no session and drives its routes: SMS-code
 * login, the checks before a password login, and WeChat sign-in through the WXEntryActivity
 * callback. A successful login is judged three ways: UtilsUser.isLogin, the main screen as the
 * next started activity, and the login screen finishing.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.WeChat;
import com.elsazo.authenticationclient.utils.UtilsUser;
import com.elsazo.authenticationclient.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Login by SMS code (job 3), by WeChat (job 4's first half), and the checks before a login. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoginTest {

    /**
     * Gives the code it sent for a number and the tokens it has issued.
     */
    private StubServer server;
    private ActivityLogin login;

    @Before
    public void setUp() throws Exception {
        // No Backend.login here, unlike the other screen tests, so each test starts signed out.
        server = Backend.fresh();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLogin.startActivity(host);
        login = Robolectric.buildActivity(ActivityLogin.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void logsInWithTheSmsCode() throws Exception {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(Backend.MOBILE);
        // After the reply to the code request, the button is disabled and shows a countdown label.
        Screens.tap(login.findViewById(R.id.tv_login_get_code));
        Backend.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TextView getCode = login.findViewById(R.id.tv_login_get_code);
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));

        ((EditText) login.findViewById(R.id.et_login_code)).setText(server.lastCode(Backend.MOBILE));
        // The agreement must be ticked before a login goes through; the next test shows that an
        // unticked box blocks even a correct password.
        Screens.tap(login.findViewById(R.id.iv_register_agreement));
        Screens.tap(login.findViewById(R.id.tv_login));
        Backend.settle();
        assertTrue(UtilsUser.isLogin());
        assertEquals(ActivityMain.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesAnEmptyPhoneAnUntickedAgreementAndAWrongPassword() throws Exception {
        // In password mode an empty phone is caught first, with nothing else checked before it.
        Screens.tap(login.findViewById(R.id.tv_password_login));
        Screens.tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_login_phone)).setText(Backend.MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(Backend.PASSWORD);
        Screens.tap(login.findViewById(R.id.tv_login));
        Backend.settle();
        // Correct phone and password with the agreement unticked show the agreement refusal, and
        // no token exists on the server.
        assertEquals(login.getString(R.string.login_tip_22), ShadowToast.getTextOfLatestToast());
        assertTrue(server.tokens.isEmpty());

        Screens.tap(login.findViewById(R.id.iv_register_agreement));
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        Screens.tap(login.findViewById(R.id.tv_login));
        Backend.settle();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UtilsUser.isLogin());
        // A failed login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatSignInOfAnAccountWithAPhoneOpensMain() throws Exception {
        WeChat.install();
        // The WeChat request is started from the application, so it is read from the application's
        // shadow; it targets the WeChat package and asks for the userinfo scope.
        Screens.tap(login.findViewById(R.id.iv_wechat));
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(toWeChat.getExtras()).scope);

        // The answer arrives by starting WXEntryActivity with a success code and an auth code; for
        // this account the login goes straight to the main screen.
        Robolectric.buildActivity(WXEntryActivity.class, WeChat.signInAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-clerk")).setup();
        Backend.settle();
        assertTrue(UtilsUser.isLogin());
        assertEquals(ActivityMain.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
