package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's WebSocket push server (its client is com.solroro.libs.push.PushService),
 * at {@code /ws} on the stand-in's one port: the port takes every connection and hands one whose
 * first line is {@code GET /ws} to the push socket, every other to the HTTP server (StubServer).
 * The socket work is Java-WebSocket's; what is pushed comes from the data file's "pushMessages".
 * <p>
 * Protocol, as PushService speaks it (text frames, JSON):
 * <ul>
 * <li>the client connects to {@code ws://<host>:<port>/ws?clientId=<user>*<product>*<device>};</li>
 * <li>it sends {@code {"msg":"ping","from":"<clientId>","to":"server","type":0,"timestamp":<ms>}}
 * every 20 s; the answer is {@code {"type":0,"msg":"pong",...}};</li>
 * <li>on connecting it gets each message of "pushMessages" whose UserAccount is its user or
 * "PushSystem" (once per clientId):
 * {@code {"type":1,"from":"server","to":"<clientId>","timestamp":"<ms>","msg":{<MessageInfo fields>}}};</li>
 * <li>when a user connects from another device, the user's earlier client gets a kick,
 * {@code {"type":-1,"from":"server","to":"<its clientId>","msg":"<warning>"}}. A client with no
 * user logged in ("SystemUser") is never kicked.</li>
 * </ul>
 */
public class PushServer extends WebSocketServer {

    private final StubData data;
    private final int httpPort;
    private final ServerSocket front;
    private final ExecutorService pipes = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-push");
        t.setDaemon(true);
        return t;
    });
    private final CountDownLatch started = new CountDownLatch(1);
    /** clientId|PushMessageId of every message sent. */
    private final Set<String> delivered = ConcurrentHashMap.newKeySet();

    PushServer(StubData data, int port, int httpPort) throws IOException {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.data = data;
        this.httpPort = httpPort;
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        setReuseAddr(true);
    }

    /** The one port the app reaches (HTTP and /ws). */
    int frontPort() {
        return front.getLocalPort();
    }

    void open() throws InterruptedException {
        start();
        started.await();
        pipes.execute(this::accept);
    }

    void close() throws IOException, InterruptedException {
        front.close();
        stop(100);
        pipes.shutdownNow();
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pipes.execute(() -> route(client));
            } catch (IOException e) {
                // 端口已关闭
            }
        }
    }

    // 按连接的第一行分流：GET /ws 给推送，其余给 HTTP 服务；之后两头原样转发
    private void route(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1 && b != '\n'; ) {
                head.write(b);
            }
            head.write('\n');
            boolean ws = head.toString("ISO-8859-1").startsWith("GET /ws");
            try (Socket backend = new Socket(InetAddress.getLoopbackAddress(), ws ? getPort() : httpPort)) {
                backend.getOutputStream().write(head.toByteArray());
                pipes.execute(() -> copy(in, backend));
                copy(backend.getInputStream(), c);
            }
        } catch (IOException e) {
            // 连接已断开
        }
    }

    private static void copy(InputStream in, Socket to) {
        try {
            in.transferTo(to.getOutputStream());
        } catch (IOException e) {
            // 一端断开
        } finally {
            try {
                to.close();
            } catch (IOException e) {
                // 已关闭
            }
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String clientId = "";
        String query = handshake.getResourceDescriptor().replaceFirst("^[^?]*\\??", "");
        for (String pair : query.split("&")) {
            if (pair.startsWith("clientId=")) {
                clientId = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
            }
        }
        String[] parts = clientId.split("\\*");
        log("connect " + clientId);
        if (parts.length != 3) {
            conn.close(1008, "clientId: <user>*<product>*<device>");
            return;
        }
        conn.setAttachment(parts);
        if (!"SystemUser".equals(parts[0])) {
            for (WebSocket other : getConnections()) {
                String[] o = other.getAttachment();
                if (other != conn && o != null && o[0].equals(parts[0]) && !o[2].equals(parts[2])) {
                    JsonObject kick = frame(-1, String.join("*", o));
                    kick.addProperty("msg", "账号" + parts[0] + "已在另一台设备（" + parts[2] + "）上登录，本机推送已停止");
                    send(other, kick);
                }
            }
        }
        for (JsonObject message : data.array("pushMessages")) {
            String user = StubData.text(message, "UserAccount");
            if ((parts[0].equals(user) || "PushSystem".equals(user))
                    && delivered.add(clientId + "|" + StubData.text(message, "PushMessageId"))) {
                JsonObject push = frame(1, clientId);
                push.add("msg", message);
                send(conn, push);
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String[] parts = conn.getAttachment();
        log("message " + text);
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        if (parts != null && json.has("type") && json.get("type").getAsInt() == 0) {
            JsonObject pong = frame(0, String.join("*", parts));
            pong.addProperty("msg", "pong");
            send(conn, pong);
        }
    }

    private static JsonObject frame(int type, String to) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("from", "server");
        json.addProperty("to", to);
        json.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        return json;
    }

    private static void send(WebSocket conn, JsonObject json) {
        log("send " + json);
        conn.send(json.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String[] parts = conn.getAttachment();
        log("close " + (parts == null ? "" : String.join("*", parts)) + " " + code + " " + reason);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        log("error " + ex);
        started.countDown();
    }

    private static void log(String text) {
        System.out.println("[stub-push] " + text);
    }
}
