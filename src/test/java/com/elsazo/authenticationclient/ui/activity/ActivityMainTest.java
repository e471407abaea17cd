/*
 * Opens the main screen through its static starter. The tests check that the bottom tabs switch
 * the pager and the selection, that the my tab shows the signed-in account, and that each my-tab
 * entry starts its screen. A stored token the server refuses sends the user back to login. open
 * idles the main looper for 600 ms and settles the backend before handing the screen back.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.utils.UtilsUser;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs (job 7) and the my tab with its entries (job 16). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMainTest {

    @Before
    public void setUp() throws Exception {
        // Only the first test logs in; the second plants its own stale user.
        Backend.fresh();
    }

    @Test
    public void myTabShowsTheAccountAndOpensItsEntries() throws Exception {
        Backend.login();
        ActivityMain main = open();
        ViewPager pager = main.findViewById(R.id.noScrollViewPager);
        // Tabs map to pages by position: ll_item_2 to page 1 and ll_item_4 to page 3.
        assertEquals(0, pager.getCurrentItem());
        Screens.tap(main.findViewById(R.id.ll_item_2));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.ll_item_2).isSelected());
        assertFalse(main.findViewById(R.id.ll_item_1).isSelected());

        Screens.tap(main.findViewById(R.id.ll_item_4));
        assertEquals(3, pager.getCurrentItem());
        assertEquals("小张", ((TextView) main.findViewById(R.id.tv_person_name)).getText().toString());
        assertEquals("银牌门店", ((TextView) main.findViewById(R.id.tv_grade)).getText().toString());
        // The task line joins the done amount, the target and a whole percent: 398.30 of 5000.00
        // is 7.966%, shown as 8%, so the percent is rounded and not cut off.
        assertEquals("本期任务：已完成 ¥398.30 / ¥5000.00（8%）", ((TextView) main.findViewById(R.id.tv_task)).getText().toString());
        Screens.save(main, "main_my");

        // Parallel arrays: entry i must open screen i, and the guide entry opens the general web
        // screen.
        int[] entries = {R.id.ll_personal_info, R.id.tv_wallet, R.id.tv_business_analysis, R.id.tv_shop_maintenance,
                R.id.tv_share_invitation, R.id.tv_guide, R.id.tv_setting};
        Class<?>[] screens = {ActivityPersonalInfo.class, ActivityMyWallet.class, ActivityBusinessAnalysis.class,
                ActivityShopMaintenance.class, ActivityShareInvitation.class, ActivityWeb.class, ActivitySetting.class};
        for (int i = 0; i < entries.length; i++) {
            Screens.tap(main.findViewById(entries[i]));
            // Each tap's start is consumed at once, so the next pass reads only its own intent.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTokenTheServerRefusesLeadsBackToLogin() throws Exception {
        // Stored straight into CenterDB with no server login behind it.
        BeanLogin.BeanUserInfo stale = new BeanLogin.BeanUserInfo();
        stale.token = "expired";
        CenterDB.getInstance().setBean(stale);
        ActivityMain main = open();

        // Loading main with this token clears the login, toasts, starts login and finishes main.
        assertFalse(UtilsUser.isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private static ActivityMain open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityMain.startActivity(host);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Lets main-looper tasks due within 600 ms run before the backend is settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.settle();
        return main;
    }
}
