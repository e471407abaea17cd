package com.elsazo.authenticationclient;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.elsazo.authenticationclient.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Test helper: plays the WeChat app, a host that is not here, as the WeChat SDK sees it. */
public final class WeChat {
    private WeChat() {}

    /** The WeChat app as the SDK checks for it: its package, its signature, the SDK level it serves. */
    public static void install() throws Exception {
        // Reads the signature the SDK itself expects, so the installed package passes its
        // signature check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // The SDK compares this signature, so it must be the value read above.
        info.signatures = new Signature[] {new Signature((String) signature.get(null))};
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        // Advertises the SDK level these tests build against, so the SDK treats the app as able to
        // serve its requests.
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        // Robolectric starts each test with a fresh package manager, so tests that need WeChat
        // call this themselves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The intent WeChat starts WXEntryActivity with after a sign-in request, as the SDK reads it. */
    public static Intent signInAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // Writes errCode and code into the extras under the keys the SDK reads back.
        resp.toBundle(extras);
        // One value feeds both the content extra and the checksum call; change them together.
        String content = "weixin://sendresp";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }
}
