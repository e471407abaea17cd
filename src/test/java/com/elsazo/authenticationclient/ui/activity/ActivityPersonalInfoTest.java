/*
 * Opens the personal info screen with a fresh stub server and a logged-in user, checks the profile
 * it shows, then changes the avatar and the nickname through activity results. The screen is
 * started by its static startActivity, so a bare host activity catches the intent and Robolectric
 * builds the screen from it. The avatar part writes a small PNG, hands back its file URI as the
 * gallery result, and compares the file with the bytes at the URL the server stores. The nickname
 * part checks the extra that is sent out and the name that comes back.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Personal info (job 17): the profile, and a new avatar picked from the gallery and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityPersonalInfoTest {

    @Test
    public void showsTheProfileAndChangesTheAvatar() throws Exception {
        StubServer server = Backend.fresh();
        Backend.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPersonalInfo.startActivity(host);
        ActivityPersonalInfo info = Robolectric.buildActivity(ActivityPersonalInfo.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Backend.settle();
        assertEquals("小张", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("浙江省杭州市西湖区文新街道", ((TextView) info.findViewById(R.id.tv_province)).getText().toString());
        assertEquals("2026-12-31", ((TextView) info.findViewById(R.id.tv_contract_life)).getText().toString());
        Screens.save(info, "personal_info");

        Screens.tap(info.findViewById(R.id.iv_avatar));
        // Tapping the avatar shows a popup held in info.popup, and its photo entry starts the
        // gallery pick whose intent is taken next.
        Screens.tap(info.popup.getContentView().findViewById(R.id.item_popupwindows_Photo));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // An 8 × 8 bitmap is enough for a valid PNG; the bytes written here are the ones the
        // upload must reproduce.
        File photo = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.settle();

        // The server keeps the avatar as a URL under the clerk's profile, found by Backend.MOBILE.
        // Reading that URL back byte for byte shows that the picked file reached the server
        // unchanged.
        String avatar = server.find("clerks", "mobile", Backend.MOBILE).getAsJsonObject("profile").get("avatar").getAsString();
        try (InputStream in = new URL(avatar).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), in.readAllBytes()));
        }

        Screens.tap(info.findViewById(R.id.tv_nickname));
        Intent name = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("小张", name.getStringExtra("nickname"));
        // The screen takes result code 203 with a personName extra as the new nickname and shows
        // it directly, with no settle call before the check.
        shadowOf(info).receiveResult(name, 203, new Intent().putExtra("personName", "张小明"));
        assertEquals("张小明", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
    }
}
