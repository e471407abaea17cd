package com.elsazo.authenticationclient.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat through its SDK. WeChat answers through wxapi.WXEntryActivity.
 */
public class WeChatShareUtils {

    private static final String APP_ID = "YOUR_WEIXIN_APP_ID";
    /** The thumbnail's side in pixels; WeChat takes at most 64 KB of thumbnail. */
    private static final int THUMB_SIZE = 150;

    private final IWXAPI api;

    private WeChatShareUtils(Context context) {
        // The application context keeps the API from holding on to a screen.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        // The app must be registered with WeChat before any request is sent.
        api.registerApp(APP_ID);
    }

    /** One for each screen that shares; the screen keeps it. */
    public static WeChatShareUtils getInstance(Context context) {
        return new WeChatShareUtils(context);
    }

    /** WeChat is installed and new enough to take shared pictures. */
    public boolean isSupportWX() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /**
     * Hands the picture to WeChat, with the text as its description; scene is one of
     * SendMessageToWX.Req's WXSceneSession, WXSceneTimeline, WXSceneFavorite.
     */
    public boolean sharePicture(Bitmap bitmap, String text, int scene) {
        // With no picture, WeChat is not called at all.
        if (bitmap == null) {
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.description = text;
        // The thumbnail is squeezed to 150×150 whatever the picture's proportions.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps a 150×150 thumbnail well under WeChat's size limit.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time makes each transaction distinct, so WeChat's answer can be matched
        // to its request.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // True means only that the request reached WeChat, not that the user went on to share.
        return api.sendReq(req);
    }
}
