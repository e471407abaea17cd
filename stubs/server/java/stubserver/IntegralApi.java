/*
 * Part of the stand-in for the shop's server (see StubServer): the integral (points) orders of the
 * clerk's shop, listed by status and keyword, their detail, and the clerk's delivery of an order
 * awaiting it (undelivered -> receiving).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Refused;

final class IntegralApi {
    private IntegralApi() {}

    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        // start is the page index the screens count from 0
        s.route("/api/goodsOrder/list", call -> {
            String status = call.str("status");
            String keyword = call.str("keyword");
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : s.array("integralOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!ofShop(o, call)) continue;
                if (status != null && !status.equals(o.getAsJsonObject("status").get("key").getAsString())) continue;
                if (keyword != null && !matches(o, keyword)) continue;
                items.add(o);
            }
            return StubServer.page(items, call.num("start", 0) * PAGE_SIZE, PAGE_SIZE);
        });
        s.route("/api/goodsOrder/detail", call -> order(s, call));
        s.route("/api/goodsOrder/receive", call -> {
            JsonObject o = order(s, call);
            if (!"undelivered".equals(o.getAsJsonObject("status").get("key").getAsString())) {
                throw new Refused("订单当前状态为" + o.getAsJsonObject("status").get("desc").getAsString() + "，无法发货");
            }
            JsonObject status = new JsonObject();
            status.addProperty("key", "receiving");
            status.addProperty("desc", "待收货");
            o.add("status", status);
            o.addProperty("deliveryTime", System.currentTimeMillis());
            return null;
        });
    }

    static JsonObject order(StubServer s, StubServer.Call call) throws Refused {
        JsonObject o = s.find("integralOrders", "orderId", call.need("orderId", "订单不存在"));
        if (o == null || !ofShop(o, call)) throw new Refused("订单不存在");
        return o;
    }

    static boolean ofShop(JsonObject order, StubServer.Call call) {
        return order.get("shopId").getAsString().equals(call.clerk.get("shopId").getAsString());
    }

    /** The order number, the customer's shop or its employee's name holds the keyword. */
    static boolean matches(JsonObject o, String keyword) {
        JsonObject depot = o.getAsJsonObject("depot");
        return o.get("orderNo").getAsString().contains(keyword)
                || depot.get("name").getAsString().contains(keyword)
                || depot.get("employeeName").getAsString().contains(keyword);
    }
}
