/*
 * Part of the stand-in for the shop's server (see StubServer): the help centre's FAQ and the
 * clerk's feedback.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Refused;

final class FeedbackApi {
    private FeedbackApi() {}

    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        // Categories with the questions whose title or text holds the keyword; empty ones are left out.
        s.route("/api/faq/list", call -> {
            String keyword = call.str("keyword");
            JsonArray categories = new JsonArray();
            for (JsonElement c : s.array("faqCategories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                List<JsonElement> faqs = new ArrayList<>();
                for (JsonElement e : s.array("faqs")) {
                    JsonObject faq = e.getAsJsonObject();
                    String text = faq.get("title").getAsString() + faq.get("content").getAsString().replaceAll("<[^>]*>", "");
                    if (faq.get("categoryId").equals(category.get("categoryId")) && (keyword == null || text.contains(keyword))) {
                        faqs.add(faq);
                    }
                }
                if (faqs.isEmpty()) continue;
                faqs.sort(Comparator.comparingInt(f -> f.getAsJsonObject().get("displayOrder").getAsInt()));
                JsonArray faqList = new JsonArray();
                for (JsonElement f : faqs) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"faqId", "title", "posttime"}) row.add(key, f.getAsJsonObject().get(key));
                    faqList.add(row);
                }
                category.add("faqList", faqList);
                categories.add(category);
            }
            JsonObject data = new JsonObject();
            data.add("categoryList", categories);
            return data;
        });
        s.route("/api/faq/detail", call -> {
            JsonObject faq = s.find("faqs", "faqId", call.need("faqId", "问题不存在"));
            if (faq == null) throw new Refused("问题不存在");
            return faq;
        });
        // The clerk's own feedback, newest first; start is a page index, replied "true"/"false" filters.
        s.route("/api/feedback/list", call -> {
            String replied = call.str("replied");
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : s.array("feedbacks")) {
                JsonObject f = e.getAsJsonObject();
                if (ownedBy(f, call.clerk) && (replied == null || replied.equals(f.get("replied").getAsString()))) {
                    mine.add(f);
                }
            }
            mine.sort(Comparator.comparingLong((JsonElement f) -> f.getAsJsonObject().get("posttime").getAsLong()).reversed());
            return StubServer.page(mine, call.num("start", 0) * PAGE_SIZE, PAGE_SIZE);
        });
        s.route("/api/feedback/detail", call -> {
            JsonObject f = s.find("feedbacks", "feedbackId", call.need("feedbackId", "反馈不存在"));
            if (f == null || !ownedBy(f, call.clerk)) throw new Refused("反馈不存在");
            return f;
        });
        s.route("/api/feedback/add", call -> {
            JsonObject f = new JsonObject();
            f.addProperty("feedbackId", String.valueOf(9001 + s.array("feedbacks").size()));
            f.add("uid", call.clerk.get("clerkId"));
            f.addProperty("content", call.need("content", "请输入反馈内容"));
            JsonElement images = call.body.get("imageList");
            f.add("imageList", images != null && images.isJsonArray() ? images : new JsonArray());
            f.addProperty("replied", false);
            f.addProperty("reply", "");
            f.addProperty("posttime", System.currentTimeMillis());
            f.addProperty("replyTime", 0);
            s.array("feedbacks").add(f);
            return null;
        });
    }

    private static boolean ownedBy(JsonObject feedback, JsonObject clerk) {
        return feedback.get("uid").getAsString().equals(clerk.get("clerkId").getAsString());
    }
}
