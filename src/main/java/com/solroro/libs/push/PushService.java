/*
 * Keeps one WebSocket connection open to a push server whose host and port come from SharedData,
 * with the client id built from the user, a fixed product number and the device id. onStartCommand
 * either stops the connection or rebuilds it through recontect. recontect clears pending handler
 * messages, then runs stopPush, init and startPush in that order. The handler sends a heartbeat
 * every 20 s and schedules a retry 30 s after a failed connect. Text frames are sorted by their
 * "type" field into kick-out notices, heartbeat replies and business messages, and business
 * messages are rebroadcast as a PushMessage inside this app's package.
 */
package com.solroro.libs.push;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solroro.core.config.AppConfig;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.framework.base.BaseApplication;
import com.solroro.libs.push.data.PushMessage;
import com.solroro.libs.push.notifycation.NotifyManager;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONObject;

public class PushService extends Service {
    /**
     * Action of the in-package broadcast that carries each business message under the extra
     * "pushMessage".
     */
    public static final String SDIS_PUSH_MESSAGE_ACTION = "YOUR_PUSH_APP_ID.fpc_push_message_action";
    /**
     * Static and shared by the service, handler and listener; null means no connection, which
     * makes onStartCommand reconnect and makes onFailure ignore callbacks from sockets that were
     * already replaced.
     */
    public static WebSocket socket;
    /**
     * Milliseconds between heartbeats; also used as the delay before the kick-out toast.
     */
    private final int HEART_TIME = 20000;
    /**
     * Milliseconds to wait before retrying after a failed handshake or a failure of the current
     * socket.
     */
    private final int RECON_TIME = 30000;
    private OkHttpClient client;
    private Request request;
    private boolean isStop;
    private static final int MSG_HEART = 1;
    private static final int MSG_RECON = 2;
    private static final int MSG_LOGOUT = 3;
    /**
     * Becomes true on a 101 handshake or a successful heartbeat send, and false when a send fails
     * or stopPush runs.
     */
    public boolean conState;
    private String heartPackage;
    private FpcWebSocketListner fpcWebSocketListner;
    private static final String SEPARAT = "*";
    private String service_url;
    /**
     * Client id used in the connection URL when the start intent carries no userID.
     */
    public static final String SYSTEMUSER = "SystemUser";


    @Override
    public void onCreate() {
        super.onCreate();
        FLog.e("-----------------------------PushService onCreate");
    }

    private String userID;
    private String user;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A failure here is only printed, so the connection logic below still runs.
        try {
            //通知栏
            startForeground(100, NotifyManager.getInstance().getBaseBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        FLog.e("---------onStartCommand");

        // All flags stay false when the intent is null, so a restart without an intent only
        // reconnects if socket is null.
        boolean cancel = false;
        boolean changeHost = false;
        boolean changeUser = false;
        if (intent != null) {
            cancel = intent.getBooleanExtra("cancel", false);
            changeHost = intent.getBooleanExtra("changeHost", false);
            changeUser = intent.getBooleanExtra("changeUser", false);
            // Overwritten on every start that has an intent; a missing extra gives null, which
            // init replaces with SYSTEMUSER.
            userID = intent.getStringExtra("userID");
            FLog.e("---------onStartCommand:切换服务器 " + changeHost + "    切换用户登录  " + changeUser + "     退出：" + cancel);
        }

        // cancel takes priority over the change flags; a start with a live socket and no flag
        // leaves the existing connection alone.
        if (cancel) {
            stopPush();
        } else if (socket == null || changeHost || changeUser) {
            recontect();//立即重连一次
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    //数据初始化
    private void init() {
        FLog.i("初始化推送信息init()" + SharedData.getInstance().getUser());
        if (TextUtils.isEmpty(userID)) {
            userID = SYSTEMUSER;
        }
        //格式：用户id*product*deviceID
        user = userID + SEPARAT + "99037413564793943" + SEPARAT + AppConfig.getDeviceID(BaseApplication.getApplication());
        service_url = "ws://" + SharedData.getInstance().getAddress() + ":" + SharedData.getInstance().getPort() + "/ws?clientId=" + user;
        FLog.i("推送连接地址：" + service_url);

        // A new client, request and listener are built on each reconnect, so host, port or user
        // changes take effect.
        client = new OkHttpClient.Builder().build();

        request = new Request.Builder().url(service_url).build();
        fpcWebSocketListner = new FpcWebSocketListner();
    }

    /**
     * Needs init to have run first, because client and request are null until then; recontect
     * guarantees that order.
     */
    private void startPush() {
        FLog.v("-----------------------------启动推送");
        isStop = false;
        // newWebSocket returns at once, and the handshake result arrives later in onOpen or
        // onFailure.
        socket = client.newWebSocket(request, fpcWebSocketListner);
    }

    private void stopPush() {
        FLog.w("-----------------------------停止推送");
        // The finally block clears socket and conState even if closing throws, so later failure
        // callbacks for this socket no longer match socket.
        isStop = true;
        if (socket != null) {
            try {
                socket.cancel();
                socket.close(1001, "kill");
                FLog.e("连接断开成功了");
            } catch (Exception e) {
                FLog.e("连接断开失败：" + e.getMessage());
            } finally {
                socket = null;
                conState = false;
            }
        }
    }

    /**
     * Created with the service on the main thread, so every case below runs there no matter which
     * thread posted it.
     */
    protected android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HEART://发送心跳
                    long currentTimeMillis = System.currentTimeMillis();
                    // Heartbeats use type 0, the same type that onMessage treats as a heartbeat
                    // reply.
                    heartPackage = "{\"msg\":\"ping\",\"from\":\"" + user + "\",\"to\":\"server\",\"type\":0,\"timestamp\":" + currentTimeMillis + "}";
                    // 推送已停止时不再发送心跳
                    if (socket != null) {
                        // send returns false once the socket can no longer queue data, which
                        // triggers an immediate reconnect instead of waiting.
                        conState = socket.send(heartPackage);
                        FLog.w(conState + " 发送心跳：" + heartPackage);
                        if (conState) {
                            // Each successful send schedules the next one, so the loop ends when a
                            // send fails or socket becomes null.
                            handler.sendMessageDelayed(handler.obtainMessage(MSG_HEART), HEART_TIME);
                        } else {
                            recontect();
                        }
                    }

                    break;
                case MSG_RECON://尝试重连
                    FLog.v("-----------------------------尝试重连");
                    recontect();
                    break;
                case MSG_LOGOUT:
                    // obj holds the "msg" text of the kick-out frame.
                    FToast.warning(msg.obj.toString());
                    break;
            }
        }
    };

