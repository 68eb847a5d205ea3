// Stand-in for the app's HTTP backend: a local server on 127.0.0.1 (JDK com.sun.net.httpserver)
// that answers every endpoint of com.altaza.chatpliao.base.ApiPaths from BackendState. Replies use
// the app's envelope {"ret","result","res_info","data"} with data encrypted by AESEncrypt, as
// callback/JsonConvert reads it. Start: BackendServer.start() (port of chatpliao.base_url, 8866).
package localserver;

import app.common.UrlConfig;

import com.altaza.chatpliao.callback.AESEncrypt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Parses each request into a Req, merging query, form and multipart fields, with later keys
 * overwriting earlier ones, and looks up its path in the routes that Endpoints.register fills. A
 * routed handler's result goes through reply into the envelope. An unrouted path falls back, in
 * order, to an APK download, a stored upload, an Endpoints page, and otherwise a 404. All data
 * lives in memory in one BackendState, so it is gone once the process stops.
 */
public class BackendServer {

    /** A handler returns the data object (Map/List), or throws ApiError for a ret=1 reply. */
    public interface Handler {
        Object handle(Req r) throws ApiError;
    }

    /** An error reply: result = code, res_info = msg, data = optional payload. */
    public static class ApiError extends Exception {
        public final int code;
        public final Object data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its path, form/query parameters, token and the state. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;
        public final String token;
        public final BackendState st;
        public String info = "success";

        Req(String path, Map<String, String> params, String token, BackendState st) {
            this.path = path;
            this.params = params;
            this.token = token;
            this.st = st;
        }

        public String str(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        public int num(String k, int def) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user; 99999 (token expired) when the token is missing or unknown. */
        public BackendState.User user() throws ApiError {
            BackendState.User u = st.userByToken(token);
            if (u == null) throw new ApiError(99999, "登录已过期，请重新登录");
            return u;
        }

        /** Another user named by a parameter holding a user id or an IM account. */
        public BackendState.User other(String k) throws ApiError {
            String v = str(k);
            BackendState.User u = v.matches("\\d+") ? st.user(Integer.parseInt(v)) : st.userByIm(v);
            if (u == null) throw new ApiError(100014, "用户不存在");
            return u;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final BackendState state = new BackendState();
    private final Map<String, Handler> routes = new HashMap<>();
    private final int port;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        Endpoints.register(this);
        http.createContext("/", this::serve);
        // One thread: requests are answered one at a time, so the state needs no further locking.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on the port of the chatpliao.base_url setting (8866 by default). */
    public static BackendServer start() {
        return start(settingPort());
    }

    /** Starts on a port (0 = any free port; url() then tells which). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public static int settingPort() {
        int p = URI.create(UrlConfig.getBaseUrl()).getPort();
        return p > 0 ? p : 8866;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public int port() {
        return port;
    }

    public BackendState state() {
        return state;
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (body.length > 0 && type.contains("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            Handler h = routes.get(path);
            if (h == null) {
                String page = Endpoints.page(path);
                // An uploaded file is served at the link handed out for it: assets/<kind>/<object name>.
                byte[] file = path.startsWith("assets/") ? state.uploads.get(path.replaceFirst("^assets/[^/]+/", "")) : null;
                if (path.startsWith("download/") && path.endsWith(".apk")) {
                    // The .apk download sends a short text line, not an installable package.
                    send(ex, 200, "application/vnd.android.package-archive", "chatpliao " + path.substring(9));
                } else if (file != null) {
                    send(ex, 200, "application/octet-stream", file);
                } else if (page == null) {
                    send(ex, 404, "text/plain", "not found: " + path);
                } else {
                    send(ex, 200, "text/html; charset=utf-8", page);
                }
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", reply(h, new Req(path, params, token, state)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "error: " + e);
        }
    }

    private static String reply(Handler h, Req r) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object data = h.handle(r);
            env.put("ret", 0);
            env.put("result", 0);
            env.put("res_info", r.info);
            env.put("data", AESEncrypt.encrypt(GSON.toJson(data == null ? new LinkedHashMap<>() : data)));
        } catch (ApiError e) {
            env.put("ret", 1);
            env.put("result", e.code);
            env.put("res_info", e.getMessage() == null ? "" : e.getMessage());
            if (e.data != null) env.put("data", AESEncrypt.encrypt(GSON.toJson(e.data)));
        }
        return GSON.toJson(env);
    }

    /** Text parts become params; a file part is kept in the state's uploads, its param is the object name. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String object = "upload/" + state.uploads.size() + "_"
                        + headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                state.uploads.put(object, value.getBytes(StandardCharsets.ISO_8859_1));
                into.put(name, object);
            } else {
                into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The start command: java localserver.BackendServer [port]; seeds a few hosts to talk to. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        Endpoints.seedDemo(s.state());
        System.out.println("backend stand-in listening on " + s.url());
        Thread.currentThread().join();
    }
}
