/*
 * Part of the stand-in for the shop's server (see StubServer): the clerk's login, SMS codes,
 * agreements, profile and uploads.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import stubserver.StubServer.Refused;

final class AccountApi {
    private AccountApi() {}

    static void register(StubServer s) {
        s.open("/api/clerk/login", call -> {
            JsonObject clerk = clerkByMobile(s, call.need("mobile", "请输入手机号"));
            String password = call.need("password", "请输入密码");
            if (clerk == null || !password.equals(clerk.get("password").getAsString())) {
                throw new Refused("手机号或密码错误");
            }
            return userInfo(s, clerk);
        });
        s.open("/api/clerk/loginCode", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            if (clerkByMobile(s, mobile) == null) throw new Refused("该手机号未注册");
            s.issueCode(mobile);
            return null;
        });
        s.open("/api/clerk/loginByCode", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            JsonObject clerk = clerkByMobile(s, mobile);
            if (clerk == null) throw new Refused("该手机号未注册");
            s.checkCode(mobile, call.str("securityCode"));
            return userInfo(s, clerk);
        });
        s.open("/api/agreement/user", call -> s.db.getAsJsonObject("agreements").get("user"));
        s.open("/api/agreement/privacy", call -> s.db.getAsJsonObject("agreements").get("privacy"));

        s.route("/api/clerk/profile", call -> call.clerk.getAsJsonObject("profile"));
        s.route("/api/clerk/modifyName", call -> {
            call.clerk.getAsJsonObject("profile").addProperty("personName", call.need("personName", "请输入昵称"));
            return null;
        });
        s.route("/api/clerk/modifyAddress", call -> {
            call.clerk.getAsJsonObject("profile").addProperty("address", call.need("address", "请输入详细地址"));
            return null;
        });
        s.route("/api/clerk/modifyAvatar", call -> {
            call.clerk.getAsJsonObject("profile").addProperty("avatar", call.need("avatar", "请上传头像"));
            return null;
        });
        s.route("/api/file/upload", call -> {
            if (call.files.isEmpty()) throw new Refused("没有文件");
            Map.Entry<String, byte[]> file = call.files.entrySet().iterator().next();
            return new JsonPrimitive(s.store(file.getKey(), file.getValue(), call.fileTypes.get(file.getKey())));
        });
    }

    static JsonObject clerkByMobile(StubServer s, String mobile) {
        return s.find("clerks", "mobile", mobile);
    }

    /** A fresh login of the clerk, in BeanLogin.BeanUserInfo's shape. */
    static JsonObject userInfo(StubServer s, JsonObject clerk) {
        String token = s.login(clerk);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.addProperty("sessionId", token.substring(0, 16));
        info.addProperty("name", clerk.get("name").getAsString());
        info.addProperty("shopId", clerk.get("shopId").getAsString());
        info.addProperty("clerkId", clerk.get("clerkId").getAsString());
        return info;
    }
}
