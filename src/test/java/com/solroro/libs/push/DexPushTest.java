/*
 * Plays the push server on a loopback socket against SocketTool, NetworkSender and
 * NetworkReceiver, checking the framed, encoded packages in each direction and the listener events
 * they raise. Other tests feed an encoded package to PushMsgReceiver1 and check the stored
 * messages and the notification. They also check that PushService1 broadcasts to this package and
 * is restarted with its port after onDestroy, and that a package with an empty attachment fails to
 * decode. The listener pushes its events onto a blocking queue that the socket test polls from the
 * test thread.
 */
package com.solroro.libs.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solroro.core.utils.FpcFiles;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.push.data.Attachment;
import com.solroro.libs.push.data.DataManager;
import com.solroro.libs.push.data.DataPackage;
import com.solroro.libs.push.data.DataTable;
import com.solroro.libs.push.definition.DEXDataFormat;
import com.solroro.libs.push.definition.DEXEncode;
import com.solroro.libs.push.definition.NetworkProtocolHead;
import com.solroro.libs.push.thread.NetworkReceiver;
import com.solroro.libs.push.thread.NetworkSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The TCP "DEX" channel of PushService1 (which the app does not start): its frames and gzip'd
 * XML on a socket, the test playing the push server, and PushMsgReceiver1's handling of the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DexPushTest {

    /**
     * Thread-safe, since the listener is called from the sender and receiver threads.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final IPushListener listener = new IPushListener() {
        public void onPushRegisted() {
            events.add("registered");
        }

        public void onHeartbeat() {
        }

        public void onHeartbeatResult(boolean result) {
            events.add("heartbeat " + result);
        }

        public void onServerConnected(boolean result) {
        }

        public void onPushData(byte[] data, DataPackage dp) {
            // Records the object name, the first row sorted by key for a stable string, and the
            // first attachment's title.
            events.add(dp.head.objects + " " + new TreeMap<>(dp.tables.get(0).value.get(0)) + " " + dp.attachments.get(0).title);
        }

        public void onError(int code, String msg) {
            events.add("error " + code);
        }
    };

    /**
     * Builds a package whose one table holds the given rows; with no rows, the table is left out.
     */
    private static DataPackage pkg(String objects, Map<String, String>... rows) {
        DataPackage dp = new DataPackage();
        dp.setHead("9", objects);
        DataTable table = new DataTable();
        table.setName("Msg");
        table.setKey("PushMessageId");
        for (Map<String, String> row : rows) {
            table.addValueItem(new HashMap<>(row));
        }
        if (rows.length > 0) {
            dp.addTable(table);
        }
        return dp;
    }

    /**
     * Reads one frame: a 16-byte head with the FDEP tag, eight fixed bytes and the body length,
     * then the body, which it decodes; any mismatch fails the test.
     */
    private static DataPackage read(DataInputStream in, int type) throws Exception {
        byte[] head = new byte[16];
        in.readFully(head);
        assertEquals("FDEP", new String(head, 0, 4, StandardCharsets.US_ASCII));
        // 版本 1.0，类型，DEXML，UTF-8，结果 0，状态 0；长度小端
        assertArrayEquals(new byte[]{1, 0, (byte) type, 1, 2, 0, 0, 0}, Arrays.copyOfRange(head, 4, 12));
        // The length is little-endian, and masking with 0xff stops negative bytes from spreading
        // sign bits, so bytes 44, 1, 0, 0 give 44 + 256 = 300.
        byte[] body = new byte[(head[12] & 0xff) | (head[13] & 0xff) << 8 | (head[14] & 0xff) << 16 | (head[15] & 0xff) << 24];
        in.readFully(body);
        DataPackage dp = new DataPackage();
        assertEquals(true, DataManager.decodeData(body, dp));
        return dp;
    }

    private static void write(OutputStream out, int type, byte[] body) throws Exception {
        // Frames a body the way the server would, with the head built by the app's own
        // NetworkProtocolHead.
        NetworkProtocolHead head = new NetworkProtocolHead(DEXEncode.UTF8, DEXDataFormat.DEXML);
        head.typeDex = (byte) type;
        head.length = body.length;
        out.write(head.toByteArray(false));
        out.write(body);
    }

    @Test
    public void senderAndReceiverSpeakFramedGzipXmlWithTheServer() throws Exception {
        // The device ID becomes both the head key and the PushKey in what the sender writes.
        SDISRuntimeContext.getInstance().sDeviceID = "0123456789ABCDEFcom.hk.melritra";
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SocketTool tool = new SocketTool();
            tool.setHost("127.0.0.1", server.getLocalPort());
            // The connection completes against the listen backlog, so accept can follow it.
            tool.connectToServer();
            Socket peer = server.accept();
            // DataInputStream provides readFully, so the exact head and body sizes are read.
            DataInputStream in = new DataInputStream(peer.getInputStream());

            NetworkSender sender = new NetworkSender(tool, listener);
            sender.start();
            // Interrupts repeatedly until the thread ends; join waits at most 50 ms per round.
            while (sender.isAlive()) {
                sender.interrupt(); // 跳过两次 8 s 的等待
                sender.join(50);
            }
            // The sender writes CreatePush and then RegisterPush, both as frame type 9.
            DataPackage create = read(in, 9);
            assertEquals("CreatePush", create.head.objects);
            assertEquals(SDISRuntimeContext.getInstance().sDeviceID, create.head.key);
            assertEquals(Map.of("PushKey", SDISRuntimeContext.getInstance().sDeviceID, "InnerConect", ""), create.para);
            DataPackage register = read(in, 9);
            assertEquals("RegisterPush", register.head.objects);
            assertEquals(Map.of("PushKey", SDISRuntimeContext.getInstance().sDeviceID, "AppId", "YOUR_APP_ID"), register.para);

            new NetworkReceiver(tool, listener).start();
            OutputStream out = peer.getOutputStream();
            // A type 8 frame with an empty body gives heartbeat true.
            write(out, 8, new byte[0]);
            DataPackage registered = pkg("RegisterPush");
            // The RegisterPush reply carrying a summary gives registered.
            registered.setSummary(100, 1, "注册成功");
            write(out, 9, DataManager.encodeData(registered));
            File file = File.createTempFile("push", ".txt");
            Files.write(file.toPath(), "附件内容".getBytes(StandardCharsets.UTF_8));
            Attachment attachment = new Attachment();
            attachment.name = "notice.txt";
            attachment.title = "通知附件";
            attachment.description = "";
            attachment.serialKey = "K1";
            attachment.path = file.getPath();
            DataPackage message = pkg("ReceiveMessage", Map.of("AppId", "YOUR_PUSH_APP_ID", "Title", "停电", "Content", ""));
            message.addAttach(attachment);
            write(out, 9, DataManager.encodeData(message));
            // Sixteen bytes with the wrong tag give error 3, the fourth event.
            out.write("XXXX000000000000".getBytes(StandardCharsets.US_ASCII));

            List<String> got = new ArrayList<>();
            // Takes up to four events, waiting at most 10 s for each.
            for (String e; got.size() < 4 && (e = events.poll(10, TimeUnit.SECONDS)) != null; ) {
                got.add(e);
            }
            assertEquals(List.of("heartbeat true", "registered",
                    "ReceiveMessage {AppId=YOUR_PUSH_APP_ID, Content=, Title=停电} 通知附件", "error 3"), got);
            // The receiver saved the attachment's bytes in the cache directory under its name.
            assertEquals("附件内容", new String(Files.readAllBytes(new File(FpcFiles.getCachePath(), "notice.txt").toPath()), StandardCharsets.UTF_8));
            tool.disconnect();
            peer.close();
        }
    }

    @Test
    public void receiver1StoresThisAppsRowsWithTheirDateNormalisedAndNotifiesTheLast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SDISRuntimeContext.getInstance().sDeviceID = "D1com.hk.melritra";
        MessageInfoDao dao = GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        dao.deleteAll();
        // Of the four rows, only the first and last are stored: the login row and the other app's
        // row are left out.
        DataPackage dp = pkg("ReceiveMessage",
                Map.of("AppId", "YOUR_PUSH_APP_ID", "Title", "一", "Content", "a", "OperType", "Notify", "PublishDate", "2024/1/2 3:04:05"),
                // 登录行不入库，其后的行照常处理
                Map.of("AppId", "YOUR_PUSH_APP_ID", "Title", "登录", "Content", "", "OperType", "login", "PublishDate", "2024/06/03 10:16:00"),
                Map.of("AppId", "OTHER_APP", "Title", "别的应用", "Content", "b", "OperType", "Notify", "PublishDate", "2024/06/03 10:15:00"),
                Map.of("AppId", "YOUR_PUSH_APP_ID", "Title", "二", "Content", "{\"Datas\":[{\"Descript=\"描述\"}]}", "OperType", "Task", "PublishDate", "2024/06/03 10:15:00"));
        // The package travels as the PushData byte array on the push action intent.
        new PushMsgReceiver1().onReceive(app, new Intent(PushService.SDIS_PUSH_MESSAGE_ACTION).putExtra("PushData", DataManager.encodeData(dp)));

        Map<String, String> stored = new HashMap<>();
        for (MessageInfo m : dao.loadAll()) {
            stored.put(m.getTitle(), m.getContent() + " " + m.getPublishDate() + " " + m.getReadStatus());
        }
        // The short date 2024/1/2 3:04:05 is stored zero-padded as 2024/01/02 03:04:05, the Task
        // row keeps 描述 taken from its Content, and both rows have read status 1.
        assertEquals(Map.of("一", "a 2024/01/02 03:04:05 1", "二", "描述 2024/06/03 10:15:00 1"), stored);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // One notification only, for the last stored row.
        assertEquals(1, posted.size());
        assertEquals("二", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    /** PushService1 hands what is pushed to this app alone, and comes back after onDestroy on the port it was given. */
    @Test
    public void service1BroadcastsToThisAppAndRestartsOnTheGivenPort() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<PushService1> service = Robolectric.buildService(PushService1.class,
                new Intent().putExtra("address", "127.0.0.1").putExtra("port", 1)).create().startCommand(0, 1);
        service.get().onPushData(new byte[]{1}, null);
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The broadcast carrying the data names this app's package.
        assertEquals(app.getPackageName(), sent.get(sent.size() - 1).getPackage());
        service.destroy();
        // Destroying the service starts it again with the same port.
        assertEquals(1, shadowOf(app).getNextStartedService().getIntExtra("port", 0));
    }

    @Test
    public void anEmptyAttachmentFailsTheDecode() throws Exception {
        SDISRuntimeContext.getInstance().sDeviceID = "D1com.hk.melritra";
        // The temp file is left empty.
        File file = File.createTempFile("push", ".txt");
        Attachment attachment = new Attachment();
        attachment.name = "empty.txt";
        attachment.title = "空附件";
        attachment.description = "";
        attachment.serialKey = "K2";
        attachment.path = file.getPath();
        DataPackage message = pkg("ReceiveMessage", Map.of("AppId", "YOUR_PUSH_APP_ID", "Title", "停电", "Content", ""));
        message.addAttach(attachment);
        // 空文件编成空的 <Attachment> 元素
        assertFalse(DataManager.decodeData(DataManager.encodeData(message), new DataPackage()));
    }
}
