/*
 * Part of the stand-in for the shop's server (see StubServer): resetting a forgotten password by
 * SMS code, and changing the password of the logged-in clerk.
 */
package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Refused;

final class PasswordApi {
    private PasswordApi() {}

    static void register(StubServer s) {
        s.open("/api/clerk/forgetPasswordCode", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            if (AccountApi.clerkByMobile(s, mobile) == null) throw new Refused("该手机号未注册");
            s.issueCode("forget:" + mobile);
            return null;
        });
        s.open("/api/clerk/setNewPassword", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            JsonObject clerk = AccountApi.clerkByMobile(s, mobile);
            if (clerk == null) throw new Refused("该手机号未注册");
            String password = call.need("newPassword", "请输入新密码");
            s.checkCode("forget:" + mobile, call.str("securityCode"));
            clerk.addProperty("password", password);
            return null;
        });
        s.route("/api/clerk/changePassword", call -> {
            String old = call.need("oldPassword", "请输入原密码");
            String password = call.need("newPassword", "请输入新密码");
            if (!old.equals(call.clerk.get("password").getAsString())) throw new Refused("原密码错误");
            call.clerk.addProperty("password", password);
            return null;
        });
    }
}
