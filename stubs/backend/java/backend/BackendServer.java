// Stand-in for the app's backend server (not available here): the JDK's HttpServer answering the routes the app calls, with its state in memory, seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes are matched on the request path with its leading "/" stripped, so relative and absolute
 * Retrofit paths land on the same handler. Answers are the app's envelope {"status","msg","data"};
 * a handler refuses by throwing {@link Refuse} (status 0 with its msg), and a route that needs a
 * login answers HTTP 403 when the "authorization" token is missing or unknown.
 */
public class BackendServer {
    public interface Route { Object run(Req r) throws Exception; }

    /** A refusal: answered as status 0 with this message. */
    static class Refuse extends RuntimeException {
        final int http;
        Refuse(String msg) { this(200, msg); }
        Refuse(int http, String msg) { super(msg); this.http = http; }
    }

    record Upload(String name, byte[] bytes) {}

    /** An SMS code with the purpose (type) it was sent for: it passes only that purpose's check. */
    record Code(String type, String code) {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Charset UTF8 = StandardCharsets.UTF_8;
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final JsonObject state;
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> open = Set.of("user/login", "user/send/code/worker", "user/verify/code", "user/verify/code/type",
            "user/set/password", "user/refresh/token", "user/versionCheck", "user/getRegiones",
            "user/wxauth/login", "user/binding/wxauth", "userInfo/isLockout");
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    final Random random = new Random();
    private HttpServer http;
    private int seq = 100000;

    BackendServer() throws IOException {
        Path seed = Paths.get("stubs/backend/seed.json");
        if (!Files.exists(seed)) seed = Paths.get(System.getProperty("backend.seed", "seed.json"));
        state = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        login();
        on("global/media/upload", this::storeAll);
        on("global/media/uploadImages", this::storeAll);
        new Accounts(this);
        new Orders(this);
        new Maintenance(this);
        for (String path : state.getAsJsonObject("reads").keySet()) {
            routes.putIfAbsent(path, r -> {
                // "{host}" in a seed text stands for this server's address (web pages the app opens as given)
                JsonElement v = JsonParser.parseString(state.getAsJsonObject("reads").get(path).toString()
                        .replace("{host}", "http://127.0.0.1:" + port() + "/"));
                return v.isJsonObject() && v.getAsJsonObject().has("data") && r.p.containsKey("pageIndex")
                        ? page(v.getAsJsonObject().getAsJsonArray("data"), r) : v;
            });
        }
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last SMS code "sent" to this phone (also printed to the log), or null. */
    public synchronized String lastCode(String phone) { return codes.containsKey(phone) ? codes.get(phone).code() : null; }

    /** The live in-memory state (the seed tree as the app's writes changed it). */
    public synchronized JsonObject state() { return state; }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + "/");
    }

    void on(String path, Route route) { routes.put(path, route); }

