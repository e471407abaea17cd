/*
 * Part of the stand-in for the shop's server (see StubServer): the shop's depots (its member
 * stores), their sales, and the business analysis summed from those sales.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refused;

final class DepotApi {
    private DepotApi() {}

    static final long DAY = 24L * 60 * 60 * 1000;
    static final int DEPOT_PAGE = 20;
    static final int ORDER_PAGE = 10;
    static final String[] CHANNELS = {"suspend", "local", "online"};

    static void register(StubServer s) {
        s.route("/api/analysis/list", call -> {
            List<JsonObject> all = new ArrayList<>();
            JsonArray rows = new JsonArray();
            for (JsonObject depot : depots(s, call)) {
                List<JsonObject> sales = sales(s, call, depot.get("depotId").getAsLong());
                all.addAll(sales);
                JsonObject row = sums(sales);
                row.add("depotId", depot.get("depotId"));
                row.add("name", depot.get("name"));
                rows.add(row);
            }
            JsonObject data = sums(all);
            data.addProperty("orderCount", all.size());
            for (String channel : CHANNELS) {
                double sum = 0;
                for (JsonObject o : all) {
                    if (channel.equals(o.get("paymentChannel").getAsString())) sum += o.get("amount").getAsDouble();
                }
                data.addProperty(channel + "Amount", round(sum));
            }
            data.add("depotList", rows);
            return data;
        });
        s.route("/api/analysis/orders", call -> {
            List<JsonObject> sales = sales(s, call, depot(s, call).get("depotId").getAsLong());
            sales.sort((a, b) -> Long.compare(b.get("posttime").getAsLong(), a.get("posttime").getAsLong()));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject o : sales) {
                JsonObject row = o.deepCopy();
                row.addProperty("profit", round(o.get("amount").getAsDouble() - o.get("procurementCost").getAsDouble()));
                JsonObject channel = new JsonObject();
                channel.add("key", o.get("paymentChannel"));
                channel.add("desc", s.db.getAsJsonObject("depotPayChannels").get(o.get("paymentChannel").getAsString()));
                row.add("paymentChannel", channel);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("amount", sums(sales).get("amount"));
            data.addProperty("orderCount", sales.size());
            data.add("list", StubServer.page(rows, (Math.max(1, call.num("page", 1)) - 1) * ORDER_PAGE, ORDER_PAGE));
            return data;
        });
        s.route("/api/depot/list", call ->
                StubServer.page(new ArrayList<>(depots(s, call)), call.num("start", 0) * DEPOT_PAGE, DEPOT_PAGE));
        s.route("/api/depot/update", call -> {
            JsonObject depot = depot(s, call);
            depot.addProperty("suspense", Boolean.parseBoolean(call.need("suspense", "请选择是否停用")));
            return null;
        });
    }

    /** The clerk's shop's depots, narrowed by the chosen ids and by name or phone, when given. */
    static List<JsonObject> depots(StubServer s, Call call) {
        JsonElement ids = call.body.get("depotIdList");
        String name = call.str("name");
        String mobile = call.str("mobile");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("depots")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("shopId").equals(call.clerk.get("shopId"))) continue;
            if (ids != null && ids.isJsonArray() && !ids.getAsJsonArray().contains(d.get("depotId"))) continue;
            if (name != null && !d.get("name").getAsString().contains(name)) continue;
            if (mobile != null && !d.get("mobile").getAsString().contains(mobile)) continue;
            out.add(d);
        }
        return out;
    }

    static JsonObject depot(StubServer s, Call call) throws Refused {
        JsonObject d = s.find("depots", "depotId", call.need("depotId", "请选择门店"));
        if (d == null || !d.get("shopId").equals(call.clerk.get("shopId"))) throw new Refused("门店不存在");
        return d;
    }

    /** A depot's sales from the start day to the end day; both are a day's start, the end day counts whole. */
    static List<JsonObject> sales(StubServer s, Call call, long depotId) {
        long from = call.num("startTime", Long.MIN_VALUE);
        long to = call.num("endTime", Long.MAX_VALUE - DAY) + DAY;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("depotSales")) {
            JsonObject o = e.getAsJsonObject();
            long time = o.get("posttime").getAsLong();
            if (o.get("depotId").getAsLong() == depotId && time >= from && time < to) out.add(o);
        }
        return out;
    }

    /** Turnover, procurement cost and gross profit of the sales. */
    static JsonObject sums(List<JsonObject> sales) {
        double amount = 0;
        double cost = 0;
        for (JsonObject o : sales) {
            amount += o.get("amount").getAsDouble();
            cost += o.get("procurementCost").getAsDouble();
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("amount", round(amount));
        sums.addProperty("procurementCost", round(cost));
        sums.addProperty("profit", round(amount - cost));
        return sums;
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
