/*
 * Stand-in for the box app's API server, which can't be had. An HTTP server on 127.0.0.1 (free port)
 * that answers the app's endpoints with JSON computed from each request and the small data set that
 * each endpoint group keeps. start() sets the system property app.server to its base URL, which the
 * app's API client (BTApp.getHttpServer) uses for its placeholder hosts.
 */
package server.app;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class AppServer {

    /** One area's endpoints: registers its paths and keeps its own data. */
    public interface Endpoints {
        void register(AppServer server);
    }

    /** The endpoint groups, one line each (each group in its own file beside this one). */
    private static final Endpoints[] ENDPOINTS = {
            new StartEndpoints(),
            new DetailEndpoints(),
            new HomeEndpoints(),
            new EmojiEndpoints(),
            new SdkEndpoints(),
            new ChatEndpoints(),
            new RestEndpoints(),
            new EntriesEndpoints(),
    };

    /** Computes the answer (any object, sent as JSON) of one request. */
    public interface Handler {
        Object answer(Call call) throws Exception;
    }

    /** One request: its path (without the leading '/'), query and JSON or form body (or raw multipart body). */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        private final String contentType;
        private final byte[] raw;

        Call(String method, String path, Map<String, String> query, JsonObject body, String contentType, byte[] raw) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
            this.raw = raw;
        }

        /** The contents of the file parts of a multipart body, in order. */
        public List<byte[]> files() {
            List<byte[]> files = new ArrayList<>();
            int at = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (at < 0) {
                return files;
            }
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + contentType.substring(at + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head >= 0 && part.substring(0, head).contains("filename=")) {
                    files.add(part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            return files;
        }

        /** A parameter from the body, else from the query; null when absent. */
        public String param(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return query.get(name);
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server with every endpoint group and points app.server at it. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer();
        for (Endpoints endpoints : ENDPOINTS) {
            endpoints.register(server);
        }
        server.http.start();
        System.setProperty("app.server", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Sets (or replaces) the handler of a path such as "user/init". */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public void stop() {
        http.stop(0);
    }

    /** The common answer shape of the app's server. */
    public static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Handler handler = handlers.get(path);
        int status = 200;
        Object result;
        if (handler == null) {
            status = 404;
            result = answer(404, "no such endpoint: " + path, null);
        } else {
            try {
                byte[] raw = exchange.getRequestBody().readAllBytes();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                boolean multipart = type != null && type.startsWith("multipart/");
                result = handler.answer(new Call(exchange.getRequestMethod(), path, parseForm(exchange.getRequestURI().getRawQuery()),
                        multipart ? new JsonObject() : parseBody(new String(raw, StandardCharsets.UTF_8)), type, raw));
            } catch (Exception e) {
                status = 500;
                result = answer(500, String.valueOf(e), null);
            }
        }
        byte[] bytes = (result instanceof byte[]) ? (byte[]) result : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject parseBody(String text) {
        String trimmed = text.trim();
        if (trimmed.startsWith("{")) {
            return JsonParser.parseString(trimmed).getAsJsonObject();
        }
        JsonObject body = new JsonObject();
        parseForm(trimmed).forEach(body::addProperty);
        return body;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
