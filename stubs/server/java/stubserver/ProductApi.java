/*
 * Part of the stand-in for the shop's server (see StubServer): products and packets, their
 * categories, car brands and parts brands (trademarks), and the prices the shop sets on them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Refused;

final class ProductApi {
    private ProductApi() {}

    static void register(StubServer s) {
        s.route("/api/category/list", call -> s.array("productCategories"));
        // The filter drawer offers only the categories that hold products.
        s.route("/api/category/list2", call -> used(s, s.array("productCategories")));
        s.route("/api/brand/list", call -> named(s.array("productBrands"), call.str("keyword")));
        s.route("/api/trademark/list", call -> named(s.array("productTrademarks"), call.str("keyword")));

        s.route("/api/product/list", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : s.array("products")) {
                JsonObject p = view(s, e.getAsJsonObject());
                long stock = p.get("inventoryQuantity").getAsLong();
                if (has(call.str("name"), p, "name") && has(call.str("productNo"), p, "productNo")
                        && same(call.str("brandId"), p, "brandId") && same(call.str("trademarkId"), p, "trademarkId")
                        && inCategory(p, call.str("categoryId"))
                        && stock >= call.num("minInventoryQuantity", Long.MIN_VALUE)
                        && stock <= call.num("maxInventoryQuantity", Long.MAX_VALUE)) {
                    rows.add(p);
                }
            }
            return StubServer.page(rows, call.num("start", 0) * 10, 10);
        });
        s.route("/api/product/detail", call -> view(s, product(s, call)));
        s.route("/api/product/updatePrice", call -> {
            JsonObject p = product(s, call);
            double price = number(call.need("customPrice", "请输入价格"));
            double min = p.get("minCustomPrice").getAsDouble();
            double max = p.get("maxCustomPrice").getAsDouble();
            if (price < min || price > max) throw new Refused("价格需在调价区间" + min + "~" + max + "内");
            p.addProperty("customPrice", price);
            return null;
        });
        s.route("/api/product/customPrice", call -> {
            for (JsonElement e : s.array("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!inCategory(view(s, p), call.str("categoryId"))) continue;
                double price = Math.max(p.get("minCustomPrice").getAsDouble(),
                        Math.min(p.get("maxCustomPrice").getAsDouble(), adjusted(call, p.get("price").getAsDouble())));
                p.addProperty("customPrice", price);
            }
            return null;
        });

        s.route("/api/packet/list", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : s.array("packets")) rows.add(packetView(s, e.getAsJsonObject()));
            return StubServer.page(rows, call.num("start", 0) * 10, 10);
        });
        s.route("/api/packet/detail", call -> packetView(s, packet(s, call)));
        s.route("/api/packet/updatePrice", call -> {
            JsonObject packet = packet(s, call);
            double price = number(call.need("price", "请输入套餐价格"));
            if (price <= 0) throw new Refused("套餐价格必须大于0");
            packet.addProperty("price", price);
            return null;
        });
        s.route("/api/packet/customPrice", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            List<Double> prices = new ArrayList<>();
            for (JsonElement e : s.array("packets")) {
                JsonObject packet = e.getAsJsonObject();
                if (call.str("categoryId") != null && !holdsCategory(s, packet, call.str("categoryId"))) continue;
                double price = adjusted(call, packet.get("originalPrice").getAsDouble());
                if (price <= 0) throw new Refused("调整后套餐价格必须大于0");
                chosen.add(packet);
                prices.add(price);
            }
            for (int i = 0; i < chosen.size(); i++) chosen.get(i).addProperty("price", prices.get(i));
            return null;
        });
    }

    /** The price after the change ActivitySetPrice sends: a fixed amount up or down, or a percentage. */
    private static double adjusted(StubServer.Call call, double base) throws Refused {
        double price;
        if (call.str("number") != null) {
            double number = number(call.str("number"));
            if (number < 0) throw new Refused("请输入正确的金额");
            price = call.body.get("increase").getAsBoolean() ? base + number : base - number;
        } else {
            price = base * (100 + number(call.need("percentage", "请输入百分比或者价格"))) / 100;
        }
        return Math.round(price * 100) / 100.0;
    }

    private static double number(String text) throws Refused {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Refused("请输入正确的价格");
        }
    }

    private static JsonObject product(StubServer s, StubServer.Call call) throws Refused {
        JsonObject p = s.find("products", "productId", call.need("productId", "缺少产品"));
        if (p == null) throw new Refused("产品不存在");
        return p;
    }

    private static JsonObject packet(StubServer s, StubServer.Call call) throws Refused {
        JsonObject packet = s.find("packets", "packetId", call.need("packetId", "缺少套餐"));
        if (packet == null) throw new Refused("套餐不存在");
        return packet;
    }

    /** A product as the beans read it: its brand, parts brand and category path filled in. */
    private static JsonObject view(StubServer s, JsonObject product) {
        JsonObject p = product.deepCopy();
        p.add("brand", s.find("productBrands", "brandId", p.get("brandId").getAsString()));
        p.add("trademark", s.find("productTrademarks", "trademarkId", p.get("trademarkId").getAsString()));
        JsonArray path = new JsonArray();
        path(s.array("productCategories"), p.get("categoryId").getAsLong(), path);
        p.add("categoryList", path);
        return p;
    }

    /** A packet with each group's products named and priced as the shop now sells them. */
    private static JsonObject packetView(StubServer s, JsonObject packet) {
        JsonObject out = packet.deepCopy();
        for (JsonElement g : out.getAsJsonArray("groupList")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("productList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = s.find("products", "productId", item.get("productId").getAsString());
                double custom = p.get("customPrice").getAsDouble();
                item.add("name", p.get("name"));
                item.add("imageUrl", p.get("imageUrl"));
                item.addProperty("price", custom > 0 ? custom : p.get("price").getAsDouble());
            }
        }
        return out;
    }

    private static boolean holdsCategory(StubServer s, JsonObject packet, String categoryId) {
        for (JsonElement g : packet.getAsJsonArray("groupList")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("productList")) {
                String id = e.getAsJsonObject().get("productId").getAsString();
                if (inCategory(view(s, s.find("products", "productId", id)), categoryId)) return true;
            }
        }
        return false;
    }

    /** Fills out with the categories from the root down to id; false when id is not in nodes. */
    private static boolean path(JsonArray nodes, long id, JsonArray out) {
        for (JsonElement e : nodes) {
            JsonObject c = e.getAsJsonObject();
            JsonObject step = new JsonObject();
            step.add("categoryId", c.get("categoryId"));
            step.add("name", c.get("name"));
            out.add(step);
            if (c.get("categoryId").getAsLong() == id || (c.has("children") && path(c.getAsJsonArray("children"), id, out))) {
                return true;
            }
            out.remove(out.size() - 1);
        }
        return false;
    }

    /** The category tree cut down to the categories that hold products. */
    private static JsonArray used(StubServer s, JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String id = c.get("categoryId").getAsString();
            boolean holds = false;
            for (JsonElement p : s.array("products")) holds |= inCategory(view(s, p.getAsJsonObject()), id);
            if (!holds) continue;
            if (c.has("children")) c.add("children", used(s, c.getAsJsonArray("children")));
            out.add(c);
        }
        return out;
    }

    private static boolean inCategory(JsonObject viewed, String categoryId) {
        if (categoryId == null) return true;
        for (JsonElement c : viewed.getAsJsonArray("categoryList")) {
            if (c.getAsJsonObject().get("categoryId").getAsString().equals(categoryId)) return true;
        }
        return false;
    }

    private static JsonArray named(JsonArray all, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (has(keyword, e.getAsJsonObject(), "name") || has(keyword, e.getAsJsonObject(), "letter")) out.add(e);
        }
        return out;
    }

    private static boolean has(String wanted, JsonObject o, String field) {
        return wanted == null || o.get(field).getAsString().toUpperCase().contains(wanted.toUpperCase());
    }

    private static boolean same(String wanted, JsonObject o, String field) {
        return wanted == null || o.get(field).getAsString().equals(wanted);
    }
}
