/*
 * Runs the push connection over a raw socket managed by SocketTool, with ConnectionThread doing
 * the connect and NetworkReceiver and NetworkSender threads moving data. Listener callbacks may
 * arrive on worker threads, so each one is packed into a Bundle message and handled by the
 * handler. Once a connection succeeds both data threads start; a failed connect retries after 5 s.
 * A false heartbeat result or any error triggers a full stop and start, and received bytes are
 * rebroadcast unparsed within the app. onDestroy stops everything and starts the service again
 * with the same host.
 */
package com.solroro.libs.push;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solroro.core.utils.FLog;
import com.solroro.libs.push.data.DataPackage;
import com.solroro.libs.push.notifycation.NotifyManager;
import com.solroro.libs.push.thread.ConnectionThread;
import com.solroro.libs.push.thread.NetworkReceiver;
import com.solroro.libs.push.thread.NetworkSender;

public class PushService1 extends Service implements IPushListener {
    private String address;
    private int port;
    /**
     * Action of the in-package broadcast that carries raw push bytes under the extra "PushData".
     */
    public static final String SDIS_PUSH_MESSAGE_ACTION = "com.hk.melritra.fpc_push_message_action";

    /**
     * Shared with the connection and data threads; it is null between stopPush and the next
     * startPush.
     */
    SocketTool socketTool;


    // 数据收发线程
    private NetworkSender networkSender;
    private NetworkReceiver networkReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        FLog.e("-----------------------------PushService onCreate");
        // The device id is set on the shared context once per service creation, before any
        // connection is made.
        loadConfig();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(100, NotifyManager.getInstance().getBaseBuilder().build());
        FLog.e("---------尝试启动推送服务intent:" + intent);
        if (intent != null) {
            boolean changeHost = intent.getBooleanExtra("changeHost", false);
            // The host is read only on a host change or when none is stored yet, so repeated plain
            // starts do not open another connection.
            if (changeHost || TextUtils.isEmpty(address)) {
                address = intent.getStringExtra("address");
                port = intent.getIntExtra("port", 0);
                // Example: extra port 3 becomes 50003; a missing or zero port stays 0.
                if (port > 0) {
                    port = 50000 + port;
                }
                FLog.e("---------onStartCommand  changeHost:" + changeHost + "  address:" + address + "   port:" + port);
                if (changeHost) {
                    if (socketTool != null) {
                        socketTool.disconnect();
                        socketTool = null;
                    }
                } else {
                    startPush();
                }
            }
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    private void loadConfig() {
        SDISRuntimeContext.getInstance().sDeviceID = SDISRuntimeContext.getDeviceUniqueID(this) + "com.hk.melritra";
    }

    private void restartPush() {
        stopPush();
        startPush();
    }

    private void startPush() {
        FLog.i("-----------------------------启动推送");
        // Reused when it already exists; after stopPush it is null, so a new one is created.
        if (socketTool == null) {
            socketTool = new SocketTool();
        }
        socketTool.setHost(address, port);

        // 启动长连接服务
        new ConnectionThread(this, socketTool).start();
    }

    private void stopPush() {
        FLog.w("-----------------------------停止推送");
        // Each part is nulled after stopping, so the next successful connect creates fresh
        // threads.
        if (networkSender != null) {
            networkSender.quit();
            networkSender = null;
        }

        if (networkReceiver != null) {
            networkReceiver.setStop();
            networkReceiver = null;
        }

        if (socketTool != null) {
            socketTool.disconnect();
            socketTool = null;
        }
    }


    @Override
    public void onServerConnected(boolean result) {
        FLog.w("推送建立长连接完成:" + result + Thread.currentThread());
        // Logs the calling thread; the result is passed in a Bundle so serverConnectedInner runs
        // on the handler thread.
        Message msg = handler.obtainMessage(MSG_CONNECTED);
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    private void serverConnectedInner(boolean result) {
        // 开启数据接收线程
        if (result) {
            // Both data threads share socketTool and start only after a successful connect.
            networkReceiver = new NetworkReceiver(socketTool, this);
            networkReceiver.start();

            // 开启数据发送线程
            networkSender = new NetworkSender(socketTool, this);
            networkSender.start();
        } else {
            FLog.w("连接服务器失败，等5s后重试");
            Message msg = handler.obtainMessage(MSG_RE_CONNECTED);
            // The retry calls startPush directly because nothing is running yet that would need
            // stopping.
            handler.sendMessageDelayed(msg, 5000);
        }
    }

    @Override
    public void onPushRegisted() {
    }

    @Override
    public void onHeartbeat() {
        FLog.w("触发心跳bom ");
    }


    @Override
    public void onHeartbeatResult(boolean result) {
        Message msg = handler.obtainMessage(MSG_HEART);
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    private void onHeartbeatResultInner(boolean result) {
        FLog.w("收到心跳反馈onHeartbeatResultInner：  " + result);
        // A true result is only logged; a false one tears down and rebuilds the whole connection.
        if (!result) {
            restartPush();
        }
    }

    @Override
    public void onPushData(byte[] pByte, DataPackage stBag) {
        // Only the raw bytes are forwarded; stBag is not put into the message.
        Message msg = handler.obtainMessage(MSG_PUSHMSG);
        Bundle bundle = new Bundle();
        bundle.putByteArray("PushData", pByte);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    private void handlePushData(byte[] pBpyte) {
        Intent intent = new Intent();
        intent.setAction(SDIS_PUSH_MESSAGE_ACTION);
        intent.setPackage(getPackageName());//8.0以上隐式广播只送达指定包
        intent.putExtra("PushData", pBpyte);
        sendBroadcast(intent);
    }

    @Override
    public void onError(int type, String description) {
        FLog.w("推送发生错误:" + type + " " + description + Thread.currentThread());
        Message msg = handler.obtainMessage(MSG_ERROR);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("description", description);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    private void onErrorInner(int type, String description) {
        // Every error leads to the same full restart, whatever its type or description.
        restartPush();
    }


    /**
     * Message codes must stay distinct, because handleMessage routes only on msg.what.
     */
    static final int MSG_CONNECTED = 1;
    static final int MSG_RE_CONNECTED = 2;
    static final int MSG_PUSHMSG = 3;
    private static final int MSG_HEART = 8;
    private static final int MSG_ERROR = 10;

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONNECTED: {
                    boolean result = msg.getData().getBoolean("result");
                    serverConnectedInner(result);
                }
                break;

                case MSG_HEART: {
                    boolean result = msg.getData().getBoolean("result");
                    onHeartbeatResultInner(result);
                }
                break;

                case MSG_PUSHMSG: {
                    byte[] pBpyte = msg.getData().getByteArray("PushData");
                    handlePushData(pBpyte);
                }
                break;

                case MSG_ERROR: {
                    String description = msg.getData().getString("description", "");
                    int type = msg.getData().getInt("type", 0);
                    onErrorInner(type, description);
                }
                break;

                case MSG_RE_CONNECTED:
                    startPush();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroy() {
        FLog.e("-------------------推送服务死掉了");
        stopPush();
        super.onDestroy();
        // Restarts the service; from Android 8.0 a service started from the background must use
        // startForegroundService, and onStartCommand calls startForeground to match.
        Intent intent = new Intent(this, PushService1.class);
        intent.putExtra("address", address);
        // onStartCommand adds 50000 to the port it is given
        intent.putExtra("port", port > 0 ? port - 50000 : port);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
