/*
 * Reads framed packets from the push socket in a loop and sends what they contain to the listener.
 * Each pass reads a protocol header and checks its mark. A heartbeat reply (type 8) goes straight
 * to onHeartbeatResult. Any other packet has a body whose length comes from the header; the body
 * is decrypted by NetworkEncryptionUtil, decoded into a DataPackage, and sent to handleData. There
 * it is either passed on as a push message or checked as a command reply with result 1 and code
 * 100. The loop ends when setStop is called or when receiveData reports a failure.
 */
package com.solroro.libs.push.thread;

import com.solroro.core.utils.FLog;
import com.solroro.libs.net.error.NetError;
import com.solroro.libs.push.IPushListener;
import com.solroro.libs.push.SDISRuntimeContext;
import com.solroro.libs.push.SocketTool;
import com.solroro.libs.push.data.DataManager;
import com.solroro.libs.push.data.DataPackage;
import com.solroro.libs.push.definition.NetworkProtocolHead;
import com.solroro.libs.push.util.NetworkEncryptionUtil;

/**
 * 接收消息线程
 */

public class NetworkReceiver extends Thread {

    /**
     * Volatile so that setStop from another thread ends the loop in run.
     */
    private volatile boolean stop = false;
    private SocketTool socketTool;
    private IPushListener listener;

    public NetworkReceiver(SocketTool socketTool, IPushListener listener) {
        this.socketTool = socketTool;
        this.listener = listener;
    }

    public void setStop() {
        this.stop = true;
    }

    @Override
    public void run() {
        while (!stop) {
            if (!receiveData()) {
                // Error code 3 marks a receive failure. The thread returns here, so on this path
                // the listener and socket references are not cleared.
                listener.onError(3, "接受数据失败，线程退出");
                FLog.e("接受数据失败，线程退出");
                return;
            }
        }
        // References are released only after a normal stop through setStop.
        listener = null;
        socketTool = null;
        FLog.w("退出");
    }

    /**
     * Returns true when the loop should go on, including when a packet is skipped or needs no
     * handling. Returns false on a disconnected socket, a bad header, a failed read, or a failed
     * decrypt or decode.
     */
    private boolean receiveData() {
        FLog.d("================================================");
        if (!socketTool.isConnected()) {
            return false;
        }
        //读协议头数据
        byte[] data = NetworkProtocolHead.getHeartbeatBuffer();
        try {
            SDISRuntimeContext.getInstance();
            socketTool.recvData(data, data.length);
            FLog.d("读取到协议头数据：" + data.length);
        } catch (NetError netError) {
            // A NetError whose code is 20003 returns true, so the loop tries again. Any other code
            // returns false and stops the thread.
            return netError.getCode() == 20003;
        }
        NetworkProtocolHead protocolData = NetworkProtocolHead.fromData(data);
        //解析协议头
        if (protocolData == null || !protocolData.mark.equals("FDEP")) {
            FLog.e("Data Package head error");
            FLog.e("读取协议头数据失败" + (protocolData == null ? null : protocolData.mark));
            return false;
        } else {
            //仅心跳为8
            if (protocolData.typeDex == 8) {
                FLog.d("接受到心跳包成功反馈");
                if (listener != null) {
                    listener.onHeartbeatResult(true);
                }
                return true;
            }
            // A zero or negative length means there is no body to read, and the packet is skipped.
            if (protocolData.length <= 0) {
                FLog.d("需要读取数据长度为" + protocolData.length);
                return true;
            }
            //读取剩余的加密协议头数据
            byte[] dataEncrypt = new byte[4];
            // Reads header bytes beyond the first buffer only when 4 is larger than the buffer
            // already read. Otherwise nLeft is zero or negative and nothing extra is read.
            int nLeft = dataEncrypt.length - data.length;
            if (nLeft > 0) {
                byte[] secData = new byte[nLeft];
                try {
                    socketTool.recvData(secData, secData.length);
                    FLog.d("读取加密协议头数据：" + secData);
                } catch (NetError netError) {
                    return false;
                }
            }
            // The buffer is sized exactly to the length in the header, and recvData is asked for
            // that many bytes.
            byte[] body = new byte[protocolData.length];
            try {
                //读取包体数据
                socketTool.recvData(body, protocolData.length);
                FLog.d("读取服务器返回数据：" + protocolData.length);
            } catch (NetError netError) {
                return false;
            }
            byte[] finalReceivedData = NetworkEncryptionUtil.getFinalReceivedData(body);
            if (finalReceivedData == null) {
                FLog.e("解密数据失败Decrypt data fail!!!");
                return false;
            }
            DataPackage dp = new DataPackage();
            if (!DataManager.decodeData(finalReceivedData, dp)) {
                FLog.e("解密数据失败Decode error");
                return false;
            }
            // handleData receives the decrypted bytes along with the decoded package, so a push
            // message reaches the listener in decrypted form.
            handleData(finalReceivedData, dp);
            return true;
        }
    }

