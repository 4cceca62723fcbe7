/*
 * Stand-in for the app's backend, which can't be had: a small in-memory HTTP server (JDK httpserver + Gson)
 * loaded from /seed.json and serving the paths of common.ApiStores. Every answer is HTTP 200 with the body
 * {"status","rows","total","errorMessage"}: 200 ok, 201 error, 403 no valid session. A session is the uid that
 * LOGIN hands out, sent as the Authorization header or cookie. Verification codes (the SMS) go to System.out.
 * Start: StubServer.main([port]) prints the base URL; the app reads it from the system property qrf.baseUrl.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.*;

public class StubServer {
    private static final Set<String> ID_ROUTES = new HashSet<>(Arrays.asList(
            "tms/detail/", "tms/get/", "tms/dis/", "tms/sign/", "tms/return/", "tms/goods/", "tms/exc/list/"));
    private final HttpServer http;
    private final Random random = new Random();
    private JsonObject seed;
    private final Map<String, JsonObject> users = new HashMap<>(), orders = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        reset();
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** Reloads the seed and forgets sessions, codes, uploads and messages. */
    public synchronized void reset() {
        seed = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), UTF_8)).getAsJsonObject();
        users.clear(); orders.clear(); sessions.clear(); codes.clear(); uploads.clear(); messages.clear();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("logo", baseUrl() + u.get("logo").getAsString());
            users.put(u.get("name").getAsString(), u);
        }
        JsonArray goods = seed.getAsJsonArray("goods");
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonArray a = e.getAsJsonArray();
            String id = String.valueOf(orders.size() + 1);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("recordNo", "SO" + (100000 + orders.size() + 1));
            o.addProperty("waybillNo", "YD" + (800000 + orders.size() + 1));
            o.addProperty("expectedDate", LocalDate.now().plusDays(a.get(1).getAsInt()).toString());
            for (Map.Entry<String, JsonElement> f : seed.getAsJsonArray("senders").get(a.get(2).getAsInt()).getAsJsonObject().entrySet()) o.add(f.getKey(), f.getValue());
            for (Map.Entry<String, JsonElement> f : seed.getAsJsonArray("receivers").get(a.get(3).getAsInt()).getAsJsonObject().entrySet()) o.add(f.getKey(), f.getValue());
            JsonArray list = new JsonArray();
            double amount = 0;
            for (int i = 4; i + 1 < a.size(); i += 2) {
                int g = a.get(i).getAsInt(), qty = a.get(i + 1).getAsInt();
                JsonObject item = goods.get(g).getAsJsonObject().deepCopy();
                item.addProperty("mainPhoto", baseUrl() + "img/" + (g + 1) + ".png");
                item.addProperty("qty", qty);
                amount += item.get("price").getAsDouble() * qty;
                list.add(item);
            }
            o.add("detailVoList", list);
            o.addProperty("amount", Math.round(amount * 100) / 100.0);
            o.addProperty("excCount", 0);
            setStatus(o, a.get(0).getAsInt());
            orders.put(id, o);
        }
    }

    // What the tests read back.
    public synchronized int orderStatus(String id) { return status(orders.get(id)); }
    public synchronized String orderReason(String id) { return str(orders.get(id), "reason"); }
    public synchronized String orderPhotos(String id) { return str(orders.get(id), "photos"); }
    public synchronized String orderPayType(String id) { return str(orders.get(id), "payType"); }
    public synchronized int exceptionCount(String id) { return orders.get(id).get("excCount").getAsInt(); }
    public synchronized String lastException(String id) { return String.valueOf(orders.get(id).get("lastException")); }
    public synchronized String pushClientId(String userName) { return str(users.get(userName), "pushId"); }
    public synchronized String nickName(String userName) { return str(users.get(userName), "nickName"); }
    public synchronized String lastCode(String mobile) { return codes.get(mobile); }

    private synchronized void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring(1), type = x.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(x.getRequestBody());
        if (path.startsWith("img/")) {
            send(x, "image/png", png(Integer.parseInt(path.replaceAll("\\D", ""))));
        } else if (path.startsWith("upload/")) {
            send(x, "application/octet-stream", uploads.get(Integer.parseInt(path.substring(7))));
        } else {
            Map<String, String> q = params(x.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) q.putAll(params(new String(body, UTF_8)));
            send(x, "application/json;charset=utf-8", api(path, q, x, body, type).toString().getBytes(UTF_8));
        }
    }

    private JsonObject api(String path, Map<String, String> q, HttpExchange x, byte[] body, String type) {
        int k = path.lastIndexOf('/');
        String route = ID_ROUTES.contains(path.substring(0, k + 1)) ? path.substring(0, k + 1) : path;
        String name = q.get("name"), code = codes.get(name);
        boolean codeOk = code != null && code.equals(q.get("code"));
        JsonObject u = users.get(name);
        switch (route) {
            case "user/login": {
                u = users.get(q.get("username"));
                if (u == null) return error("用户不存在");
                if (!u.get("password").getAsString().equals(q.get("password"))) return error("密码错误");
                String uid = UUID.randomUUID().toString().replace("-", "");
                sessions.put(uid, q.get("username"));
                return ok(row(u, uid));
            }
            case "user/register/code":
            case "user/password/code": {
                if (route.startsWith("user/register") == (u != null)) return error(u != null ? "该手机号已注册" : "该手机号未注册");
                String c = String.format("%06d", random.nextInt(1000000));
                codes.put(name, c);
                System.out.println("[stub sms] " + name + " 验证码 " + c);
                return ok(null);
            }
            case "user/register/check":
            case "user/password/check":
                return codeOk ? ok(null) : error("验证码错误");
            case "user/register":
                if (u != null) return error("该手机号已注册");
                if (!codeOk) return error("验证码错误");
                u = new JsonObject();
                for (String f : new String[]{"name", "mobile", "nickName"}) u.addProperty(f, name);
                u.addProperty("password", q.get("password"));
                u.addProperty("logo", baseUrl() + "img/0.png");
                u.addProperty("openid", "oQRF" + name);
                u.addProperty("pushId", "");
                users.put(name, u);
                codes.remove(name);
                return ok(null);
            case "user/password":
                if (u == null) return error("该手机号未注册");
                if (!codeOk) return error("验证码错误");
                u.addProperty("password", q.get("password"));
                codes.remove(name);
                return ok(null);
        }
        String uid = session(x);
        if (uid == null) return reply(403, null, 0, "登录已失效，请重新登录");
        u = users.get(sessions.get(uid));
        JsonObject o = orders.get(path.substring(k + 1));
        if (route.endsWith("/") && o == null) return error("订单不存在");
        int offset = Integer.parseInt(q.getOrDefault("offset", "1"));
        switch (route) {
            case "user/info": return ok(row(u, uid));
            case "user/logout": sessions.remove(uid); return ok(null);
            case "user/nickname": u.addProperty("nickName", name); return ok(null);
            case "user/push": u.addProperty("pushId", name); return ok(null);
            case "tms/delivering": return page(where(r -> status(r) == 10 || status(r) == 13 || status(r) == 30), offset);
            case "tms/today": return page(where(r -> r.get("expectedDate").getAsString().equals(LocalDate.now().toString())), offset);
            case "tms/finished": return page(where(r -> status(r) == 88), offset);
            case "tms/query": {
                int s = Integer.parseInt(q.get("status"));
                return page(where(r -> status(r) == (s == 8 ? 88 : s)), offset);
            }
            case "tms/detail/": return ok(o);
            case "tms/get/": return move(o, 10, 13);
            case "tms/dis/": return move(o, 13, 30);
            case "tms/sign/":
                if (status(o) == 30) {
                    o.addProperty("payType", q.get("payType"));
                    o.addProperty("photos", q.get("photos"));
                }
                return move(o, 30, 88);
            case "tms/return/":
                if (status(o) == 88 || status(o) == 0) return error("该订单不能退货");
                o.addProperty("reason", q.get("reason"));
                return move(o, status(o), 0);
            case "tms/reasons": {
                JsonArray rows = new JsonArray();
                for (JsonElement r : seed.getAsJsonArray("reasons")) {
                    JsonObject n = new JsonObject();
                    n.add("name", r);
                    rows.add(n);
                }
                return ok(rows);
            }
            case "tms/upload": {
                // multipart "file" parts, one stored upload each; the url names the first
                List<byte[]> files = type != null && type.startsWith("multipart/") ? fileParts(body, type) : Collections.<byte[]>emptyList();
                if (files.isEmpty()) return error("请添加签收图片");
                JsonObject r = new JsonObject();
                r.addProperty("url", baseUrl() + "upload/" + uploads.size());
                uploads.addAll(files);
                return ok(r);
            }
            // Each EXC_ADD records the order's next goods line as an exception, and keeps the entry last posted:
            // the exception tab lists the first excCount lines, the received tab the rest.
            case "tms/exc/add": {
                JsonObject entry = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
                o = orders.get(entry.get("id").getAsString());
                if (o == null) return error("订单不存在");
                int n = o.get("excCount").getAsInt();
                if (n >= o.getAsJsonArray("detailVoList").size()) return error("该订单已没有可登记的商品");
                o.addProperty("excCount", n + 1);
                o.add("lastException", entry);
                return ok(null);
            }
            case "tms/exc/list/": return ok(goods(o, true));
            case "tms/goods/": return ok(goods(o, false));
            case "pss/msg": return page(messages, offset);
            default: return reply(404, null, 0, "没有这个接口");
        }
    }

    private String session(HttpExchange x) {
        String h = x.getRequestHeaders().getFirst("Authorization"), c = x.getRequestHeaders().getFirst("Cookie");
        if (h != null && sessions.containsKey(h)) return h;
        if (c != null) for (String kv : c.split(";\\s*"))
            if (kv.startsWith("Authorization=") && sessions.containsKey(kv.substring(14))) return kv.substring(14);
        return null;
    }

    private JsonObject move(JsonObject o, int from, int to) {
        if (status(o) != from) return error("订单" + o.get("statusDesc").getAsString() + "，不能执行此操作");
        setStatus(o, to);
        JsonObject m = new JsonObject();
        for (String f : new String[]{"statusDesc", "receiveName", "receiveMobile"}) m.add(f, o.get(f));
        m.addProperty("createTime", System.currentTimeMillis());
        messages.add(0, m);
        return ok(null);
    }

    private void setStatus(JsonObject o, int s) {
        o.addProperty("status", s);
        o.add("statusDesc", seed.getAsJsonObject("statusDesc").get(String.valueOf(s)));
    }

    private List<JsonObject> where(Predicate<JsonObject> p) { return orders.values().stream().filter(p).collect(Collectors.toList()); }

    private static JsonArray goods(JsonObject o, boolean exceptions) {
        JsonArray all = o.getAsJsonArray("detailVoList"), rows = new JsonArray();
        for (int i = 0, n = o.get("excCount").getAsInt(); i < all.size(); i++) if (i < n == exceptions) rows.add(all.get(i));
        return rows;
    }

    private static JsonObject page(List<JsonObject> all, int offset) {
        JsonArray rows = new JsonArray();
        for (int i = (offset - 1) * 10; i < Math.min(all.size(), offset * 10); i++) rows.add(all.get(i));
        return reply(200, rows, all.size(), "");
    }

    private static JsonObject row(JsonObject u, String uid) {
        JsonObject r = u.deepCopy();
        r.remove("password");
        r.addProperty("uid", uid);
        return r;
    }

    private static int status(JsonObject o) { return o.get("status").getAsInt(); }

    private static String str(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsString() : null; }

    private static JsonObject ok(JsonElement rows) { return reply(200, rows, 0, ""); }

    private static JsonObject error(String message) { return reply(201, null, 0, message); }

    private static JsonObject reply(int status, JsonElement rows, int total, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.add("rows", rows == null ? new JsonArray() : rows);
        r.addProperty("total", total);
        r.addProperty("errorMessage", message);
        return r;
    }

    private static List<byte[]> fileParts(byte[] body, String type) {
        String s = new String(body, ISO_8859_1);
        List<byte[]> files = new ArrayList<>();
        for (String part : s.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h > 0 && part.substring(0, h).contains("name=\"file\"")) files.add(part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1));
        }
        return files;
    }

    private static Map<String, String> params(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** An 8x8 PNG of one colour picked by n. */
    private static byte[] png(int n) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, Color.HSBtoRGB(n * 0.17f, 0.5f, 0.9f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange x, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }
}
