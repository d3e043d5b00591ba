/*
 * Stand-in for the app's backend (not the real server): a small HTTP server on 127.0.0.1 ports 80 and
 * 8089 that answers the endpoints the app calls, computing each reply from the request and an
 * in-memory Store. stubs/hosts points every host name the app names at 127.0.0.1.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** One endpoint: computes the reply (serialized as JSON) from the request. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static Backend instance;

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();

    /** Starts the server once per JVM and returns it. */
    public static synchronized Backend start() throws IOException {
        if (instance == null) {
            Backend backend = new Backend();
            backend.on("index/time", req -> reply(106, "", java.util.Collections.singletonMap("timestamp", System.currentTimeMillis() / 1000)));
            Users.register(backend);
            Home.register(backend);
            Find.register(backend);
            Messages.register(backend);
            Mine.register(backend);
            Social.register(backend);
            Orders.register(backend);
            Wallet.register(backend);
            for (int port : new int[]{80, 8089}) {
                HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), port), 50);
                server.createContext("/", backend::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
            instance = backend;
        }
        return instance;
    }

    public static Backend get() {
        return instance;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend listening on 127.0.0.1:80 and :8089");
        Thread.currentThread().join();
    }

    /** Registers an endpoint by its path, e.g. "public/login". */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * The signed-in user of a request: the "users" row whose id is the userId parameter and whose
     * access_token is the access-token parameter; null when they do not match.
     */
    public Map<String, Object> auth(Req req) {
        Map<String, Object> user = store.first("users", "id", req.user());
        return user != null && Store.str(user.get("access_token")).equals(req.p("access-token")) ? user : null;
    }

    /** The usual reply: {"code":..,"message":..,"data":..}. */
    public static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        try {
            Req req = new Req(exchange, readAll(exchange.getRequestBody()));
            if (req.path.startsWith("uploads/")) {
                body = store.uploads.get(req.path.substring("uploads/".length()));
                contentType = "application/octet-stream";
                if (body == null) {
                    status = 404;
                    body = new byte[0];
                }
            } else if (req.path.equals("content") || req.path.equals("api/content") || req.path.equals("api/info")) {
                // the content pages WebActivity shows (agreement, help, banners, coupon rules): seed table "pages"
                Map<String, Object> page = store.first("pages", "id", req.path.equals("api/info") ? "info" : req.p("id"));
                contentType = "text/html; charset=utf-8";
                if (page == null) {
                    status = 404;
                }
                String title = page == null ? "404" : Store.str(page.get("title"));
                String text = page == null ? "没有这个页面" : Store.str(page.get("text"));
                body = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                Route route = routes.get(req.path);
                Object result = route == null ? reply(404, "没有这个接口: " + req.path, null) : route.handle(req);
                body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(reply(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
