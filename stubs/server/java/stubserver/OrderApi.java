/*
 * Part of the stand-in for the shop's server (see StubServer): the ordinary orders of the clerk's
 * shop. Lists by status and keyword, paged; detail; receipt of a whole order or of chosen goods;
 * cancel. Seed: seed/orders.json ("orders", shaped as BeanOrderList/BeanOrderDetail read them).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refused;

final class OrderApi {
    private OrderApi() {}

    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.route("/api/order/list", call -> {
            String status = call.str("status");
            String keyword = call.str("keyword");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : s.array("orders")) {
                JsonObject o = e.getAsJsonObject();
                String key = state(o);
                if (!shopId(call).equals(o.get("shopId").getAsString())) continue;
                // A partly received order still waits for the rest: it stays in the pending list.
                if (status != null && !status.equals(key) && !("undelivered".equals(status) && "portion".equals(key))) continue;
                if (keyword != null && !matches(o, keyword)) continue;
                found.add(o);
            }
            found.sort(Comparator.comparingLong(o -> -o.getAsJsonObject().get("posttime").getAsLong()));
            // The tabs send "page" from 1, the search screen "start" from 0.
            long page = call.num("page", call.num("start", 0) + 1);
            return StubServer.page(found, (page - 1) * PAGE_SIZE, PAGE_SIZE);
        });
        s.route("/api/order/detail", call -> order(s, call));
        s.route("/api/order/receive", call -> {
            JsonObject o = receivable(s, call);
            for (JsonElement c : o.getAsJsonArray("commodityList")) deliver(c.getAsJsonObject(), null);
            settle(o);
            return null;
        });
        s.route("/api/order/receiveAlone", call -> {
            JsonObject o = receivable(s, call);
            JsonElement forms = call.body.get("commodityList");
            if (forms == null || !forms.isJsonArray() || forms.getAsJsonArray().size() == 0) throw new Refused("请选择发货商品！");
            for (JsonElement f : forms.getAsJsonArray()) {
                JsonObject form = f.getAsJsonObject();
                String type = form.get("type").getAsString();
                String idKey = "product".equals(type) ? "productId" : "packet".equals(type) ? "packetId" : "activityId";
                JsonObject commodity = null;
                for (JsonElement c : o.getAsJsonArray("commodityList")) {
                    JsonObject co = c.getAsJsonObject();
                    if (type.equals(co.get("commodityType").getAsString()) && form.get(idKey).getAsString().equals(co.get(idKey).getAsString())) commodity = co;
                }
                if (commodity == null) throw new Refused("订单中没有该商品");
                deliver(commodity, "activity".equals(type) ? form.getAsJsonArray("productList") : null);
            }
            settle(o);
            return null;
        });
        s.route("/api/order/cancel", call -> {
            JsonObject o = order(s, call);
            if (!"undelivered".equals(state(o))) throw new Refused("该订单当前状态不能撤单");
            setState(o, "closed", "已关闭");
            o.addProperty("close", true);
            o.addProperty("closeTime", System.currentTimeMillis());
            o.addProperty("closeReason", "门店撤单");
            return null;
        });
    }

    static String shopId(Call call) {
        return call.clerk.get("shopId").getAsString();
    }

    static String state(JsonObject order) {
        return order.getAsJsonObject("status").get("key").getAsString();
    }

    static void setState(JsonObject order, String key, String desc) {
        JsonObject status = new JsonObject();
        status.addProperty("key", key);
        status.addProperty("desc", desc);
        order.add("status", status);
    }

    /** The shop's order named by the call's orderId. */
    static JsonObject order(StubServer s, Call call) throws Refused {
        JsonObject o = s.find("orders", "orderId", call.need("orderId", "缺少订单号"));
        if (o == null || !shopId(call).equals(o.get("shopId").getAsString())) throw new Refused("订单不存在");
        return o;
    }

    static JsonObject receivable(StubServer s, Call call) throws Refused {
        JsonObject o = order(s, call);
        String key = state(o);
        if (!"undelivered".equals(key) && !"portion".equals(key)) throw new Refused("该订单当前状态不能确认收货");
        return o;
    }

    static boolean matches(JsonObject o, String keyword) {
        JsonObject depot = o.getAsJsonObject("depot");
        JsonObject user = o.getAsJsonObject("user");
        return o.get("orderNo").getAsString().contains(keyword)
                || depot != null && (depot.get("name").getAsString().contains(keyword) || depot.get("employeeName").getAsString().contains(keyword))
                || user != null && user.get("name").getAsString().contains(keyword);
    }

    /** Marks a commodity received: an activity only in the products named (all when null). */
    static void deliver(JsonObject commodity, JsonArray only) {
        boolean all = true;
        if (commodity.has("productList")) {
            for (JsonElement p : commodity.getAsJsonArray("productList")) {
                JsonObject product = p.getAsJsonObject();
                if (only == null || named(only, product.get("productId").getAsString())) product.addProperty("delivered", true);
                all &= product.get("delivered").getAsBoolean();
            }
        }
        if (commodity.has("groupList")) {
            for (JsonElement g : commodity.getAsJsonArray("groupList")) {
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("productList")) p.getAsJsonObject().addProperty("delivered", true);
            }
        }
        if (all) commodity.addProperty("delivered", true);
    }

    static boolean named(JsonArray products, String productId) {
        for (JsonElement p : products) {
            if (p.getAsJsonObject().get("productId").getAsString().equals(productId)) return true;
        }
        return false;
    }

    /** All received: the order waits for the customer's receipt; some: it is partly received. */
    static void settle(JsonObject o) {
        boolean all = true;
        for (JsonElement c : o.getAsJsonArray("commodityList")) all &= c.getAsJsonObject().get("delivered").getAsBoolean();
        if (all) {
            setState(o, "receiving", "待收货");
            o.addProperty("deliveryTime", System.currentTimeMillis());
        } else {
            setState(o, "portion", "部分发货");
        }
    }
}
