/*
 * Stand-in for the app's backend (test use only). It answers the paths the app calls on api.service.example and the
 * other *.example hosts, on localhost, from its own in-memory State. Start: StubServer.start(0) in a test, or
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.server.StubServer [-Dstub.port=8080]
 * Answers are {"code":0,"msg":...,"data":...}; a refused request keeps HTTP 200 with its own code, except a missing or
 * dead token on a login-only path (HTTP 401), a bad sign (HTTP 400) and an unknown path (HTTP 404).
 * It starts with the account 13800138000 / test1234, the stores demo-store, lucky-88 and old-shop (closed), and three
 * community posts by editor01. A test acts as the operator through /_stub/: phone-code?phone= (the SMS code sent),
 * clock?advance_ms= (moves this server's clock), release?vCode=&app_kind=&force= (publishes a version),
 * store-access-session?store_slug= (a QR session token), store-post?store_slug=&title= (a store post), state.
 * Also sports-odds?match_id=&option_id=&odds= (moves one sports option's odds); WsFront serves the live sports feed.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    /** Who may call a route: anyone, anyone (a valid token is used when sent), or only a logged-in account. */
    public enum Access { OPEN, OPTIONAL, LOGIN }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final Access access;
        final boolean signed;
        final Handler handler;

        Route(Access access, boolean signed, Handler handler) {
            this.access = access;
            this.signed = signed;
            this.handler = handler;
        }
    }

    /** Thrown by handlers to answer with an error envelope {code,msg} and an HTTP status. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        public ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    /** A raw answer that is not the JSON envelope (files, pages, plain JSON without envelope). */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** An envelope with a message other than "ok". */
    public static final class Msg {
        final String msg;
        final Object data;

        public Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new TreeMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final HttpExchange exchange;
        public String body = "";
        public State.Session session;
        public State.Account account;

        Req(String method, String path, HttpExchange exchange) {
            this.method = method;
            this.path = path;
            this.exchange = exchange;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public String str(String name, String def) {
            String v = str(name);
            return v.isEmpty() ? def : v;
        }

        public long num(String name, long def) {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean flag(String name) {
            String v = str(name);
            return v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("on");
        }

        /** The named parameter, which must be present. */
        public String need(String name) {
            String v = str(name);
            if (v.isEmpty()) {
                throw new ApiError(200, 400, "缺少参数 " + name);
            }
            return v;
        }

        public State.Account user() {
            if (account == null) {
                throw new ApiError(401, 401, "登录已失效，请重新登录");
            }
            return account;
        }

        /** The account id when logged in, else the visitor or device key the request names, else "guest". */
        public String who() {
            if (account != null) {
                return account.uid;
            }
            for (String k : new String[] {"visitor_key", "visitor_id", "app_instance_id", "install_id"}) {
                if (!str(k).isEmpty()) {
                    return "v:" + str(k);
                }
            }
            return "guest";
        }
    }

    private final HttpServer http;
    /** The front on the public port: the sports WebSocket, every other request relayed to http on a loopback port. */
    private final WsFront front;
    private final ExecutorService pool;
    public final State state;
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        this.state = new State(20261216L);
        this.front = new WsFront(state, port);
        port = 0; // the JDK HttpServer listens behind the front, on a free loopback port
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        StoreApi.register(this);
        DrawApi.register(this);
        PickApi.register(this);
        SportsApi.register(this);
        CommunityApi.register(this);
        MiscApi.register(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            s.front.start(s.http.getAddress().getPort());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        if (front != null) {
            return front.port();
        }
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The SMS code last sent to a phone, as a test reads it from the operator's side (null when none). */
    public String phoneCode(String phone) {
        synchronized (state) {
            State.PhoneCode c = state.phoneCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    public void stop() {
        front.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        // The port: the first argument, else -Dstub.port (with Maven: -Dexec.args would also reach the pom's own exec
        // step, so use -Dstub.port there), else the STUB_PORT environment variable, else 8080.
        String chosen = args.length > 0 ? args[0] : System.getProperty("stub.port", System.getenv("STUB_PORT"));
        int port = chosen == null || chosen.trim().isEmpty() ? 8080 : Integer.parseInt(chosen.trim());
        StubServer s = start(port);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    /** Registers a signed route; a path ending in '/' matches every path below it. */
    public void on(String path, Access access, Handler h) {
        add(path, new Route(access, true, h));
    }

    /** Registers a route that the app calls without the token/current/sign headers (hand-built OkHttp calls). */
    public void onUnsigned(String path, Access access, Handler h) {
        add(path, new Route(access, false, h));
    }

    private void add(String path, Route r) {
        String p = norm(path);
        if (p.endsWith("/")) {
            prefixes.put(p, r);
        } else {
            exact.put(p, r);
        }
    }

    private static String norm(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            String path = norm(ex.getRequestURI().getRawPath());
            path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            Req req = new Req(ex.getRequestMethod(), path, ex);
            readParams(req);
            Route route = exact.get(path);
            if (route == null) {
                String best = null;
                for (String p : prefixes.keySet()) {
                    if (path.startsWith(p) && (best == null || p.length() > best.length())) {
                        best = p;
                    }
                }
                route = best == null ? null : prefixes.get(best);
            }
            if (route == null) {
                throw new ApiError(404, 404, "没有这个接口: /" + path);
            }
            String token = req.header("token");
            if (token != null && !token.isEmpty()) {
                synchronized (state) {
                    req.session = state.sessionFor(token);
                    req.account = req.session == null ? null : state.accounts.get(req.session.uid);
                }
            }
            if (route.access == Access.LOGIN && req.account == null) {
                throw new ApiError(401, 401, "登录已失效，请重新登录");
            }
            if (!checkSign(req, route.signed)) {
                throw new ApiError(400, 400, "签名校验失败");
            }
            synchronized (state) {
                state.requestCount++;
                out = route.handler.handle(req);
            }
        } catch (ApiError e) {
            status = e.status;
            out = new Raw(e.status, "application/json; charset=utf-8",
                Json.write(Json.obj("code", e.code, "msg", e.getMessage(), "data", null)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            status = 500;
            out = new Raw(500, "application/json; charset=utf-8",
                Json.write(Json.obj("code", 500, "msg", "服务器错误: " + e, "data", null)).getBytes(StandardCharsets.UTF_8));
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            status = raw.status;
            type = raw.type;
            body = raw.body;
        } else if (out instanceof Msg) {
            body = Json.write(Json.obj("code", 0, "msg", ((Msg) out).msg, "data", ((Msg) out).data)).getBytes(StandardCharsets.UTF_8);
        } else {
            body = Json.write(Json.obj("code", 0, "msg", "ok", "data", out)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        String trace = ex.getRequestHeaders().getFirst("X-Client-Trace");
        if (trace != null) {
            ex.getResponseHeaders().set("X-Client-Trace", trace);
        }
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
        front.changed();
    }

    // ---- request reading ----

    private static void readParams(Req req) throws IOException {
        String q = req.exchange.getRequestURI().getRawQuery();
        if (q != null) {
            decodeForm(q, req.params);
        }
        byte[] raw = readAll(req.exchange.getRequestBody());
        String type = req.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null) {
            type = "";
        }
        if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) {
                String boundary = type.substring(b + 9).replace("\"", "");
                int semi = boundary.indexOf(';');
                if (semi >= 0) {
                    boundary = boundary.substring(0, semi);
                }
                readMultipart(raw, boundary, req);
            }
        } else {
            req.body = new String(raw, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(req.body, req.params);
            } else if (type.contains("json")) {
                Object parsed = Json.tryParse(req.body);
                if (parsed instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) parsed).entrySet()) {
                        Object v = e.getValue();
                        req.params.put(String.valueOf(e.getKey()), v instanceof String ? (String) v : Json.write(v));
                    }
                }
            }
        }
    }

    private static void decodeForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void readMultipart(byte[] raw, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int bodyStart = headerEnd + 4;
            int bodyEnd = next - 2;
            byte[] content = java.util.Arrays.copyOfRange(raw, bodyStart, Math.max(bodyStart, bodyEnd));
            String name = attr(headers, "name");
            String file = attr(headers, "filename");
            if (name != null) {
                if (file != null) {
                    req.files.put(name, content);
                    req.fileNames.put(name, file);
                } else {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        String lower = headers;
        int i = lower.indexOf("; " + key + "=\"");
        if (i < 0) {
            i = lower.indexOf(";" + key + "=\"");
            if (i < 0) {
                return null;
            }
            i += key.length() + 3;
        } else {
            i += key.length() + 4;
        }
        int end = lower.indexOf('"', i);
        return end < 0 ? null : lower.substring(i, end);
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- the sign rule ----

    /**
     * The app's rule (app.sign.ChoiceUtil.getSign): SHA-256, as 64 lowercase hex characters, of "k1=v1&k2=v2..." over
     * the parameters in key order, with "current" set to the timestamp that the "current" header carries. The app
     * drops "sign" and "random_id" before signing; some callers sign only the non-empty values, and the feedback form
     * signs the URL-encoded values. A request with a sign header must match one of those; one without may only
     * reach a route that the app calls unsigned.
     */
    static boolean checkSign(Req req, boolean routeSigned) {
        String sign = req.header("sign");
        if (sign == null || sign.isEmpty()) {
            return !routeSigned;
        }
        TreeMap<String, String> base = new TreeMap<>(req.params);
        base.remove("sign");
        base.remove("random_id");
        String current = req.header("current");
        if (current != null && !current.isEmpty()) {
            base.put("current", current);
        }
        TreeMap<String, String> nonEmpty = new TreeMap<>();
        TreeMap<String, String> encoded = new TreeMap<>();
        for (Map.Entry<String, String> e : base.entrySet()) {
            if (!e.getValue().isEmpty()) {
                nonEmpty.put(e.getKey(), e.getValue());
            }
            encoded.put(e.getKey(), e.getKey().equals("current") ? e.getValue() : URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return sign.equals(signOf(base)) || sign.equals(signOf(nonEmpty)) || sign.equals(signOf(encoded));
    }

    /** SHA-256 hex of the sorted "k=v&..." text, as the app computes it. */
    public static String signOf(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- shared helpers for the concern classes ----

    /** The keys the app encrypts form values with (AppHelper.encryptAes: base64 of salt16|iv16|AES-CBC, PBKDF2-SHA256). */
    private static final String[] FIELD_KEYS = {"ENCRYPTION_KEY_PLACEHOLDER", "PASSWORD_KEY_PLACEHOLDER"};

    /** Decrypts a value the app encrypted with AppHelper.encryptAes; a value that is not such a text is returned as is. */
    public static String decryptField(String value) {
        if (value == null || value.length() < 44) {
            return value;
        }
        byte[] all;
        try {
            all = Base64.getDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            return value;
        }
        if (all.length < 48) {
            return value;
        }
        for (String key : FIELD_KEYS) {
            try {
                byte[] salt = java.util.Arrays.copyOfRange(all, 0, 16);
                byte[] iv = java.util.Arrays.copyOfRange(all, 16, 32);
                PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 65536, 256);
                byte[] aes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aes, "AES"), new IvParameterSpec(iv));
                byte[] plain = c.doFinal(all, 32, all.length - 32);
                // a wrong key can still end in valid padding: accept only clean UTF-8 text
                String text = StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(plain)).toString();
                if (text.chars().noneMatch(ch -> ch < 0x20 || ch == 0xFFFD)) {
                    return text;
                }
            } catch (Exception ignored) {
                // try the next key
            }
        }
        return value;
    }

    /**
     * One page of a list. Reads page/pageNum (1-based) and size/pageSize/limit from the request; returns the slice.
     */
    public static <T> List<T> slice(List<T> all, Req req, int defSize) {
        int page = (int) Math.max(1, req.num("page", req.num("pageNum", req.num("page_num", 1))));
        int size = (int) Math.max(1, Math.min(200, req.num("size", req.num("pageSize", req.num("page_size", req.num("limit", defSize))))));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A page envelope: {list, total, page, size, hasMore}. */
    public static Map<String, Object> page(List<?> all, Req req, int defSize) {
        int page = (int) Math.max(1, req.num("page", req.num("pageNum", req.num("page_num", 1))));
        int size = (int) Math.max(1, Math.min(200, req.num("size", req.num("pageSize", req.num("page_size", req.num("limit", defSize))))));
        List<?> items = slice(all, req, defSize);
        return Json.obj("list", items, "total", all.size(), "page", page, "size", size, "hasMore", page * size < all.size());
    }

    public static Raw rawJson(Object value) {
        return new Raw(200, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    public static ApiError fail(int code, String msg) {
        return new ApiError(200, code, msg);
    }
}
