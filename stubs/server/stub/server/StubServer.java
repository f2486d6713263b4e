package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's server (its DataExchange interfaces, REST API, upload and file
 * download), on this machine only (127.0.0.1). It answers from the editable data file
 * stubs/server/data.json and from what the app writes (StubData); nothing is a fixed reply.
 * <p>
 * Wire format, the same as com.solroro.libs.net.NetworkManager's (UTF-8):
 * <ul>
 * <li>{@code POST /<interface name>}, body
 * {@code {"Head":{"DEXType":1|2,"DataObjects":"<interface name>"},"Para":{"<Name>":"<value>",...}}};
 * answer {@code {"Head":{...},"Summary":{"StatusCode":100,"Message":"..."},"DataSource":{"Tables":[{"Datas":[{row},...]},...]}}}.
 * StatusCode 100 is success, 500 a refused request, 404 an unknown interface.</li>
 * <li>{@code GET /<REST path>?<name>=<value>&...}; answer {@code {"code":200,"message":"...","data":...}}.</li>
 * <li>{@code POST /WebApi/Upload/Post?SerialKey=<key>[&OperUrl=<folder>]}, multipart/form-data, one
 * part per file whose filename is URL-encoded; answer
 * {@code {"uploadfiles":[{"Name":"...","Url":"WebApi/Files/<key>/<name>","Length":n},...]}}.</li>
 * <li>{@code GET /<file path>}: the file itself (the app's package, uploaded files).</li>
 * <li>{@code GET /ws?clientId=...} with a WebSocket upgrade: the push channel (PushServer).</li>
 * </ul>
 * Interfaces, REST paths and file paths are registered by the *Interfaces classes (see
 * {@link #registerAll}); a new endpoint is one handler added there.
 */
public class StubServer {

    /** Serves a file under a path prefix: the rest of the path in, the file out (null: 404). */
    public interface FileHandler {
        File find(String rest, Map<String, String> query, StubData data) throws Exception;
    }

    private static final String UPLOAD_PATH = "WebApi/Upload/Post";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final StubData data;
    private final HttpServer http;
    private final PushServer push;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Fpc.Handler> interfaces = new HashMap<>();
    private final Map<String, Rest.Handler> restPaths = new HashMap<>();
    private final Map<String, FileHandler> files = new LinkedHashMap<>();
    /** The Host header of the request the current thread is answering. */
    private static final ThreadLocal<String> REQUEST_HOST = new ThreadLocal<>();

    private StubServer(StubData data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(executor);
        // 对外只有一个端口：/ws 的 WebSocket 给推送，其余给 http
        push = new PushServer(data, port, http.getAddress().getPort());
        registerAll();
    }

    /** Every endpoint group; a later one adds its line here. */
    private void registerAll() throws IOException {
        LoginInterfaces.register(this);
        AppInterfaces.register(this);
        NewsInterfaces.register(this);
        SettingInterfaces.register(this);
        HomeInterfaces.register(this);
        ElectricInterfaces.register(this);
        AlarmInterfaces.register(this);
        ContractInterfaces.register(this);
        LogInterfaces.register(this);
        addFiles("WebApi/Files/", this::uploadedFile);
    }

    /** Starts on 127.0.0.1 and port (0 = a free one) with the data file stubs/server/data.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, new File("stubs/server/data.json"));
    }

    public static StubServer start(int port, File dataFile) throws IOException {
        StubServer server = new StubServer(StubData.load(dataFile), port);
        server.http.start();
        try {
            server.push.open();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return server;
    }

    public int getPort() {
        return push.frontPort();
    }

    public StubData data() {
        return data;
    }

    public void stop() {
        try {
            push.close();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * "http://&lt;host&gt;/" for the request the calling handler answers, the host taken from its
     * Host header (127.0.0.1 and this server's port without one), so an address handed out reaches
     * this server the way the app did.
     */
    public static String requestBaseUrl() {
        return "http://" + REQUEST_HOST.get() + "/";
    }

    /**
     * A path on this server (a stored file's Url) as a full address on the request's host (see
     * requestBaseUrl); empty and full addresses stay as they are.
     */
    static String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return requestBaseUrl() + path.replaceFirst("^/+", "");
    }

    public void addInterface(String name, Fpc.Handler handler) {
        interfaces.put(name, handler);
    }

    /** A REST path, written without a leading "/". */
    public void addRest(String path, Rest.Handler handler) {
        restPaths.put(path, handler);
    }

    public void addFiles(String prefix, FileHandler handler) {
        files.put(prefix, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        REQUEST_HOST.set(host != null && !host.isEmpty() ? host : "127.0.0.1:" + getPort());
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                if (UPLOAD_PATH.equals(path)) {
                    upload(exchange, query);
                } else {
                    dex(exchange, path);
                }
            } else {
                for (Map.Entry<String, FileHandler> f : files.entrySet()) {
                    if (path.startsWith(f.getKey())) {
                        sendFile(exchange, f.getValue().find(path.substring(f.getKey().length()), query, data));
                        return;
                    }
                }
                rest(exchange, path, query);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            REQUEST_HOST.remove();
            exchange.close();
        }
    }

    private void dex(HttpExchange exchange, String name) throws IOException {
        JsonObject request = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
        int dexType = request.getAsJsonObject("Head").get("DEXType").getAsInt();
        Map<String, String> para = new LinkedHashMap<>();
        JsonObject paraJson = request.getAsJsonObject("Para");
        if (paraJson != null) {
            for (Map.Entry<String, JsonElement> p : paraJson.entrySet()) {
                para.put(p.getKey(), p.getValue().isJsonNull() ? null : p.getValue().getAsString());
            }
        }
        Fpc.Handler handler = interfaces.get(name);
        Fpc answer;
        if (handler == null) {
            answer = Fpc.fail(Fpc.UNKNOWN, "接口不存在：" + name);
        } else {
            try {
                answer = handler.handle(para, data);
            } catch (Exception e) {
                e.printStackTrace();
                answer = Fpc.fail("服务器处理失败：" + e);
            }
        }
        JsonObject json = answer.toJson(gson, name, dexType);
        log(exchange, name + " " + para + " -> " + json.getAsJsonObject("Summary"));
        sendJson(exchange, 200, json);
    }

    private void rest(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        Rest.Handler handler = restPaths.get(path);
        JsonObject json = new JsonObject();
        int status = 200;
        if (handler == null) {
            status = 404;
            json.addProperty("code", 404);
            json.addProperty("message", "路径不存在：" + path);
        } else {
            try {
                JsonElement result = gson.toJsonTree(handler.handle(query, data));
                json.addProperty("code", Rest.SUCCESS);
                json.addProperty("message", "成功");
                json.add("data", result);
            } catch (Rest.Failure f) {
                json.addProperty("code", f.code);
                json.addProperty("message", f.getMessage());
            }
        }
        log(exchange, path + " " + query + " -> " + json.get("code"));
        sendJson(exchange, status, json);
    }

    // 附件上传：按 SerialKey 保存，答复 uploadfiles
    private void upload(HttpExchange exchange, Map<String, String> query) throws IOException {
        String serialKey = query.get("SerialKey");
        if (serialKey == null || serialKey.isEmpty()) {
            send(exchange, 400, "text/plain; charset=utf-8", "SerialKey 为空".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String folder = query.getOrDefault("OperUrl", "Upload").replaceAll("[^A-Za-z0-9_-]", "_");
        File dir = new File(data.uploadDir(), folder + File.separator + serialKey.replaceAll("[^A-Za-z0-9_-]", "_"));
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = readAll(in);
        }
        JsonArray answer = new JsonArray();
        for (Multipart.Part part : Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"), body)) {
            if (part.filename == null) {
                continue;
            }
            String name = new File(URLDecoder.decode(part.filename, "UTF-8")).getName();
            dir.mkdirs();
            File stored = new File(dir, (data.uploads(serialKey).size() + 1) + "-" + name);
            Files.write(stored.toPath(), part.content);
            JsonObject file = new JsonObject();
            file.addProperty("Name", name);
            file.addProperty("Url", "WebApi/Files/" + serialKey + "/"
                    + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
            file.addProperty("Length", part.content.length);
            answer.add(file);
            JsonObject kept = file.deepCopy();
            kept.addProperty("Path", stored.getAbsolutePath());
            kept.addProperty("OperUrl", folder);
            data.addUpload(serialKey, kept);
        }
        JsonObject json = new JsonObject();
        json.add("uploadfiles", answer);
        log(exchange, UPLOAD_PATH + " " + serialKey + " -> " + answer.size() + " file(s)");
        sendJson(exchange, 200, json);
    }

    // 已上传的文件：WebApi/Files/<SerialKey>/<Name>
    private File uploadedFile(String rest, Map<String, String> query, StubData data) {
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return null;
        }
        for (JsonObject file : data.uploads(rest.substring(0, slash))) {
            if (rest.substring(slash + 1).equals(StubData.text(file, "Name"))) {
                return new File(StubData.text(file, "Path"));
            }
        }
        return null;
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        if (file == null || !file.isFile()) {
            log(exchange, "file not found");
            send(exchange, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        log(exchange, file.getName() + " " + file.length() + " bytes");
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream"
                : type.startsWith("text/") ? type + "; charset=utf-8" : type);
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static void log(HttpExchange exchange, String text) {
        System.out.println("[stub-server] " + exchange.getRequestMethod() + " " + text);
    }

    /**
     * Runs the server alone: {@code StubServer [port] [data file]}, port 8001 and
     * stubs/server/data.json by default. Stops on Ctrl-C.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8001;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer server = start(port, dataFile);
        System.out.println("[stub-server] listening on 127.0.0.1:" + server.getPort() + ", data " + dataFile);
    }
}
