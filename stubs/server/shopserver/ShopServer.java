// Stands in for the shop's REST server: an in-process HTTP server on 127.0.0.1 with in-memory state.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> LINK_KEYS = Set.of("img", "image", "imgUrl", "url", "pImg", "productImg");
    private static final byte[] PNG = png(64, 64, 0xCCCCCC);
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private final HttpServer http;
    final Store db = new Store();

    private ShopServer() throws IOException {
        Accounts.register(this);
        Shop.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a fresh server on 127.0.0.1 and a free port. */
    public static ShopServer start() {
        try {
            return new ShopServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    // ---- for test code only; no HTTP endpoint reaches these ----

    /** The live (unused, unexpired) verification code last sent to a phone, or null. */
    public String verificationCode(String phone) {
        synchronized (db) {
            Store.Code c = db.codes.get(phone);
            return c == null || c.code == null || c.expires < Store.now() ? null : c.code;
        }
    }

    /** Sets an order to paid (1) or shipped (2), stamping paytime / consigntime with now. */
    public void setOrderStatus(long orderId, int status) { setOrderStatus(orderId, status, Store.now()); }

    public void setOrderStatus(long orderId, int status, long timeMillis) {
        synchronized (db) {
            Store.Order o = db.owned(db.orders, orderId, null, "no order " + orderId);
            if (status != 1 && status != 2) throw new IllegalArgumentException("status must be 1 or 2");
            o.status = status;
            if (o.paytime == 0 || status == 1) o.paytime = timeMillis;
            if (o.paymenttype == 0) o.paymenttype = 2;
            if (status == 2) o.consigntime = timeMillis;
        }
    }

    /** Sets the balance of the user with this phone. */
    public void setBalance(String phone, double balance) {
        synchronized (db) {
            Store.User u = db.byPhone(phone);
            if (u == null) throw new IllegalArgumentException("no user " + phone);
            u.balance = Store.r2(balance);
        }
    }

    // ---- HTTP plumbing ----

    void on(String path, Function<Req, JsonObject> h) { routes.put(path, h); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + http.getAddress().getPort();
            if (path.startsWith("img/")) {
                send(ex, "image/png", PNG);
                return;
            }
            if (path.startsWith("page/")) {
                String t = path.substring(5).replaceAll("[^\\w-]", "");
                send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t
                        + "</title></head><body><h3>" + t + "</h3><p>活动详情</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            form(r.p, ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : GSON.fromJson(body, JsonObject.class).entrySet())
                    if (e.getValue().isJsonPrimitive()) r.p.putIfAbsent(e.getKey(), e.getValue().getAsString());
            } else form(r.p, body);
            Function<Req, JsonObject> h = routes.get(path);
            JsonObject res;
            synchronized (db) {
                try {
                    res = h == null ? env(false, 1003, "接口不存在: " + path) : h.apply(r);
                } catch (Fail f) {
                    res = env(false, f.code, f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    res = env(false, 1002, "参数错误");
                }
                res = res.deepCopy();
            }
            links(res, "http://" + host);
            send(ex, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Makes the server's own image and page paths absolute for the host the client used. */
    private static void links(JsonElement e, String prefix) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) links(x, prefix);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            JsonElement v = x.getValue();
            String s = v.isJsonPrimitive() ? v.getAsString() : "";
            // A seed link "//path" is sent without its scheme, as some nav entries come.
            if (LINK_KEYS.contains(x.getKey()) && s.startsWith("/"))
                x.setValue(new com.google.gson.JsonPrimitive(s.startsWith("//") ? prefix.substring(prefix.indexOf("//") + 2) + s.substring(1) : prefix + s));
            else links(v, prefix);
        }
    }

    private static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---- envelope ----

    static JsonObject env(boolean status, int result, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("result", result);
        o.addProperty("desc", desc);
        return o;
    }

    static JsonObject ok(String desc, Object data) {
        JsonObject o = env(true, 0, desc);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok(Object data) { return ok("成功", data); }

    static JsonObject no(int result, String desc) { return env(false, result, desc); }

    static JsonArray list(Collection<?> items) { return GSON.toJsonTree(items).getAsJsonArray(); }

    static JsonObject tree(Object o) { return GSON.toJsonTree(o).getAsJsonObject(); }

    /** A refused request: becomes {status:false, result:code, desc}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String desc) {
            super(desc, null, false, false);
            this.code = code;
        }
    }

    /** Query string, form and JSON body merged; names are case-insensitive. */
    static final class Req {
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        /** The value, or null when absent, "" or "null". */
        String str(String k) {
            String v = p.get(k);
            if (v == null) return null;
            v = v.trim();
            return v.isEmpty() || v.equals("null") ? null : v;
        }

        String need(String k, String desc) {
            String v = str(k);
            if (v == null) throw new Fail(1002, desc);
            return v;
        }

        /** An id; 0 when absent, "", "null" or "0". */
        long id(String k) {
            String v = str(k);
            try {
                return v == null ? 0 : Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new Fail(1002, "参数错误: " + k);
            }
        }

        int num(String k, int dflt) {
            String v = str(k);
            try {
                return v == null ? dflt : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(1002, "数量错误");
            }
        }

        /** A money amount with at most 2 decimals, or -1 when absent. */
        double money(String k) {
            String v = str(k);
            if (v == null) return -1;
            if (!v.matches("\\d{1,9}(\\.\\d{0,2})?")) throw new Fail(1002, "金额格式错误");
            return Double.parseDouble(v);
        }
    }
}
