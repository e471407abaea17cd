/*
 * Part of the stand-in for the shop's server (see StubServer): sign-in with WeChat, standing in for
 * the WeChat sign-in service too (an authorisation code maps to a WeChat account of the seed), the
 * binding of a phone to a WeChat account, and the shop's invitation QR code image that is shared
 * to WeChat.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.StubServer.Refused;

final class WeixinApi {
    private WeixinApi() {}

    static void register(StubServer s) {
        s.open("/api/clerk/weixinLogin", call -> {
            // The code is looked up among the seed's WeChat accounts, and this route does nothing
            // to use it up. A real WeChat authorisation code works only once and expires within
            // minutes.
            JsonObject account = s.find("weixinAccounts", "code", call.need("code", "微信授权失败"));
            if (account == null) throw new Refused("微信授权失败");
            JsonObject clerk = account.get("mobile").isJsonNull() ? null
                    : AccountApi.clerkByMobile(s, account.get("mobile").getAsString());
            JsonObject data = clerk == null ? new JsonObject() : AccountApi.userInfo(s, clerk);
            if (clerk == null) {
                account.addProperty("weixinToken", UUID.randomUUID().toString().replace("-", ""));
                data.add("weixinToken", account.get("weixinToken"));
            }
            data.addProperty("mobileExisted", clerk != null);
            return data;
        });
        s.open("/api/clerk/weixinPhoneCode", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            if (AccountApi.clerkByMobile(s, mobile) == null) throw new Refused("该手机号未注册");
            s.issueCode("weixin:" + mobile);
            return null;
        });
        s.open("/api/clerk/weixinPhone", call -> {
            JsonObject account = s.find("weixinAccounts", "weixinToken", call.need("weixinToken", "微信授权已失效"));
            if (account == null) throw new Refused("微信授权已失效");
            String mobile = call.need("mobile", "请输入手机号");
            JsonObject clerk = AccountApi.clerkByMobile(s, mobile);
            if (clerk == null) throw new Refused("该手机号未注册");
            s.checkCode("weixin:" + mobile, call.str("securityCode"));
            account.addProperty("mobile", mobile);
            return AccountApi.userInfo(s, clerk);
        });
        s.image("/api/share/qrcode.png", () -> qrCode(s.db.getAsJsonObject("shop").get("inviteLink").getAsString()));
    }

    /** The text as a QR code, black on white, in a PNG. */
    static byte[] qrCode(String text) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
