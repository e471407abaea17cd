/*
 * Runs the app from its launcher intent. The first test accepts the privacy dialog, waits out the
 * start delay, logs in by password and reads the main screen's order counts. The second test seeds
 * consent and a login, so the start page goes straight to the main screen. Consent lives in
 * CenterDB under one key, written as "1" once accepted, and launch and after share the timing
 * steps.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.proxy.db.CenterDB;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start (job 1), password login (job 2) and the main screen's order overview (job 7). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityStartPageTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
    }

    @Test
    public void firstLaunchAcceptsPrivacyLogsInByPasswordAndShowsTheOrderCounts() throws Exception {
        ActivityStartPage start = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        Screens.tap(privacy.findViewById(R.id.tv_dialog_confirm));
        // The key reads "0" when absent, so "1" means the confirm stored consent.
        assertEquals("1", CenterDB.getInstance().getValueForKey("com.elsazo.authenticationclient_privacy_policy", "0"));
        // Nothing may start before the delay; after 2000 ms of main-looper time the login screen
        // is the one started.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class, after(start, 2000)).setup().get();
        assertTrue(start.isFinishing());

        // Switches to the password form before its fields are filled.
        Screens.tap(login.findViewById(R.id.tv_password_login));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(Backend.MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(Backend.PASSWORD);
        // The agreement must be ticked before the login tap.
        Screens.tap(login.findViewById(R.id.iv_register_agreement));
        Screens.tap(login.findViewById(R.id.tv_login));
        Backend.settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The main screen gets 600 ms of main-looper time and a settle before its counts are read;
        // the seeded server answers 12, 2 and 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.settle();
        assertEquals("12", text(main, R.id.tv_ordinary_order_num));
        assertEquals("2", text(main, R.id.tv_integral_order_num));
        assertEquals("4", text(main, R.id.tv_after_sales_order_num));
        Screens.save(main, "main_orders");

        Screens.tap(main.findViewById(R.id.cv_ordinary_order));
        // The ordinary-order card opens the order list screen.
        assertEquals(ActivityOrder.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchSkipsTheDialogAndGoesToMainWithAStoredLogin() throws Exception {
        // Consent is set before launch, so no privacy dialog appears; Robolectric resets its
        // shadows between tests, so a null latest dialog means none was shown in this one.
        CenterDB.getInstance().setValueForKey("com.elsazo.authenticationclient_privacy_policy", "1");
        Backend.login();
        ActivityStartPage start = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ActivityMain.class.getName(), after(start, 2000).getComponent().getClassName());
    }

    /** Started as Android starts the app: the manifest's LAUNCHER activity. */
    private static ActivityStartPage launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher activity is not the start page.
        assertEquals(ActivityStartPage.class.getName(), intent.getComponent().getClassName());
        ActivityStartPage start = Robolectric.buildActivity(ActivityStartPage.class, intent).setup().get();
        Backend.settle();
        return start;
    }

    /** What the start page opens once its delay is over. */
    private static Intent after(ActivityStartPage start, long millis) {
        // Guards that the start page waits: no activity may have started before the looper is
        // advanced.
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(start).getNextStartedActivity();
    }

    private static String text(ActivityMain main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
