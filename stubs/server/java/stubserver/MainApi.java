/*
 * Part of the stand-in for the shop's server (see StubServer): the main screen's order counts, the
 * clerk's account for the "my" tab, and the guide page the "my" tab opens.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class MainApi {
    private MainApi() {}

    static void register(StubServer s) {
        // What waits for the shop: orders to send, integral orders to send, refunds to audit.
        s.route("/api/order/countInfo", call -> {
            String shopId = call.clerk.get("shopId").getAsString();
            JsonObject counts = new JsonObject();
            counts.addProperty("orderCount", count(s.array("orders"), shopId, "undelivered", "portion"));
            counts.addProperty("goodsOrderCount", count(s.array("integralOrders"), shopId, "undelivered"));
            int refunds = 0;
            for (JsonElement e : s.array("refunds")) {
                JsonObject order = s.find("orders", "orderId", e.getAsJsonObject().get("orderId").getAsString());
                JsonObject view = RefundApi.view(e.getAsJsonObject(), order);
                if (shopId.equals(order.get("shopId").getAsString()) && "default".equals(view.getAsJsonObject("status").get("key").getAsString())) {
                    refunds++;
                }
            }
            counts.addProperty("refundCount", refunds);
            counts.addProperty("shopId", Long.parseLong(shopId));
            return counts;
        });
        s.route("/api/clerk/accountInfo", call -> {
            JsonObject profile = call.clerk.getAsJsonObject("profile");
            JsonObject account = new JsonObject();
            for (String key : new String[]{"personName", "name", "avatar", "gradeId", "contractStartTime", "contractEndTime", "contractStage"}) {
                account.add(key, profile.get(key));
            }
            account.add("grade", profile.get("grade"));
            account.add("task", task(s, call.clerk));
            return account;
        });
        s.made("/web/guide.html", "text/html; charset=utf-8", () -> {
            String shop = s.db.getAsJsonObject("shop").get("name").getAsString();
            return ("<html><body><h3>" + shop + " 店员使用指南</h3><p>订单：在“订单”页处理待发货的普通订单和积分订单。</p>"
                    + "<p>售后：在“售后”页审核退款申请。</p><p>商品：在“商品”页调整商品和套餐的价格。</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The shop's items whose status is one of states. */
    private static int count(JsonArray items, String shopId, String... states) {
        int n = 0;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            JsonElement shop = o.get("shopId");
            String state = o.getAsJsonObject("status").get("key").getAsString();
            if (shopId.equals(shop.getAsString()) && Arrays.asList(states).contains(state)) n++;
        }
        return n;
    }

    /** The period's sales task: the target from the seed, the completed part from the shop's completed orders. */
    private static JsonObject task(StubServer s, JsonObject clerk) {
        JsonObject task = clerk.getAsJsonObject("task").deepCopy();
        double amount = task.get("amount").getAsDouble();
        double completed = 0;
        for (JsonElement e : s.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (clerk.get("shopId").getAsString().equals(o.get("shopId").getAsString())
                    && "completed".equals(o.getAsJsonObject("status").get("key").getAsString())) {
                completed += o.get("paymentAmount").getAsDouble();
            }
        }
        task.addProperty("completedAmount", completed);
        task.addProperty("uncompletedAmount", Math.max(0, amount - completed));
        task.addProperty("percentage", amount == 0 ? 0 : Math.min(100, completed * 100 / amount));
        return task;
    }
}
