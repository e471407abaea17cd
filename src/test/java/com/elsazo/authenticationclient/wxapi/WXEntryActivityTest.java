/*
 * Plays the WeChat app answering a sign-in request: each test starts WXEntryActivity with the
 * intent from WeChat.signInAnswer, against a StubServer freshly set up by Backend.fresh().
 * Backend.settle() is called after each step whose result the assertions depend on. An accepted
 * code for an account with a phone ends in a login, an accepted code for an account without one
 * hands over to ActivityWeixinBand, where the test enters the phone and the SMS code, and a
 * refused authorisation shows a toast and logs no one in.
 */
package com.elsazo.authenticationclient.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.WeChat;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.ui.activity.ActivityWeixinBand;
import com.elsazo.authenticationclient.utils.UtilsUser;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** WeChat's answer to the sign-in request (job 4): the test plays the WeChat app that sends it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WXEntryActivityTest {

    /**
     * Replaced before every test, so the token map, issued codes and stored accounts read here
     * belong to the current test only.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    @Test
    public void accountWithPhoneLogsTheClerkIn() throws Exception {
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "wx-code-clerk");
        Backend.settle();

        assertTrue(UtilsUser.isLogin());
        BeanLogin.BeanUserInfo user = CenterDB.getInstance().getBean(BeanLogin.BeanUserInfo.class);
        // The token saved on the device must be one the stub server issued, and it must map to the
        // expected id.
        assertEquals("17337468185904", server.tokens.get(user.token));
        assertEquals("17335290896012", user.shopId);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void accountWithoutPhoneBindsOneAndLogsIn() throws Exception {
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "wx-code-new");
        Backend.settle();
        assertFalse(UtilsUser.isLogin());
        // With no phone on the account there is no login yet; the entry activity must instead have
        // started the binding screen.
        Intent started = shadowOf(entry).getNextStartedActivity();
        assertEquals(ActivityWeixinBand.class.getName(), started.getComponent().getClassName());

        // Built from the very intent the entry activity sent, so whatever it put in the extras
        // reaches the binding screen.
        ActivityWeixinBand band = Robolectric.buildActivity(ActivityWeixinBand.class, started).setup().get();
        ((EditText) band.findViewById(R.id.et_login_phone)).setText(Backend.MOBILE);
        Screens.tap(band.findViewById(R.id.tv_login_get_code));
        Backend.settle();
        ((EditText) band.findViewById(R.id.et_login_code)).setText(server.lastCode("weixin:" + Backend.MOBILE));
        // With both fields filled, the login button must already show as selected before it is
        // tapped.
        assertTrue(band.findViewById(R.id.tv_login).isSelected());
        Screens.save(band, "weixin_band");
        Screens.tap(band.findViewById(R.id.tv_login));
        Backend.settle();

        assertTrue(UtilsUser.isLogin());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(band.isFinishing());
        // The server's WeChat account stored for this code now carries the phone that was entered.
        assertEquals(Backend.MOBILE, server.find("weixinAccounts", "code", "wx-code-new").get("mobile").getAsString());
    }

    @Test
    public void refusedAuthorisationShowsItsToastAndLogsNoOneIn() throws Exception {
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        Backend.settle();

        assertEquals("用户拒绝授权", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertFalse(UtilsUser.isLogin());
        // A refusal must not open the binding screen or any other.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    /**
     * Sets up the activity with the answer intent, so it handles the answer as it would on a real
     * launch; the refusal passes a null code.
     */
    private static WXEntryActivity answer(int errCode, String code) {
        return Robolectric.buildActivity(WXEntryActivity.class, WeChat.signInAnswer(errCode, code)).setup().get();
    }
}