    private void recontect() {
        // Pending heartbeats and retries are removed first, so an old loop cannot ping the new
        // socket or start a second reconnect.
        handler.removeMessages(MSG_HEART);
        handler.removeMessages(MSG_RECON);
        stopPush();
        init();
        startPush();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class FpcWebSocketListner extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // Only HTTP 101 counts as connected; the first heartbeat follows 20 s later, and
            // anything else retries after 30 s.
            conState = response != null && response.code() == 101;
            if (conState) {
                try {
                    FLog.i("连接成功onOpen>>>>>" + response.message() + "   code:" + response.code() + "   body" + response.body() + "  header:" + response);
                } catch (Exception e) {
                    FLog.e(e.getMessage());
                }
                handler.sendMessageDelayed(handler.obtainMessage(MSG_HEART), HEART_TIME);
            } else {
                try {
                    // This branch also runs when response is null; the log line then throws, and
                    // the catch keeps the retry below scheduled.
                    FLog.w("连接失败onOpen>>>>>" + response.message() + "   code:" + response.code() + "   body" + response.body() + "  header:" + response);
                } catch (Exception e) {
                    FLog.e(e.getMessage());
                }
                handler.sendMessageDelayed(handler.obtainMessage(MSG_RECON), RECON_TIME);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            try {
                JSONObject jsonObject = new JSONObject(text);
                // -1 means the user was kicked out, 0 is a heartbeat reply and any other value is
                // a business message; a frame without "type" throws and is only logged.
                int type = jsonObject.getInt("type");
                if (type == -1) {
                    String to = jsonObject.getString("to");
                    // "to" must split into exactly three parts, e.g. "42*<product>*<device>"; any
                    // other shape is dropped.
                    String[] split = to.split("\\*");
                    if (split.length != 3) {
                        FLog.e("消息解析错误--用户被踢信息：" + text);
                        return;
                    }
                    String userID = split[0];
                    String product = split[1];
                    if (!"99037413564793943".equals(product)) {
                        FLog.w("消息解析错误--收到非本应用的消息：99037413564793943");
                        return;
                    }

                    // With no logged-in user the kick-out is accepted for any id; otherwise the id
                    // in "to" must equal the current user's id.
                    if (SharedData.getInstance().getUser() != null && !SharedData.getInstance().getUser().getUserID().equals(userID)) {
                        FLog.w("消息解析错误--收到非本用户的消息：" + SharedData.getInstance().getUser().getUserID() + "   " + userID);
                        return;
                    } else {
                        FLog.w(Thread.currentThread() + "收到消息-用户被踢信息：" + text);
                        Message obtain = handler.obtainMessage(MSG_LOGOUT);
                        obtain.obj = jsonObject.getString("msg");//被踢提示
                        // The toast appears 20 s later. stopPush clears socket, so no further
                        // heartbeat is sent and onFailure schedules no retry.
                        handler.sendMessageDelayed(obtain, HEART_TIME);
                        stopPush();
                    }

                } else if (type == 0) {
                    FLog.d("收到消息-心跳回复：" + text);
                } else {
                    FLog.i("收到消息：" + text);
                    Gson gson = new Gson();
                    // The whole frame is mapped onto PushMessage, so any field names it does not
                    // declare are ignored by Gson.
                    PushMessage pushMessage = gson.fromJson(text, PushMessage.class);
                    //广播进行消息提示
                    Intent intent = new Intent();
                    intent.setAction(SDIS_PUSH_MESSAGE_ACTION);
                    intent.setPackage(getPackageName());//8.0以上隐式广播只送达指定包
                    intent.putExtra("pushMessage", pushMessage);
                    sendBroadcast(intent);
                }
            } catch (Exception e) {
                FLog.e(e.getMessage());
            }

        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // Binary frames are only logged.
            FLog.i("收到消息onMessage>>" + bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Closing and closed only log; recovery relies on a failed heartbeat send or
            // onFailure.
            FLog.e("关闭onClosing" + code + "   >>>>>" + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            FLog.e("关闭onClosed" + code + "   >>>>>" + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            FLog.e("失败onFailure>>" + t.toString() + "  >>>" + response);
            // 当前连接失败（如首次连接不上）时稍后重连；已停止或已替换的连接不重连。
            // 在主线程上比较，那时 stopPush 已做完
            handler.post(() -> {
                if (webSocket == socket) {
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_RECON), RECON_TIME);
                }
            });
        }
    }

}
