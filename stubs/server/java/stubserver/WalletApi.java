/*
 * Part of the stand-in for the shop's server (see StubServer): the shop's wallet and its money
 * records, the pay password (set by SMS code), the bank card and withdrawals.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refused;

final class WalletApi {
    private WalletApi() {}

    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.route("/api/wallet/get", call -> {
            JsonObject w = s.db.getAsJsonObject("wallet");
            double balance = w.get("balance").getAsDouble();
            double unbalanced = w.get("unbalanced").getAsDouble();
            JsonObject data = new JsonObject();
            data.addProperty("balance", balance);
            data.addProperty("unbalanced", unbalanced);
            data.addProperty("total", round(balance + unbalanced));
            return data;
        });
        s.route("/api/wallet/money", call -> newestFirst(s, "walletMoney", call));
        s.route("/api/payPwd/exists", call -> new JsonPrimitive(s.db.getAsJsonObject("wallet").has("payPassword")));
        s.route("/api/payPwd/account", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("mobile", call.clerk.get("mobile").getAsString());
            return data;
        });
        s.route("/api/payPwd/securityCode", call -> {
            s.issueCode(codeKey(call));
            return null;
        });
        s.route("/api/payPwd/setup", call -> {
            String password = call.need("password", "请输入支付密码");
            if (!password.matches("\\d{6}")) throw new Refused("支付密码须为6位数字");
            s.checkCode(codeKey(call), call.str("securityCode"));
            s.db.getAsJsonObject("wallet").addProperty("payPassword", password);
            return null;
        });
        s.route("/api/payPwd/verify", call -> {
            checkPayPassword(s, call);
            return null;
        });
        s.route("/api/bankcard/get", call -> s.db.getAsJsonObject("wallet").get("bankcard"));
        s.route("/api/bankcard/add", call -> {
            checkPayPassword(s, call);
            long now = System.currentTimeMillis();
            JsonObject card = new JsonObject();
            card.addProperty("bankcardId", now);
            card.addProperty("shopId", s.db.getAsJsonObject("wallet").get("shopId").getAsString());
            card.addProperty("name", call.need("name", "请输入持卡人姓名"));
            card.addProperty("account", call.need("account", "请输入银行卡号"));
            card.addProperty("bankBranchName", call.need("bankBranchName", "请输入开户支行"));
            card.addProperty("posttime", now);
            card.addProperty("certifyTime", now);
            card.add("status", pair("default", "正常"));
            card.add("certifyStatus", pair("passed", "已认证"));
            card.addProperty("certifyReason", "");
            card.addProperty("remark", "");
            s.db.getAsJsonObject("wallet").add("bankcard", card);
            return null;
        });
        s.route("/api/bankcard/delete", call -> {
            checkPayPassword(s, call);
            boundCard(s, call);
            s.db.getAsJsonObject("wallet").remove("bankcard");
            return null;
        });
        s.route("/api/withdraw/charge", call -> {
            double amount = amount(call);
            JsonObject w = s.db.getAsJsonObject("wallet");
            double rate = w.get("chargeRate").getAsDouble();
            JsonObject data = new JsonObject();
            data.addProperty("paymentPasswordExists", w.has("payPassword"));
            data.addProperty("chargeRate", rate);
            data.addProperty("charge", round(amount * rate / 100));
            return data;
        });
        s.route("/api/withdraw/add", call -> {
            checkPayPassword(s, call);
            JsonObject card = boundCard(s, call);
            double amount = amount(call);
            JsonObject w = s.db.getAsJsonObject("wallet");
            double balance = w.get("balance").getAsDouble();
            if (amount > balance) throw new Refused("提现金额超出可提现余额");
            w.addProperty("balance", round(balance - amount));
            long now = System.currentTimeMillis();
            String account = card.get("account").getAsString();
            JsonObject record = new JsonObject();
            record.addProperty("withdrawId", UUID.randomUUID().toString().replace("-", ""));
            record.addProperty("posttime", now);
            record.addProperty("amount", amount);
            record.addProperty("reason", "");
            record.add("status", pair("default", "审核中"));
            record.addProperty("bankcardAccount", account);
            s.array("withdrawRecords").add(record);
            JsonObject money = new JsonObject();
            money.addProperty("moneyLogId", now);
            money.addProperty("posttime", now);
            money.addProperty("out", true);
            money.add("type", pair("withdraw", "提现"));
            money.addProperty("amount", amount);
            money.addProperty("orderId", "");
            money.addProperty("content", "提现至银行卡(" + account.substring(Math.max(0, account.length() - 4)) + ")");
            s.array("walletMoney").add(money);
            return null;
        });
        s.route("/api/withdraw/record", call -> newestFirst(s, "withdrawRecords", call));
    }

    /** A page of the array under key, newest first; "start" is the page index. */
    private static JsonObject newestFirst(StubServer s, String key, Call call) {
        List<JsonElement> items = StubServer.list(s.array(key));
        items.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("posttime").getAsLong()).reversed());
        return StubServer.page(items, call.num("start", 0) * PAGE_SIZE, PAGE_SIZE);
    }

    private static String codeKey(Call call) {
        return "payPwd:" + call.clerk.get("mobile").getAsString();
    }

    private static void checkPayPassword(StubServer s, Call call) throws Refused {
        JsonElement set = s.db.getAsJsonObject("wallet").get("payPassword");
        if (set == null) throw new Refused("请先设置支付密码");
        if (!set.getAsString().equals(call.str("password"))) throw new Refused("支付密码错误");
    }

    /** The bound card, which must be the one the request names. */
    private static JsonObject boundCard(StubServer s, Call call) throws Refused {
        JsonObject card = s.db.getAsJsonObject("wallet").getAsJsonObject("bankcard");
        if (card == null) throw new Refused("请先绑定银行卡");
        if (call.num("bankcardId", 0) != card.get("bankcardId").getAsLong()) throw new Refused("银行卡不存在");
        return card;
    }

    private static double amount(Call call) throws Refused {
        double amount;
        try {
            amount = Double.parseDouble(call.need("amount", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new Refused("请输入提现金额");
        }
        if (amount <= 0) throw new Refused("提现金额须大于0");
        return amount;
    }

    private static JsonObject pair(String key, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("desc", desc);
        return o;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
