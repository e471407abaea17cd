/*
 * Checks the share invitation screen: the QR code it draws must decode to the shop's invite link
 * stored on the stub server, and sharing must hand that image to WeChat as a session message. Only
 * the first test calls WeChat.install; the second skips it and expects a toast and no started
 * activity. open starts the screen through its static startActivity on a bare host activity, and
 * qrText decodes any bitmap back to text with ZXing.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.WeChat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The share invitation (job 24): the shop's QR code shown and handed to WeChat, played by the test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityShareInvitationTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsTheShopsQrCodeAndSharesItToWeChat() throws Exception {
        WeChat.install();
        ActivityShareInvitation screen = open();
        ImageView qr = screen.findViewById(R.id.iv_qr_code);
        // The expected text comes from the server's shop record, not from the test.
        String link = server.db.getAsJsonObject("shop").get("inviteLink").getAsString();
        // The drawable is not a BitmapDrawable right after setup, so the loop idles the main
        // looper every 10 ms until it is, for up to 15 s; on a timeout the next line fails.
        long deadline = System.currentTimeMillis() + 15000;
        while (!(qr.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(link, qrText(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        Screens.save(screen, "share_invitation");

        Screens.tap(screen.findViewById(R.id.tv_share));
        // The share goes out as an activity start from the application, aimed at the
        // com.tencent.mm package, and its extras rebuild the SendMessageToWX request.
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The image data that was sent is decoded and read again as a QR code, so the check holds
        // whatever size or encoding the screen chose.
        byte[] picture = ((WXImageObject) req.message.mediaObject).imageData;
        assertEquals(link, qrText(BitmapFactory.decodeByteArray(picture, 0, picture.length)));
    }

    @Test
    public void sharingWithoutWeChatShowsItsToast() throws Exception {
        ActivityShareInvitation screen = open();
        Screens.tap(screen.findViewById(R.id.tv_share));

        // Without the install call, sharing stops at this toast and starts nothing.
        assertEquals("手机上微信版本不支持分享功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private ActivityShareInvitation open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityShareInvitation.startActivity(host);
        return Robolectric.buildActivity(ActivityShareInvitation.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }


    /**
     * getPixels with a stride of w fills the array row by row with ARGB ints, the layout
     * RGBLuminanceSource expects. QRCodeReader throws if it finds no code, which fails the test.
     */
    private static String qrText(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
