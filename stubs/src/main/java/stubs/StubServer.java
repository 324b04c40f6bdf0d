// Stands in for all of the app's back ends at once: one loopback HTTP server whose first path
// segment picks the back end (/account/, /cricket/, /winviz/, /analytics/, /devices/, /poi/, /fonts/,
// /green4/, /purpose/, /sportsalliance/, /stream/). Here: start/stop, routing, request and JSON helpers.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One back end: answers the requests under its prefix. */
    interface Backend {
        Res handle(Req r) throws Exception;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Backend> backends = new LinkedHashMap<>();

    private StubServer(HttpServer server) {
        this.server = server;
        Account account = new Account();
        backends.put("account", account);
        backends.put("cricket", new Cricket());
        backends.put("winviz", ((Cricket) backends.get("cricket")).winViz());
        backends.put("analytics", new Analytics());
        backends.put("devices", new Devices());
        backends.put("poi", new Poi());
        backends.put("fonts", new Fonts());
        backends.put("cms", new Cms());
        // team and competition crests and logos the app's settings name (the same placeholder as the CMS's pictures)
        backends.put("images", r -> r.is("GET", "{folder}/{file}") ? Cms.placeholderImage() : null);
        backends.put("sentry", new CrashReports());
        // plain web pages the app opens in a web view (About's links)
        backends.put("pages", r -> r.is("GET", "{page}") ? new Res(200, "text/html; charset=utf-8",
                ("<html><body><h1>" + r.param("page") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)) : null);
        backends.put("tickets", new Tickets());
        Providers providers = new Providers(account);
        backends.put("green4", providers.green4());
        backends.put("purpose", providers.purpose());
        backends.put("sportsalliance", providers.sportsAlliance());
        backends.put("stream", providers.stream());
        executor = Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
    }

    public static StubServer start(int port) {
        try {
            StubServer stub = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(stub.baseUrl());
        for (String prefix : stub.backends.keySet()) System.out.println("  " + stub.baseUrl() + prefix + "/");
    }

    private void exchange(HttpExchange ex) throws IOException {
        Res res;
        try {
            String raw = ex.getRequestURI().getRawPath();
            String[] parts = raw.replaceFirst("^/+", "").split("/", 2);
            Backend backend = backends.get(parts[0]);
            String rest = parts.length > 1 ? parts[1] : "";
            // EventsApi posts to the absolute path /v1/{clientId}/events, which drops the base URL's prefix
            if (backend == null && raw.matches("/v1/[^/]+/events/?")) {
                backend = backends.get("analytics");
                rest = raw.substring(1);
            }
            if (backend == null) throw new HttpError(404, "not_found", "No back end at " + raw);
            Req req = new Req(ex, rest);
            synchronized (this) {
                res = backend.handle(req);
            }
            if (res == null) throw new HttpError(404, "not_found", "No route " + ex.getRequestMethod() + " " + raw);
        } catch (HttpError e) {
            res = Res.json(e.status, e.body);
        } catch (Exception e) {
            res = Res.json(500, HttpError.body("server_error", String.valueOf(e)));
        }
        res.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        if (res.body == null || res.body.length == 0 || "HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(res.status, -1);
        } else {
            ex.sendResponseHeaders(res.status, res.body.length);
            ex.getResponseBody().write(res.body);
        }
        ex.close();
    }

    /** Loads a seed file from resources/seed/. */
    static JsonElement seed(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed/" + name)) {
            if (in == null) throw new IllegalStateException("missing seed " + name);
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request, with the path below the back end's prefix. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> params = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.body = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery(), query);
        }

        /** Matches "v1/matches/{id}" against the path (trailing slash ignored); fills params. */
        boolean is(String method, String pattern) {
            if (!this.method.equals(method)) return false;
            String[] want = pattern.split("/");
            String[] got = path.replaceAll("/+$", "").split("/", -1);
            if (want.length != got.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < want.length; i++) {
                if (want[i].startsWith("{")) found.put(want[i].substring(1, want[i].length() - 1), decode(got[i]));
                else if (!want[i].equals(got[i])) return false;
            }
            params.putAll(found);
            return true;
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        int intQuery(String name, int fallback) {
            String v = query.get(name);
            if (v == null || v.isBlank()) return fallback;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new HttpError(400, "invalid_request", name + " is not a number");
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                if (!e.isJsonObject()) throw new HttpError(400, "json_error", "Body is not a JSON object");
                return e.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw new HttpError(400, "json_error", "Malformed JSON body");
            }
        }

        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>();
            parseForm(text(), out);
            return out;
        }
    }

    static void parseForm(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** One response. */
    static final class Res {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(int status, Object body) {
            String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
            return new Res(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Res ok(Object body) {
            return json(200, body);
        }

        static Res empty(int status) {
            return new Res(status, "text/plain", null);
        }

        /** The {"data": ..., "status": "success"} envelope of the cricket and account APIs. */
        static Res data(Object data) {
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("data", data);
            env.put("status", "success");
            return json(200, env);
        }

        Res header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** An error answer: status code and a body {"status":"error","error":code,"error_description":text,"message":text}. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;

        HttpError(int status, String code, String text) {
            super(code + ": " + text);
            this.status = status;
            this.body = body(code, text);
        }

        static JsonObject body(String code, String text) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "error");
            o.addProperty("error", code);
            o.addProperty("error_description", text);
            o.addProperty("message", text);
            return o;
        }
    }

    static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) array.getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
