/*
 * Stand-in for the applet store server (the mini-program platform's runtime API), which can't be
 * had. An HTTP server on 127.0.0.1 (free port) holding one small applet and one base library; it
 * answers applet info by id or QR code, the latest base library, the packages (zips, the applet's
 * protected with the password its format derives from the app id) and refuses every licence
 * request. start() sets the system property applet.server to its base URL.
 */
package server.applet;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppletStoreServer {

    public static final String APP_ID = "fin_demo_applet";
    public static final String CODE_ID = "demo-code";
    public static final String FRAMEWORK_VERSION = "2.1.0";

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> applets = new LinkedHashMap<>();
    /** The store paths asked for, in order ("GET runtime/..."). */
    public final List<String> requests = new ArrayList<>();

    private AppletStoreServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        files.put("framework/" + FRAMEWORK_VERSION + ".zip", zip("framework", null,
                "css/index.css", "script/service.js", "script/view.js", "script/service.html"));
        files.put("applet/" + APP_ID + ".zip", zip("applet", md5("miniprogram" + APP_ID),
                "app-config.json", "service.html", "app-service.js", "pages/index.html", "pages/detail.html",
                "pages/mine.html"));
        applets.put(APP_ID, applet(APP_ID, CODE_ID, "Demo Applet", "1.0.0", 1));
    }

    public static AppletStoreServer start() throws IOException {
        AppletStoreServer server = new AppletStoreServer();
        server.http.start();
        System.setProperty("applet.server", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The text a QR code of the held applet carries. */
    public String qrCode() {
        return url() + "/mop/applet?codeId=" + CODE_ID + "&sign=" + md5(CODE_ID) + "&type=release";
    }

    public void stop() {
        http.stop(0);
    }

    private Map<String, Object> applet(String appId, String codeId, String name, String version, int sequence) {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("name", appId + ".zip");
        source.put("url", url() + "/files/applet/" + appId + ".zip");
        source.put("fileMd5", md5Hex(files.get("applet/" + appId + ".zip")));
        source.put("basicPackVer", FRAMEWORK_VERSION);
        Map<String, Object> custom = new LinkedHashMap<>();
        custom.put("detailDescription", "An applet held by the store stand-in");
        custom.put("versionDescription", "first release");
        custom.put("sourceFile", List.of(source));
        String appServer = System.getProperty("app.server");
        if (appServer != null) {
            // The applet may reach the app's server: its requests, transfers and pages.
            List<String> domains = List.of(appServer);
            custom.put("appRuntimeDomain", Map.of(
                    "service", Map.of("request", domains, "download", domains, "upload", domains, "socket", domains),
                    "business", Map.of("domains", domains)));
        }
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("appId", appId);
        app.put("codeId", codeId);
        app.put("name", name);
        app.put("version", version);
        app.put("sequence", sequence);
        app.put("developerId", "dev-1");
        app.put("developerStatus", 1);
        app.put("groupId", "group-1");
        app.put("groupName", "Stand-in group");
        app.put("logo", url() + "/files/logo.png");
        app.put("coreDescription", "Demo applet");
        app.put("inGrayRelease", false);
        app.put("privacySettingType", 0);
        app.put("projectType", 0);
        app.put("customData", custom);
        return app;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestMethod() + " " + path);
        int status = 200;
        Object result;
        if (path.startsWith("files/")) {
            byte[] file = files.get(path.substring("files/".length()));
            if (file == null) {
                send(exchange, 404, error("FS_FILE_NOT_FOUND", "no such file: " + path));
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/zip");
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
            }
            return;
        }
        String route = path.replaceFirst("^api/v[12]/mop/", "");
        if (route.equals("runtime/gray-release/app") || route.startsWith("runtime/app/")) {
            String appId = route.startsWith("runtime/app/") ? route.split("/")[2]
                    : JsonParser.parseString(body).getAsJsonObject().get("appId").getAsString();
            result = appletAnswer(applets.get(appId), "applet " + appId + " not found");
        } else if (route.equals("runtime/build/app-info")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            String codeId = req.get("codeId").getAsString();
            Map<String, Object> found = null;
            for (Map<String, Object> app : applets.values()) {
                if (codeId.equals(app.get("codeId"))) found = app;
            }
            result = appletAnswer(found, "no applet for code " + codeId);
        } else if (route.equals("runtime/latest-basic-pack")) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("version", FRAMEWORK_VERSION);
            info.put("downUrl", url() + "/files/framework/" + FRAMEWORK_VERSION + ".zip");
            info.put("downMd5", md5Hex(files.get("framework/" + FRAMEWORK_VERSION + ".zip")));
            info.put("sdkVer", exchange.getRequestURI().getQuery());
            result = data(info);
        } else if (route.equals("runtime/control/config-info")) {
            result = error("FS_LICENSE_REFUSED", "licence refused");
        } else {
            result = error("FS_NOT_FOUND", "no such endpoint: " + route);
        }
        if (result instanceof ErrorAnswer) {
            status = ((ErrorAnswer) result).status;
            result = ((ErrorAnswer) result).body;
        }
        send(exchange, status, result);
    }

    private Object appletAnswer(Map<String, Object> app, String missing) {
        return app == null ? new ErrorAnswer(404, errorBody("FS_APP_NOT_FOUND", missing)) : data(app);
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", data);
        answer.put("hashcode", md5(GSON.toJson(data)));
        return answer;
    }

    private static Object error(String code, String message) {
        return new ErrorAnswer(code.equals("FS_LICENSE_REFUSED") ? 403 : 404, errorBody(code, message));
    }

    private static Map<String, Object> errorBody(String code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", code);
        answer.put("error", message);
        return answer;
    }

    private static final class ErrorAnswer {
        final int status;
        final Object body;

        ErrorAnswer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static void send(HttpExchange exchange, int status, Object result) throws IOException {
        if (result instanceof ErrorAnswer) {
            status = ((ErrorAnswer) result).status;
            result = ((ErrorAnswer) result).body;
        }
        byte[] bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Packs the held files of a folder into a zip, password-protected when given. */
    private static byte[] zip(String folder, String password, String... names) throws IOException {
        File dir = Files.createTempDirectory("applet-store").toFile();
        File zipFile = new File(dir, folder + ".zip");
        ZipFile zip = password == null ? new ZipFile(zipFile) : new ZipFile(zipFile, password.toCharArray());
        for (String name : names) {
            ZipParameters parameters = new ZipParameters();
            parameters.setFileNameInZip(name);
            if (password != null) {
                parameters.setEncryptFiles(true);
                parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
            }
            String text = AppletStoreFiles.FILES.get(folder + "/" + name);
            if (text == null) throw new IOException("missing " + folder + "/" + name);
            zip.addStream(new java.io.ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), parameters);
        }
        byte[] bytes = Files.readAllBytes(zipFile.toPath());
        zipFile.delete();
        dir.delete();
        return bytes;
    }

    private static String md5(String text) {
        return md5Hex(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
