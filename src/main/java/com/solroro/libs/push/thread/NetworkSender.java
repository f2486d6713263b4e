/*
 * Builds push commands and writes them to the push socket. When the thread runs, it sends
 * CreatePush first and then RegisterPush, both keyed by the device ID. The public methods send a
 * heartbeat or an UnregisterPush. Every command goes through sendData: it waits 8 seconds,
 * encrypts the encoded package, and writes a type 9 header holding the encrypted length, then the
 * payload. Send failures are reported to the listener with error code 2. quit drops the socket and
 * listener, so no send method may be used after it.
 */
package com.solroro.libs.push.thread;

import com.solroro.core.utils.FLog;
import com.solroro.libs.net.error.NetError;
import com.solroro.libs.push.IPushListener;
import com.solroro.libs.push.SDISRuntimeContext;
import com.solroro.libs.push.SocketTool;
import com.solroro.libs.push.data.DataHead;
import com.solroro.libs.push.data.DataManager;
import com.solroro.libs.push.data.DataPackage;
import com.solroro.libs.push.def.PushAuthority;
import com.solroro.libs.push.definition.NetworkProtocolHead;
import com.solroro.libs.push.util.NetworkEncryptionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送相关数据发送线程
 */

public class NetworkSender extends Thread {

    /***** CLASS VARIABLES *****/
    private SocketTool socketTool;
    private IPushListener listener;
    /**
     * When non-null, its authority map supplies one user account key for each UnsubscribeAll
     * command sent by unsubscribe.
     */
    private PushAuthority pushAuthority = null; //存放的是订阅用户主键

    public NetworkSender(SocketTool socketTool, IPushListener listener) {
        this.socketTool = socketTool;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The order matters here: CreatePush is sent before RegisterPush. Each send waits 8
        // seconds first, so registration goes out no sooner than about 16 seconds after the thread
        // starts.
        initPushAuthorityAndKeepAliveInner();
        subscribe();
    }

    /**
     * 包装创建推送CreatePush指令内容，并调用sendData进行数据发送
     */
    private void initPushAuthorityAndKeepAliveInner() {
        DataPackage dp = new DataPackage();
        DataHead head = new DataHead();
        head.setType("9");
        head.setObjects("CreatePush");
        dp.setHead(head);
        HashMap<String, String> para = new HashMap<>();
        // PushKey is the device ID from the shared runtime context, and the same value is used in
        // RegisterPush.
        para.put("PushKey", SDISRuntimeContext.getInstance().sDeviceID);
        para.put("InnerConect", "");
        dp.setPara(para);
        FLog.i("发送创建推送CreatePush指令");
        sendData(DataManager.encodeData(dp));
    }

    /**
     * 向服务器发送注册推送RegisterPush指令
     */
    private void subscribe() {
        DataPackage dp = new DataPackage();
        DataHead head = new DataHead();
        head.setType("9");
        head.setObjects("RegisterPush");
        dp.setHead(head);

        HashMap<String, String> para = new HashMap<>();
        para.put("AppId", "YOUR_APP_ID");
        para.put("PushKey", SDISRuntimeContext.getInstance().sDeviceID);
        dp.setPara(para);

        FLog.i("发送注册推送服务RegisterPush指令");
        sendData(DataManager.encodeData(dp));
    }


    /**
     * Each call blocks the calling thread for 8 seconds before sending. An interrupt only logs the
     * exception and the send still goes ahead.
     */
    private void sendData(byte[] data) {
        try {
            Thread.sleep(8000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        NetworkProtocolHead head = new NetworkProtocolHead(
                SDISRuntimeContext.getInstance().protocolCharset,
                SDISRuntimeContext.getInstance().protocolFormat);
        head.typeDex = Byte.parseByte("9");
        // Encryption happens before the header length is set, because the header must carry the
        // encrypted payload size and not the encoded size.
        byte[] dstData = NetworkEncryptionUtil.getFinalSentData(data);
        if (dstData == null) {
            listener.onError(2, "发送数据失败 Dst data is empty??");
            return;
        }
        head.length = dstData.length;
        try {
            socketTool.sendData(head.toByteArray(false));
            // Connection is checked after the header is written. If it is lost, the payload is not
            // sent and error code 2 is reported.
            if (!socketTool.isConnected()) {
                listener.onError(2, "发送数据失败");
                return;
            }
            socketTool.sendData(dstData);
        } catch (NetError netError) {
            listener.onError(2, "发送数据失败");
        }
    }

    /**
     * Sends a header alone, with type 8 and length 0, which matches the bodiless heartbeat the
     * receiver expects. It does not go through sendData, so it has no 8-second delay and no
     * encryption.
     */
    public void sendHeartbeat() {
        FLog.i("发送心跳包sendHeartbeat");
        NetworkProtocolHead head = new NetworkProtocolHead(
                SDISRuntimeContext.getInstance().protocolCharset,
                SDISRuntimeContext.getInstance().protocolFormat);
        head.mainVersion = 1;
        head.subVersion = 0;
        head.typeDex = 8;
        head.format = 1;
        head.charset = 2;
        head.result = 1;
        head.status = 0;
        head.length = 0;
        try {
            socketTool.sendData(head.toHeartbeatByteArray());
            FLog.i("推送长连接还活着");
        } catch (NetError netError) {
            netError.printStackTrace();
            FLog.e("推送长连接还已死");
            // Only a failed write is reported here. A successful heartbeat is confirmed by
            // NetworkReceiver when the server's type 8 reply arrives.
            listener.onHeartbeatResult(false);
        }
    }

    public void unregisterPush() {
        DataPackage dp = new DataPackage();
        DataHead head = new DataHead();
        head.setType("9");
        head.setObjects("UnregisterPush");
        dp.setHead(head);

        HashMap<String, String> para = new HashMap<>();
        // This command sends the device ID under the AppRegId key, while the other commands use
        // PushKey.
        para.put("AppRegId", SDISRuntimeContext.getInstance().sDeviceID);
        dp.setPara(para);
        byte[] data = DataManager.encodeData(dp);
        FLog.i("发送注销推送UnregisterPush指令");
        sendData(data);
    }

    /**
     * Returns the encoded SubscribeTopic package without sending it. The account and topic strings
     * are put into the parameters as given.
     */
    private byte[] generateSubscribePackage(String strUserAccount, String strTopicIds) {
        DataPackage dp = new DataPackage();
        DataHead head = new DataHead();
        head.setType("9");
        head.setObjects("SubscribeTopic");
        dp.setHead(head);
        HashMap<String, String> para = new HashMap<>();
        FLog.i(strUserAccount + " - " + strTopicIds);
        para.put("UserAccount", strUserAccount);
        para.put("TopicIds", strTopicIds);
        dp.setPara(para);
        return DataManager.encodeData(dp);
    }

    private void unsubscribe() {
        if (pushAuthority == null) return;
        DataPackage dp;
        // Sends a separate UnsubscribeAll command for each account key, so each one incurs its own
        // 8-second wait in sendData.
        for (Map.Entry<String, ?> entry : pushAuthority.getAuthority().entrySet()) {
            dp = new DataPackage();
            DataHead head = new DataHead();
            head.setType("9");
            head.setObjects("UnsubscribeAll");
            dp.setHead(head);

            HashMap<String, String> para = new HashMap<>();
            para.put("UserAccount", entry.getKey());
            dp.setPara(para);
            sendData(DataManager.encodeData(dp));
        }
    }

    public void quit() {
        if (listener != null) {
            this.listener = null;
        }
        socketTool = null;
    }
}
