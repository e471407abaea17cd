/*
 * Drives the password reset and password change screens against the stub server, checking both the
 * screens and the clerk record the server stores. requestCode types the seed clerk's phone, asks
 * for a code and reads the sent code back from the server, so a test can type the real code or a
 * different one. clerk looks up the same record by mobile to read the stored password. Each flow
 * ends by logging in or reading that password, to show whether the change took effect.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Resetting a forgotten password (job 5) and changing the password (job 21), as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityForgetPasswordTest {

    private StubServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void resetsPasswordBySmsCodeAndTheNewOneLogsIn() throws Exception {
        ActivityForgetPassword screen = openReset();
        String code = requestCode(screen);
        TextView getCode = screen.findViewById(R.id.tv_forget_password_get_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The button shows a countdown and stays disabled while it runs.
        assertTrue(getCode.getText().toString().matches("\\d+秒后重新获取"));
        assertFalse(getCode.isEnabled());

        type(screen, R.id.et_forget_password_code, code);
        Screens.tap(screen.findViewById(R.id.tv_next));
        // A correct code moves to the new-password step and hides the info step.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_forget_password_new_password).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_info).getVisibility());
        type(screen, R.id.et_forget_password_new_password, "654321");
        // The eye button switches the field so the password shows as plain text.
        Screens.tap(screen.findViewById(R.id.iv_forget_password_show_password));
        assertTrue(((EditText) screen.findViewById(R.id.et_forget_password_new_password)).getTransformationMethod()
                instanceof HideReturnsTransformationMethod);
        Screens.tap(screen.findViewById(R.id.tv_confirm));
        Backend.settle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_success).getVisibility());
        Screens.save(screen, "forget_password");
        assertEquals("654321", clerk().get("password").getAsString());
        // Afterwards the new password logs in with "200" and the old one is refused with "500".
        assertEquals("200", Backend.loginWith(Backend.MOBILE, "654321").status);
        assertEquals("500", Backend.loginWith(Backend.MOBILE, Backend.PASSWORD).status);
        Screens.tap(screen.findViewById(R.id.tv_to_login));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedAndThePasswordStays() throws Exception {
        ActivityForgetPassword screen = openReset();
        String code = requestCode(screen);
        // Picks a code that surely differs from the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        type(screen, R.id.et_forget_password_code, "000000".equals(code) ? "111111" : "000000");
        Screens.tap(screen.findViewById(R.id.tv_next));
        type(screen, R.id.et_forget_password_new_password, "654321");
        Screens.tap(screen.findViewById(R.id.tv_confirm));
        Backend.settle();

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The bad code is reported on confirm, and the info step is visible again.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_info).getVisibility());
        assertEquals(Backend.PASSWORD, clerk().get("password").getAsString());
    }

    @Test
    public void changesPasswordAfterCheckingTheOldOne() throws Exception {
        // The change is made as the logged-in seed clerk.
        Backend.login();
        ActivityChangePassword.startActivity(host);
        ActivityChangePassword screen = Robolectric.buildActivity(ActivityChangePassword.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Screens.save(screen, "change_password");
        // 111111 is not the seed password, so the toast and the unchanged stored password show
        // that nothing was saved.
        type(screen, R.id.et_password_old, "111111");
        type(screen, R.id.et_password_new, "654321");
        type(screen, R.id.et_password_again, "654321");
        Screens.tap(screen.findViewById(R.id.tv_confirm));
        Backend.settle();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(Backend.PASSWORD, clerk().get("password").getAsString());

        // Only the old password is retyped; both new-password fields still hold 654321 from the
        // first attempt.
        type(screen, R.id.et_password_old, Backend.PASSWORD);
        Screens.tap(screen.findViewById(R.id.tv_confirm));
        Backend.settle();
        assertTrue(screen.isFinishing());
        assertEquals("654321", clerk().get("password").getAsString());

        // The forget-password link still starts the reset screen from a screen that is already
        // finishing.
        Screens.tap(screen.findViewById(R.id.tv_forget_password));
        assertEquals(ActivityForgetPassword.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private ActivityForgetPassword openReset() {
        ActivityForgetPassword.startActivity(host);
        return Robolectric.buildActivity(ActivityForgetPassword.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Asks for a code for the seed clerk's phone; answers the code the SMS carried. */
    private String requestCode(ActivityForgetPassword screen) throws Exception {
        type(screen, R.id.et_forget_password_phone, Backend.MOBILE);
        Screens.tap(screen.findViewById(R.id.tv_forget_password_get_code));
        Backend.settle();
        // The server keeps the last sent code under "forget:" plus the phone number.
        return server.lastCode("forget:" + Backend.MOBILE);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private com.google.gson.JsonObject clerk() {
        // Reads the seed clerk from the server's clerks collection by mobile, so it reflects
        // whatever the reset or change wrote.
        return server.find("clerks", "mobile", Backend.MOBILE);
    }
}
