/*
 * Part of the stand-in for the shop's server (see StubServer): after-sales (refund) requests on the
 * goods of the shop's ordinary orders. Lists by state and keyword, paged; detail; audit (pass, or
 * refuse with a reason); offline refund. Seed: seed/refunds.json ("refunds", each naming an order
 * of seed/orders.json and one of its goods lines; "refundAuditReasons").
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refused;

final class RefundApi {
    private RefundApi() {}

    static void register(StubServer s) {
        // The body is the app's BeanAfterSalesPost: status {key}, keyword, start (a page index), size.
        s.route("/api/refund/list", call -> {
            JsonElement st = call.body.get("status");
            String status = st != null && st.isJsonObject() ? st.getAsJsonObject().get("key").getAsString() : null;
            String keyword = call.str("keyword");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : s.array("refunds")) {
                JsonObject order = s.find("orders", "orderId", e.getAsJsonObject().get("orderId").getAsString());
                if (!OrderApi.shopId(call).equals(order.get("shopId").getAsString())) continue;
                JsonObject r = view(e.getAsJsonObject(), order);
                if (status != null && !status.equals(r.getAsJsonObject("status").get("key").getAsString())) continue;
                if (keyword != null && !matches(r, keyword)) continue;
                found.add(r);
            }
            found.sort(Comparator.comparingLong(r -> -r.getAsJsonObject().get("posttime").getAsLong()));
            long size = Math.max(1, call.num("size", 10));
            return StubServer.page(found, call.num("start", 0) * size, size);
        });
        s.route("/api/refund/detail", call -> {
            JsonObject r = refund(s, call);
            return view(r, s.find("orders", "orderId", r.get("orderId").getAsString()));
        });
        s.route("/api/refund/auditReasons", call -> StubServer.page(StubServer.list(s.array("refundAuditReasons")), 0, 100));
        s.route("/api/refund/audit", call -> {
            JsonObject r = refund(s, call);
            if (!"default".equals(r.getAsJsonObject("auditStatus").get("key").getAsString())) throw new Refused("该售后申请已审核");
            boolean pass = "passed".equals(call.str("auditStatus"));
            if (!pass && !"nopass".equals(call.str("auditStatus"))) throw new Refused("审核结果有误");
            if (!pass) r.addProperty("remark", call.need("remark", "请选择拒绝原因"));
            r.add("auditStatus", key(pass ? "passed" : "nopass", pass ? "审核通过" : "审核未通过"));
            r.addProperty("auditTime", System.currentTimeMillis());
            return null;
        });
        s.route("/api/refund/refund", call -> {
            JsonObject r = refund(s, call);
            if (!"passed".equals(r.getAsJsonObject("auditStatus").get("key").getAsString()) || r.get("refunded").getAsBoolean()) {
                throw new Refused("该售后申请当前状态不能退款");
            }
            r.addProperty("refunded", true);
            r.addProperty("refundTime", System.currentTimeMillis());
            return null;
        });
    }

    /** The shop's refund request named by the call's refundId. */
    static JsonObject refund(StubServer s, Call call) throws Refused {
        JsonObject r = s.find("refunds", "refundId", call.need("refundId", "缺少售后单号"));
        if (r == null || !OrderApi.shopId(call).equals(s.find("orders", "orderId", r.get("orderId").getAsString()).get("shopId").getAsString())) {
            throw new Refused("售后申请不存在");
        }
        return r;
    }

    /** The request as the app reads it: its own fields, its order's customer and sums, its goods line, its state. */
    static JsonObject view(JsonObject r, JsonObject order) {
        JsonObject v = r.deepCopy();
        for (String k : new String[]{"orderNo", "depot", "depotId", "user", "address", "paymentTime", "paymentAmount", "totalAmount", "discountAmount"}) {
            v.add(k, order.get(k));
        }
        for (JsonElement c : order.getAsJsonArray("commodityList")) {
            if (c.getAsJsonObject().get("commodityId").equals(r.get("commodityId"))) v.add("product", c);
        }
        v.add("name", v.getAsJsonObject("product").get("name"));
        String audit = r.getAsJsonObject("auditStatus").get("key").getAsString();
        boolean refunded = r.get("refunded").getAsBoolean();
        JsonObject status = "nopass".equals(audit) ? key("defeated", "售后失败") : refunded ? key("succeeded", "售后成功") : key("default", "售后中");
        v.add("status", status);
        v.add("refundStatus", status);
        v.addProperty("close", !"default".equals(status.get("key").getAsString()));
        return v;
    }

    static boolean matches(JsonObject r, String keyword) {
        JsonObject depot = r.getAsJsonObject("depot");
        return r.get("orderNo").getAsString().contains(keyword) || r.get("refundNo").getAsString().contains(keyword)
                || r.get("name").getAsString().contains(keyword)
                || depot.get("name").getAsString().contains(keyword) || depot.get("employeeName").getAsString().contains(keyword);
    }

    static JsonObject key(String key, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("desc", desc);
        return o;
    }
}