    int next() { return ++seq; }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            Route route = routes.get(path);
            if (route == null) { serveFile(ex, path); return; }
            Req r = new Req(ex, this);
            if (r.me == null && !open.contains(path)) {
                reply(ex, 403, "application/json", envelope(403, "登录已失效，请重新登录", null));
                return;
            }
            if (r.me != null && r.me.has("closed")) { // a closed account is answered HTTP 423 on every request
                reply(ex, 423, "application/json", envelope(423, r.me.get("closed").getAsString(), null));
                return;
            }
            Object data;
            try {
                data = route.run(r);
            } catch (Refuse e) {
                reply(ex, e.http, "application/json", envelope(e.http == 200 ? 0 : e.http, e.getMessage(), null));
                return;
            }
            reply(ex, 200, "application/json", envelope(1, "成功", data));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "application/json", envelope(0, "服务器错误：" + e, null));
        }
    }

    static byte[] envelope(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(UTF8);
    }

    static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") || type.endsWith("json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    /** Uploads by path, the H5 pages as a tiny page each, any other media path as a placeholder. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] b = media.get(path);
        String ext = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1).toLowerCase() : "";
        if (ext.equals("html") || path.isEmpty()) {
            String title = path.isEmpty() ? "backend stand-in" : path;
            reply(ex, 200, "text/html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(UTF8));
        } else if (b != null || ext.matches("png|jpe?g|gif|webp")) {
            reply(ex, 200, ext.equals("png") || b == null ? "image/png" : "application/octet-stream", b != null ? b : PNG);
        } else if (!ext.isEmpty()) {
            reply(ex, 200, "application/octet-stream", ("stand-in file " + path).getBytes(UTF8));
        } else {
            reply(ex, 404, "application/json", envelope(0, "接口不存在：" + path, null));
        }
    }

    /** Stores an upload and returns the relative path it is served under. */
    String store(Upload u) {
        String name = u.name() == null || u.name().isEmpty() ? "file.png" : u.name().replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "media/upload/" + next() + "-" + name;
        media.put(path, u.bytes());
        return path;
    }

    String storeAll(Req r) {
        List<String> paths = new ArrayList<>();
        for (Upload u : r.files) paths.add(store(u));
        if (paths.isEmpty()) throw new Refuse("请选择文件");
        return String.join(",", paths);
    }

    // ---- Requests ----

    public static class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        JsonObject json = new JsonObject();
        JsonObject me;

        Req(HttpExchange ex, BackendServer s) throws IOException {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            form(ex.getRequestURI().getRawQuery());
            if (type.contains("multipart/")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
                json = JsonParser.parseString(new String(body, UTF8)).getAsJsonObject();
                json.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString()); });
            } else {
                form(new String(body, UTF8));
            }
            String auth = ex.getRequestHeaders().getFirst("authorization");
            Integer id = auth == null ? null : s.tokens.get(bare(auth));
            me = id == null ? null : s.user(id);
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], UTF8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF8) : "");
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(UTF8);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
                if (next < 0 || headEnd < 0) break;
                String head = new String(body, start, headEnd - start, UTF8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file == null) p.put(name, new String(content, UTF8).replaceAll("^\"|\"$", ""));
                else files.add(new Upload(file, content));
                at = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        String s(String k) { return p.get(k); }

        String need(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw new Refuse("缺少参数：" + k);
            return v.trim();
        }

        int i(String k, int d) {
            try { return (int) Double.parseDouble(p.get(k).trim()); } catch (Exception e) { return d; }
        }

        long l(String k, long d) {
            try { return Long.parseLong(p.get(k).trim()); } catch (Exception e) { return d; }
        }

        double d(String k, double d) {
            try { return Double.parseDouble(p.get(k).trim()); } catch (Exception e) { return d; }
        }

        int myId() { return me.get("userId").getAsInt(); }
    }

    // ---- Login, SMS codes and tokens ----

    private void login() {
        on("user/login", r -> {
            JsonObject u = userByPhone(r.need("username"));
            if (u == null || !r.need("password").equals(str(obj(u, "secret"), "password"))) throw new Refuse("账号或密码错误");
            return issue(u);
        });
        on("user/send/code/worker", r -> {
            String phone = r.need("phone"), code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, new Code(r.s("type"), code));
            System.out.println("[backend] SMS code for " + phone + " (type " + r.s("type") + "): " + code);
            return "验证码已发送";
        });
        on("user/verify/code", r -> {
            checkCode(r.need("phone"), r.need("code"), "0");
            JsonObject u = userByPhone(r.need("phone"));
            return u == null ? "" : issue(u);
        });
        on("user/verify/code/type", r -> { checkCode(r.need("phone"), r.need("code"), r.need("type")); return "验证成功"; });
        on("user/set/password", r -> {
            String phone = r.need("username"), password = r.need("password");
            checkCode(phone, r.need("code"), "0", "6"); // a code login or a WeChat binding with no account yet
            JsonObject u = userByPhone(phone);
            if (u == null) u = register(phone);
            obj(u, "secret").addProperty("password", password);
            if ("0".equals(r.s("thirdType"))) obj(u, "secret").addProperty("wx", r.s("thirdToken"));
            return issue(u);
        });
        on("user/refresh/token", r -> {
            Integer id = tokens.remove(bare(String.valueOf(r.s("oldToken"))));
            return id == null ? "null" : issue(user(id));
        });
        on("user/binding/wxauth", r -> {
            String phone = r.need("phone");
            checkCode(phone, r.need("verifyCode"), "6");
            JsonObject u = userByPhone(phone);
            // no account yet: no token, so the app asks for a password; set/password then binds
            if (u == null) return o("token", "");
            obj(u, "secret").addProperty("wx", r.need("authToken"));
            return o("token", issue(u));
        });
        on("user/wxauth/login", r -> {
            String wx = r.need("authToken");
            for (JsonElement e : users()) {
                if (wx.equals(str(obj(e.getAsJsonObject(), "secret"), "wx"))) return o("token", issue(e.getAsJsonObject()));
            }
            return o("token", "");
        });
    }

    /** The code last sent to this phone, if it was sent for one of these purposes (types). */
    void checkCode(String phone, String code, String... types) {
        Code sent = codes.get(phone);
        if (sent == null || !List.of(types).contains(sent.type()) || !sent.code().equals(code)) throw new Refuse("验证码错误");
    }

    JsonObject register(String phone) {
        JsonObject u = state.getAsJsonObject("newUser").deepCopy();
        u.addProperty("userId", next());
        u.addProperty("phone", phone);
        u.addProperty("nickname", phone);
        users().add(u);
        return u;
    }

    /**
     * A JWT whose payload segment is plain base64 with no "=", "+", "/", "-" or "_", so every
     * base64 decoder reads it the same; the app reads the "auth" and "company" claims.
     */
    String issue(JsonObject u) {
        // a closed account (its "closed" text says why) is answered HTTP 423
        if (u.has("closed")) throw new Refuse(423, u.get("closed").getAsString());
        String head = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF8));
        String payload;
        for (int n = next(); ; n++) {
            String json = String.format("{\"auth\":%d,\"company\":%d,\"userId\":%d,\"exp\":%d,\"jti\":%d}",
                    num(u, "auth"), num(u, "companyId"), num(u, "userId"), now() / 1000 + 30 * 86400, n);
            while (json.length() % 3 != 0) json = json.substring(0, json.length() - 1) + " }";
            payload = Base64.getEncoder().encodeToString(json.getBytes(UTF8));
            if (payload.matches("[A-Za-z0-9]+")) break;
        }
        // The third segment is a random hex number, not the base64url HMAC-SHA256 of the header
        // and payload that the "HS256" header names, so a JWT library that checks signatures
        // rejects these tokens; here a token counts as valid only because it is a key in the
        // tokens map.
        String jwt = head + "." + payload + "." + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(jwt, num(u, "userId"));
        return jwt;
    }

    static String bare(String token) { return token.trim().replaceFirst("(?i)^bearer\\s+", ""); }

    // ---- State helpers ----

    JsonArray users() { return state.getAsJsonArray("users"); }

    JsonObject user(int id) { return find(users(), "userId", id); }

    JsonObject userByPhone(String phone) { return find(users(), "phone", phone); }

    /** A user as other people see them: the profile (primitive fields) with "id" = userId. */
    JsonObject person(int id) {
        JsonObject u = user(id);
        JsonObject v = u == null ? o("userId", id, "nickname", "用户" + id) : view(u);
        v.addProperty("id", id);
        return v;
    }

    /** People who can be put on an order: the user, the company's employees and (for helpers) friends, less those taken. */
    JsonArray candidates(Req r, Predicate<Integer> taken, boolean friends) {
        List<Integer> ids = new ArrayList<>(List.of(r.myId()));
        ids.addAll(staff(num(r.me, "companyId")));
        if (friends) for (JsonElement e : arr(r.me, "friends")) ids.add(e.getAsInt());
        JsonArray out = new JsonArray();
        for (int id : new java.util.LinkedHashSet<>(ids)) {
            if (taken.test(id)) continue;
            JsonObject v = person(id);
            v.addProperty("state", bool(v, "isBusy") ? 1 : 0);
            v.addProperty("type", id == r.myId() ? 0 : 1);
            out.add(v);
        }
        return out;
    }

    /** The users in this company (none for -1, no company): its employees, the owner among them. */
    List<Integer> staff(int companyId) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : users()) if (companyId > 0 && num(e.getAsJsonObject(), "companyId") == companyId) out.add(num(e.getAsJsonObject(), "userId"));
        return out;
    }

    /**
     * The partner id, nonceStr and sign are fixed texts and prepayId is only "wx" plus the
     * counter, whereas a WeChat Pay app payment uses a prepay id issued by WeChat Pay and a sign
     * computed over the other fields.
     */
    JsonObject wxPay() {
        return o("partnerId", "1900000109", "prepayId", "wx" + next(), "nonceStr", "stand-in", "timestamp", String.valueOf(now() / 1000),
                "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", "stand-in");
    }

    JsonObject page(JsonArray all, Req r) {
        int size = r.i("pageSize", 10), index = Math.max(1, r.i("pageIndex", 1));
        if (size <= 0) size = 10;
        JsonArray slice = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) slice.add(all.get(i));
        return o("data", slice, "totalRecords", all.size());
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static JsonObject find(JsonArray a, String k, Object v) {
        for (JsonElement e : a) {
            JsonObject x = e.getAsJsonObject();
            if (x.has(k) && !x.get(k).isJsonNull() && x.get(k).getAsString().equals(String.valueOf(v))) return x;
        }
        return null;
    }

    static void removeIf(JsonArray a, Predicate<JsonObject> test) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) if (test.test(it.next().getAsJsonObject())) it.remove();
    }

    /** The primitive fields of an object (nested state such as secrets and ledgers left out). */
    static JsonObject view(JsonObject src) {
        JsonObject v = new JsonObject();
        src.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) v.add(e.getKey(), e.getValue()); });
        return v;
    }

    static int num(JsonObject o, String k) {
        try { return o.get(k).getAsInt(); } catch (Exception e) { return 0; }
    }

    static long lng(JsonObject o, String k) {
        try { return o.get(k).getAsLong(); } catch (Exception e) { return 0; }
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsBoolean();
    }

    static List<Integer> ids(String text) {
        List<Integer> out = new ArrayList<>();
        Matcher m = Pattern.compile("-?\\d+").matcher(text == null ? "" : text);
        while (m.find()) out.add(Integer.parseInt(m.group()));
        return out;
    }

    static long now() { return System.currentTimeMillis(); }
}
