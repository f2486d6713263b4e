/*
 * Opens the push server connection on its own thread. SocketTool does the connecting, and the
 * listener is then told whether it worked: true on success, false when a NetError is thrown.
 */
package com.solroro.libs.push.thread;

import com.solroro.libs.net.error.NetError;
import com.solroro.libs.push.IPushListener;
import com.solroro.libs.push.SocketTool;

/**
 * 连接服务器线程
 */
public class ConnectionThread extends Thread {

    private IPushListener pushListener;
    private SocketTool socketTool;

    public ConnectionThread(IPushListener pushListener, SocketTool socketTool) {
        this.pushListener = pushListener;
        this.socketTool = socketTool;
    }

    @Override
    public void run() {
        try {
            // If this call throws, the success callback below is skipped and the catch reports
            // false instead.
            this.socketTool.connectToServer();
            this.pushListener.onServerConnected(true);
        } catch (NetError e) {
            e.printStackTrace();
            this.pushListener.onServerConnected(false);
        }
    }
}
