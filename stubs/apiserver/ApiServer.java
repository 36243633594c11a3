/*
 * Stand-in for the app's backend server (the real one is not available). A small HTTP server on the
 * JDK's com.sun.net.httpserver that serves every method of com.cyvatra.app.common.rxbase.ApiService
 * under /api/<methodName>, with state kept in memory and seeded from seed.json beside this file.
 * It also draws the placeholder pictures (/img/<name>.png), the captcha (/captcha.png) and serves
 * uploaded avatars (/upload/...) and the HTML of link pages (/page/<id>). No SMS gateway: SMS codes are printed to stdout and kept per phone.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-in server: HTTP plumbing, the reply envelope, session crypto and the test hooks.
 * The endpoints themselves are in {@link Backend}.
 */
public class ApiServer {

    /** System property that holds the port of the last started server (for test sandboxes). */
    public static final String PORT_PROPERTY = "apiserver.port";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static volatile ApiServer current;

    private final HttpServer http;
    private final ExecutorService executor;
    final Backend backend;

    private ApiServer(int port) throws IOException {
        backend = new Backend(Seed.load());
        http = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 = a free port) and records the port in {@link #PORT_PROPERTY}. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        current = server;
        System.setProperty(PORT_PROPERTY, String.valueOf(server.port()));
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    /** java apiserver.ApiServer [port], default 8080. */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        System.out.println("apiserver: stand-in backend listening on http://127.0.0.1:" + server.port() + "/");
    }

    // ------------------------------------------------------------------ test hooks

    /**
     * The last SMS code sent to the phone, or null. Reads this class loader's running server, or
     * else asks the server on the port in {@link #PORT_PROPERTY} (Robolectric sandboxes load this
     * class again).
     */
    public static String lastSmsCode(String phone) {
        ApiServer s = current;
        if (s != null) {
            synchronized (s.backend) {
                return s.backend.smsCodes.get(phone);
            }
        }
        return askRunning("/test/sms?mobile=" + enc(phone));
    }

    /** The code drawn on the current captcha image, or null (see {@link #lastSmsCode}). */
    public static String captchaCode() {
        ApiServer s = current;
        if (s != null) {
            synchronized (s.backend) {
                return s.backend.captcha;
            }
        }
        return askRunning("/test/captcha");
    }

