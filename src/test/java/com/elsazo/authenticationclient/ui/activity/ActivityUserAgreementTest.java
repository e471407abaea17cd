/*
 * Opens the agreement screen from a plain host with a title and a server URL, then reads the title
 * bar and the rich text the stub server sends back. The user agreement body must match exactly,
 * while the privacy policy is checked only for one sentence.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.proxy.network.ConstantAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ActivityUserAgreementTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
    }

    @Test
    public void showsAgreementAndPrivacyPolicyFromServer() throws Exception {
        assertEquals("欢迎使用店员端。使用本应用即表示您同意遵守门店的各项管理规定。",
                open("《用户协议》", ConstantAPI.User_Agreement_URL, "《用户协议》"));
        assertTrue(open("《隐私政策》", ConstantAPI.privacyURL, "《隐私政策》").contains("不会向第三方出售您的个人信息"));
    }

    private String open(String title, String url, String expectedTitle) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUserAgreement.startActivity(host, title, url);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        ActivityUserAgreement screen = Robolectric.buildActivity(ActivityUserAgreement.class, started).setup().get();
        Backend.settle();
        assertEquals(expectedTitle, ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        String text = ((TextView) screen.findViewById(R.id.xRichText)).getText().toString().trim();
        // Drops everything up to the first newline and trims. With no newline, indexOf gives -1
        // and substring(0) keeps the whole text, so "Title\nBody" yields "Body".
        return text.substring(text.indexOf('\n') + 1).trim();
    }
}
