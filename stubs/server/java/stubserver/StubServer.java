/*
 * Stand-in for the shop's server, which cannot be had here. A JDK HttpServer that answers every
 * endpoint the app posts to, from state kept in memory and loaded from the seed files in
 * stubs/server/seed. Answers use the app's envelope: {"status":"200","message":..,"data":..};
 * a refusal has another status and a message; a request without a valid token gets HTTP 401 with
 * status "NotLoginException". SMS codes it issues are printed to its log (the SMS gateway's
 * stand-in). Uploaded files are kept in memory and served back by URL.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** One endpoint: computes the answer's data from the call, or refuses it. */
    public interface Handler {
        JsonElement handle(Call call) throws Refused;
    }

    /** A refusal: answered with status "500" and this message. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    /** One request as a handler sees it. */
    public static class Call {
        public final JsonObject body;
        /** The logged-in clerk, or null on an open endpoint. */
        public final JsonObject clerk;
        public final String token;
        public final Map<String, byte[]> files;
        public final Map<String, String> fileTypes;

        Call(JsonObject body, JsonObject clerk, String token, Map<String, byte[]> files, Map<String, String> fileTypes) {
            this.body = body;
            this.clerk = clerk;
            this.token = token;
            this.files = files;
            this.fileTypes = fileTypes;
        }

        /** A body value as text, or null when it is absent or empty. */
        public String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s.isEmpty() ? null : s;
        }

        /** A body value as a number, or the default when it is absent or not a number. */
        public long num(String key, long def) {
            String s = str(key);
            if (s == null) return def;
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String need(String key, String message) throws Refused {
            String s = str(key);
            if (s == null) throw new Refused(message);
            return s;
        }
    }

    /** A file (an image, a page) made anew on each request. */
    public interface Maker {
        byte[] make() throws IOException;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final File seedDir;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> openRoutes = new HashMap<>();
    private final Map<String, Maker> made = new HashMap<>();
    private final Map<String, String> madeTypes = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final Map<String, String> storedTypes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** Token -> clerkId. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The whole state: the seed files' top-level keys, merged. */
    public JsonObject db;

    public StubServer(int port, File seedDir) throws IOException {
        this.seedDir = seedDir;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        MainApi.register(this);
        // orders
        OrderApi.register(this);
        // integral orders
        IntegralApi.register(this);
        // after-sales
        RefundApi.register(this);
        // products and packets
        ProductApi.register(this);
        // business analysis and shops
        DepotApi.register(this);
        // wallet
        WalletApi.register(this);
        // feedback and help
        FeedbackApi.register(this);
        // password, WeChat, share
        PasswordApi.register(this);
        WeixinApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port, new File(args.length > 1 ? args[1] : "stubs/server/seed"));
        server.start();
        log("listening on " + server.baseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Drops every change, login, code and upload, and loads the seed files again. */
    public synchronized void reset() throws IOException {
        JsonObject merged = new JsonObject();
        File[] seeds = seedDir.listFiles((d, n) -> n.endsWith(".json"));
        if (seeds == null) throw new IOException("no seed folder " + seedDir.getAbsolutePath());
        for (File f : seeds) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) merged.add(e.getKey(), e.getValue());
        }
        db = merged;
        tokens.clear();
        codes.clear();
        stored.clear();
        storedTypes.clear();
    }

    /** An endpoint that needs a logged-in clerk. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** An endpoint open without a token. */
    public void open(String path, Handler handler) {
        openRoutes.put(path, handler);
    }

    /** A PNG image served at the path, made on each request, open without a token. */
    public void image(String path, Maker maker) {
        made(path, "image/png", maker);
    }

    /** A file of the given type served at the path, made on each request, open without a token. */
    public void made(String path, String type, Maker maker) {
        made.put(path, maker);
        madeTypes.put(path, type);
    }

    /** Issues a 6-digit code for the key (a phone, an account), keeps it and logs it as the SMS. */
    public String issueCode(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        log("SMS to " + key + ": " + code);
        return code;
    }

    /** The code last issued for the key, as the phone that got the SMS reads it. */
    public String lastCode(String key) {
        return codes.get(key);
    }

    /** Checks and uses up the code issued for the key. */
    public void checkCode(String key, String code) throws Refused {
        if (code == null || !code.equals(codes.get(key))) throw new Refused("验证码错误");
        codes.remove(key);
    }

    /** Logs the clerk in: a new token for the clerk. */
    public String login(JsonObject clerk) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, clerk.get("clerkId").getAsString());
        return token;
    }

    /** Keeps a file and answers the URL it is served from. */
    public String store(String name, byte[] data, String type) {
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 12) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
        stored.put(key, data);
        storedTypes.put(key, type == null ? "application/octet-stream" : type);
        return baseUrl() + "/files/" + key;
    }

    public JsonArray array(String key) {
        return db.getAsJsonArray(key);
    }

    /** The first element of the array under key whose field equals value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : array(key)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A page of items in the list beans' shape. offset counts items from 0. */
    public static JsonObject page(List<JsonElement> items, long offset, long size) {
        if (size <= 0) size = 10;
        if (offset < 0) offset = 0;
        JsonArray list = new JsonArray();
        for (long i = offset; i < Math.min(items.size(), offset + size); i++) list.add(items.get((int) i));
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", items.size());
        page.addProperty("pageSize", size);
        page.addProperty("pageCount", (items.size() + size - 1) / size);
        page.addProperty("nextPage", offset + size < items.size());
        page.add("list", list);
        return page;
    }

    public static List<JsonElement> list(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    public static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && stored.containsKey(path.substring(7))) {
                String key = path.substring(7);
                send(ex, 200, storedTypes.get(key), stored.get(key));
                return;
            }
            if (made.containsKey(path)) {
                send(ex, 200, madeTypes.get(path), made.get(path).make());
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new HashMap<>();
            Map<String, String> fileTypes = new HashMap<>();
            JsonObject body = new JsonObject();
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(raw, type, files, fileTypes);
            } else if (raw.length > 0) {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
            }
            String token = ex.getRequestHeaders().getFirst("token");
            Handler handler = openRoutes.get(path);
            JsonObject clerk = null;
            if (handler == null) {
                handler = routes.get(path);
                if (handler == null) {
                    answer(ex, 404, "404", "没有这个接口", JsonNull.INSTANCE);
                    return;
                }
                String clerkId = token == null ? null : tokens.get(token);
                clerk = clerkId == null ? null : find("clerks", "clerkId", clerkId);
                if (clerk == null) {
                    log(path + " refused: no valid token");
                    answer(ex, 401, "NotLoginException", "登录已失效，请重新登录", JsonNull.INSTANCE);
                    return;
                }
            }
            log(path + " " + body);
            try {
                JsonElement data = handler.handle(new Call(body, clerk, token, files, fileTypes));
                answer(ex, 200, "200", "成功", data == null ? JsonNull.INSTANCE : data);
            } catch (Refused r) {
                log(path + " refused: " + r.getMessage());
                answer(ex, 200, "500", r.getMessage(), JsonNull.INSTANCE);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, "500", "服务器错误", JsonNull.INSTANCE);
        }
    }

    private void answer(HttpExchange ex, int http, String status, String message, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        send(ex, http, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