    private static String askRunning(String path) {
        String port = System.getProperty(PORT_PROPERTY);
        if (port == null) {
            return null;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                String v = new String(readAll(in), StandardCharsets.UTF_8);
                return v.isEmpty() ? null : v;
            }
        } catch (IOException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req req = new Req(ex);
            if (path.startsWith("/api/")) {
                api(ex, req, path.substring("/api/".length()));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", Images.placeholder(path.substring(5, path.length() - 4)));
            } else if (path.equals("/captcha.png")) {
                String code;
                synchronized (backend) {
                    code = backend.captcha;
                }
                send(ex, 200, "image/png", Images.captcha(code == null ? "" : code));
            } else if (path.startsWith("/upload/")) {
                byte[] file;
                synchronized (backend) {
                    file = backend.uploads.get(path.substring("/upload/".length()));
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/jpeg", file);
                }
            } else if (path.startsWith("/page/")) {
                String html;
                synchronized (backend) {
                    html = backend.pageHtml(toInt(path.substring("/page/".length()), -1), req.base());
                }
                if (html == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/invite/")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>邀请注册</title></head><body>"
                        + "<h3>邀请你注册</h3><p>邀请码：" + path.substring("/invite/".length()) + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/test/sms")) {
                String code;
                synchronized (backend) {
                    code = backend.smsCodes.get(req.query("mobile"));
                }
                send(ex, 200, "text/plain; charset=utf-8", (code == null ? "" : code).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/test/captcha")) {
                String code;
                synchronized (backend) {
                    code = backend.captcha;
                }
                send(ex, 200, "text/plain; charset=utf-8", (code == null ? "" : code).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Req req, String name) throws IOException {
        Backend.Route route = backend.routes.get(name);
        if (route == null) {
            send(ex, 404, "text/plain", ("no such api: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!route.verb.equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", ("use " + route.verb).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Reply reply;
        try {
            req.readBody();
            synchronized (backend) {
                reply = route.handler.handle(req);
            }
        } catch (ApiError e) {
            reply = Reply.fail(e.getMessage());
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", reply.result);
        out.addProperty("message", reply.message);
        JsonElement data = reply.data;
        if (data == null || data.isJsonNull()) {
            // String and raw successes always carry a string; a failure carries no data.
            data = reply.result == 1 && route.stringData ? new JsonPrimitive("") : JsonNull.INSTANCE;
        } else if (!reply.encrypted) {
            data = req.absolute(data);
        }
        out.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ crypto (mirrors SafeUtils)

    /** AES/CBC/PKCS5Padding with the UTF-8 bytes of key and iv, Base64 without line breaks. */
    static String encrypt(String key, String iv, String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(key, iv, Cipher.ENCRYPT_MODE)
                    .doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The inverse of {@link #encrypt}; null if the text is not valid ciphertext for key and iv. */
    static String decrypt(String key, String iv, String cipherText) {
        try {
            return new String(cipher(key, iv, Cipher.DECRYPT_MODE)
                    .doFinal(Base64.getDecoder().decode(cipherText.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(String key, String iv, int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    // ------------------------------------------------------------------ request / reply

    /** A wrong input: answered with result 0 and this (Chinese) message. */
    static class ApiError extends Exception {
        ApiError(String message) {
            super(message);
        }
    }

    /** The envelope {result, message, data}; encrypted data is already a ciphertext string. */
    static class Reply {
        final int result;
        final String message;
        final JsonElement data;
        final boolean encrypted;

        private Reply(int result, String message, JsonElement data, boolean encrypted) {
            this.result = result;
            this.message = message;
            this.data = data;
            this.encrypted = encrypted;
        }

        static Reply ok(String message, JsonElement data) {
            return new Reply(1, message, data, false);
        }

        static Reply fail(String message) {
            return new Reply(0, message, null, false);
        }

        /** data encrypted with the key and iv of the request's session. */
        static Reply okEnc(Req req, String message, JsonElement data) throws ApiError {
            Backend.Session s = req.session();
            String json = GSON.toJson(req.absolute(data));
            return new Reply(1, message, new JsonPrimitive(encrypt(s.key, s.iv, json)), true);
        }
    }

    /** One request: query parameters, the JSON (or multipart) body, the host and the session. */
    class Req {
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, byte[]> parts = new HashMap<>();
        private final String base;

        Req(HttpExchange ex) {
            this.ex = ex;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int i = pair.indexOf('=');
                    query.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
        }

        private String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                return s;
            }
        }

        void readBody() throws ApiError {
            if (!"POST".equals(ex.getRequestMethod())) {
                return;
            }
            byte[] bytes;
            try {
                bytes = readAll(ex.getRequestBody());
            } catch (IOException e) {
                throw new ApiError("请求读取失败");
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                Multipart.parse(type, bytes, parts);
                return;
            }
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return;
            }
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                    return;
                }
            } catch (RuntimeException ignored) {
                // fall through
            }
            throw new ApiError("请求格式错误");
        }

        /** The server's own base URL as the client sees it ("http://host:port"). */
        String base() {
            return base;
        }

        String query(String name) {
            return query.get(name);
        }

        int queryInt(String name, int def) {
            return toInt(query.get(name), def);
        }

        /** A body value as a string (numbers too), or null. */
        String str(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int bodyInt(String name, int def) {
            return toInt(str(name), def);
        }

        /** The token of the request: body "token", query "token" or the multipart part "token". */
        String token() {
            String t = str("token");
            if (t == null) {
                t = query("token");
            }
            if (t == null && parts.containsKey("token")) {
                t = new String(parts.get("token"), StandardCharsets.UTF_8).trim();
            }
            return t;
        }

        Backend.Session session() throws ApiError {
            String t = token();
            if (t == null || t.isEmpty()) {
                throw new ApiError("请先登录");
            }
            Backend.Session s = backend.sessions.get(t);
            if (s == null) {
                throw new ApiError("登录已过期，请重新登录");
            }
            return s;
        }

        /** The decrypted "dynamic" JSON object of the body. */
        JsonObject dynamic() throws ApiError {
            Backend.Session s = session();
            String c = str("dynamic");
            if (c == null || c.isEmpty()) {
                throw new ApiError("缺少提交的数据");
            }
            String plain = decrypt(s.key, s.iv, c);
            if (plain == null) {
                throw new ApiError("数据解密失败，请重新登录");
            }
            try {
                return JsonParser.parseString(plain).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError("数据格式错误");
            }
        }

        /** A deep copy where server paths (/img/, /upload/, /captcha.png, /invite/, /page/) become absolute URLs. */
        JsonElement absolute(JsonElement e) {
            if (e == null || e.isJsonNull()) {
                return e;
            }
            if (e.isJsonObject()) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    o.add(en.getKey(), absolute(en.getValue()));
                }
                return o;
            }
            if (e.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : e.getAsJsonArray()) {
                    a.add(absolute(x));
                }
                return a;
            }
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (!p.isString()) {
                return p;
            }
            String s = p.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/upload/") || s.startsWith("/captcha.png")
                    || s.startsWith("/invite/") || s.startsWith("/page/")) {
                return new JsonPrimitive(base + s);
            }
            if (s.contains("=\"/img/")) {
                return new JsonPrimitive(s.replace("=\"/img/", "=\"" + base + "/img/"));
            }
            return p;
        }
    }

    static int toInt(String s, int def) {
        if (s == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
