/*
 * Starts the web screen through its startActivity helper with a title and a URL, then checks the
 * title bar, the URL the WebView last loaded and its mixed-content setting.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ActivityWebTest {

    @Test
    public void loadsTheGivenPageUnderItsTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityWeb.startActivity(host, "帮助", "https://shop.example.com/help");
        // The screen is built from the intent the helper recorded on the host, so the title and
        // URL arrive as the real entry point sends them.
        ActivityWeb web = Robolectric.buildActivity(ActivityWeb.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("帮助", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView page = web.findViewById(R.id.webview);
        assertEquals("https://shop.example.com/help", Shadows.shadowOf(page).getLastLoadedUrl());
        // a secure page loads no plain-HTTP content
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
    }
}
