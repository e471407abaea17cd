/*
 * Opens the settings screen for a logged-in user and walks its entries in one test: clearing the
 * cache, four links that each start another screen, and logout. The screen is started through its
 * static startActivity on a bare host activity, and the captured intent builds it.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.utils.UtilsUser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings (job 21): its entries, clearing the cache, logging out back to login. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {

    @Test
    public void clearsTheCacheOpensItsEntriesAndLogsOutToLogin() throws Exception {
        Backend.fresh();
        Backend.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySetting.startActivity(host);
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class, shadowOf(host).getNextStartedActivity()).setup().get();

        Screens.tap(setting.findViewById(R.id.tv_clear_cache));
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        // entries and screens are paired by index, so both arrays must keep the same length and
        // order; each tap is checked against the class name of the next started activity.
        int[] entries = {R.id.tv_change_password, R.id.tv_feedback, R.id.tv_version_info, R.id.tv_user_agreement};
        Class<?>[] screens = {ActivityChangePassword.class, ActivityFeedback.class, ActivityVersionInfo.class, ActivityUserAgreement.class};
        for (int i = 0; i < entries.length; i++) {
            Screens.tap(setting.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }

        Screens.tap(setting.findViewById(R.id.tv_logout));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UtilsUser.isLogin());
        // Logout clears the login state at once, but the jump to ActivityLogin is checked only
        // after 500 ms of main looper time, and the settings screen is finishing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ActivityLogin.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }
}