    /**
     * Handles only packages whose head type is "9" and ignores all others. It dispatches on the
     * head's objects name. ReceiveMessage is passed to onPushData. For the command replies,
     * success means result 1 and code 100. Any other pair calls onError with code 5, and a
     * successful RegisterPush also calls onPushRegisted.
     */
    private void handleData(byte[] data, DataPackage dp) {
        if (!dp.head.getType().equals("9")) {
            return;
        }
        switch (dp.head.objects) {
            case "ReceiveMessage":
                FLog.d("收到消息推送数据" + dp);
                listener.onPushData(data, dp);
                break;
            case "RegisterPush":
                FLog.d("注册推送ObjectRegisterPush返回：" + String.valueOf(dp.summary.getCode()) + ":"
                        + String.valueOf(dp.summary.getResult()));
                //注册成功
                if (dp.summary.getResult() == 1 && dp.summary.getCode() == 100) {
                    listener.onPushRegisted();
                } else {
                    FLog.e("注册创建失败ObjectRegisterPush fail");
                    listener.onError(5, "ObjectRegisterPush fail");
                }
                break;
            case "CreatePush":
                FLog.d("创建推送CreatePush返回：" + String.valueOf(dp.summary.getCode()) + ":"
                        + String.valueOf(dp.summary.getResult()));
                //创建成功
                if (dp.summary.getResult() == 1 && dp.summary.getCode() == 100) {
                    //什么也不用做
                } else {
                    FLog.e("推送创建失败CreatePush fail");
                    listener.onError(5, "CreatePush fail");
                }
                break;
            case "SubscribeTopic":
                FLog.d("订阅主题SubscribeTopic返回：" + String.valueOf(dp.summary.getCode()) + ":"
                        + String.valueOf(dp.summary.getResult()));
                //订阅失败
                if (dp.summary.getResult() != 1 || dp.summary.getCode() != 100) {
                    FLog.e("订阅主题失败SubscribeTopic fail");
                    listener.onError(5, "SubscribeTopic fail");
                }
                break;
            case "UnregisterPush":
                FLog.d("取消注册UnregisterPush返回：" + String.valueOf(dp.summary.getCode()) + ":"
                        + String.valueOf(dp.summary.getResult()));
                //注销失败
                if (dp.summary.getResult() != 1 || dp.summary.getCode() != 100) {
                    FLog.e("取消注册失败UnregisterPush fail");
                    listener.onError(5, "UnregisterPush fail");
                }
                break;
            case "UnsubscribeAll":
                FLog.d("取消订阅ObjectUnsubscribeAll返回：" + String.valueOf(dp.summary.getCode()) + ":"
                        + String.valueOf(dp.summary.getResult()));
                //取消订阅失败
                if (dp.summary.getResult() != 1 || dp.summary.getCode() != 100) {
                    FLog.e("取消订阅UnsubscribeAll fail");
                    listener.onError(5, "UnsubscribeAll fail");
                }
                break;
            // Object names not listed above are ignored.
            default:
                break;
        }
    }
}
