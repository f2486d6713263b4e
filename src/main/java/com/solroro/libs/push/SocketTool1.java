/*
 * Keeps one TCP connection for push traffic. It dials the stored IP or host name with a 15 s
 * connect limit, sets a 30 s read timeout, and offers exact-length send and receive plus a
 * selector-based readiness check. mSocket and mSelector are the only shared state: connectToServer
 * replaces mSocket, hasDataIncome creates mSelector on first use, and disconnect closes and clears
 * both. Each I/O failure is logged and rethrown as NetError with code 1001 for connect, 20001 for
 * sends, 20002 for read errors or a closed stream, or 20003 for read timeouts. setHost is expected
 * before connectToServer.
 */
package com.solroro.libs.push;

import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FRegexUtils;
import com.solroro.libs.net.error.NetError;
import com.solroro.libs.push.util.SDISUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;

public class SocketTool1 {
    public static final int TIMEOUT_CONNECT = 15000;
    /**
     * In milliseconds: 15 s to connect and 30 s per read, set with setSoTimeout.
     */
    public static final int TIMEOUT_READ = 30000;
    private String mIP;
    private int mPort;
    /**
     * Replaced on every connectToServer call and cleared by disconnect, so a call made before
     * connecting, or after disconnecting, finds it null.
     */
    private Socket mSocket;

    /**
     * Stays null until hasDataIncome finds a socket that has a channel. It lives until disconnect.
     */
    private Selector mSelector;

    public void setHost(String ip, int port) {
        mIP = ip;
        mPort = port;
    }

    public void setSocket(Socket socket) {
        mSocket = socket;
    }

    /**
     * A socket made with new Socket(), as in connectToServer, has no channel, so this returns
     * false unless setSocket supplied a channel-backed one. On first use it opens a selector,
     * switches the channel to non-blocking as registration requires, and registers it for reads.
     * Every call then waits in select() with no time limit.
     */
    public boolean hasDataIncome() {
        boolean isHas = false;
        try {
            if (null == mSelector) {
                SocketChannel sc = mSocket.getChannel();
                if (null == sc) {
                    return false;
                }
                this.mSelector = SelectorProvider.provider().openSelector();
                sc.configureBlocking(false);
                sc.register(mSelector, SelectionKey.OP_READ);
            }
            if (0 != mSelector.select()) {
                isHas = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isHas;
    }

    public String getDBGString() {
        if (null == mSocket) {
            return "Empty";
        }
        return mSocket.toString();
    }

    public boolean isConnected() {
        // All three checks are needed, because isConnected alone remains true once a socket that
        // connected has been closed.
        if (null != mSocket && mSocket.isConnected() && !mSocket.isClosed()) {
            return true;
        }
        return false;
    }

    public void connectToServer() throws NetError {
        // Covers both a socket that once connected and one that is open but unconnected. Because
        // disconnect nulls mSocket, the second branch does nothing after the first one runs.
        if (null != mSocket && mSocket.isConnected()) {
            disconnect();
        }
        if (null != mSocket && !mSocket.isClosed()) {
            disconnect();
        }
        FLog.v("Socket连接服务器：" + mIP + ":" + mPort);
        try {
            mSocket = new Socket();
            // Only a non-literal host goes through DNS. A lookup failure is an IOException and,
            // like a bad port, is reported as code 1001.
            if (FRegexUtils.isIP(mIP)) {
                mSocket.connect(new InetSocketAddress(mIP, mPort), TIMEOUT_CONNECT);
            } else {
                InetAddress ia = InetAddress.getByName(mIP);
                mSocket.connect(new InetSocketAddress(ia, mPort), TIMEOUT_CONNECT);
            }
        } catch (IOException | IllegalArgumentException e) {
            FLog.e("连接服务器失败：" + e);
            throw new NetError(1001, "推送长连接失败:" + e, "请检查网络");
        }

        try {
            // Gives every blocking read on this socket a 30000 ms limit, which recvData turns into
            // code 20003.
            mSocket.setSoTimeout(TIMEOUT_READ);
        } catch (SocketException e) {
            FLog.e("设置读取超时失败：" + e);
            throw new NetError(1001, "设置读取超时失败:" + e, "请检查网络");
        }
    }

    public void sendData(int data) throws NetError {
        // Delegates with the array from SDISUtils.intToBytesLow, so the bytes sent are exactly
        // that array.
        sendData(SDISUtils.intToBytesLow(data));
    }

    public void sendData(byte[] data) throws NetError {
        sendData(data, data.length);
    }

    /**
     * Writes data[0..len) and flushes, so the bytes leave before the call returns. An IOException
     * becomes code 20001.
     */
    public void sendData(byte[] data, int len) throws NetError {
        try {
            OutputStream os = mSocket.getOutputStream();
            os.write(data, 0, len);
            os.flush();
        } catch (IOException e) {
            FLog.e("发送数据失败：" + e);
            throw new NetError(20001, "发送数据失败:" + e, "请检查网络");
        }
    }

    /**
     * Keeps reading until len bytes are in data. For len 10 arriving as 4, 4 and 2 bytes, offset
     * goes 4, 8, 10 and the loop ends. End of stream throws 20002, and a read timeout throws
     * 20003.
     */
    public void recvData(byte[] data, int len) throws NetError {
        try {
            int offset = 0;

            InputStream is = mSocket.getInputStream();
            while (offset < len) {
                int recvlen = is.read(data, offset, len - offset);
                if (recvlen == -1) {
                    throw new NetError(20002, "读取数据失败", "请检查网络");
                }
                offset += recvlen;

                try {
                    // Sleeps 50 ms after each partial read. If interrupted, it sets the interrupt
                    // flag again and continues the loop instead of stopping.
                    Thread.sleep(50L);
                } catch (InterruptedException tx) {
                    tx.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        } catch (SocketTimeoutException e) {
            throw new NetError(20003, "读取数据超时：" + e, "读取数据超时");
        } catch (IOException e) {
            FLog.e("读取数据异常：" + e);
            throw new NetError(20002, "读取数据异常：" + e, "请检查网络");
        }
    }

    /**
     * Shutdown errors are only logged, so close is still tried. The fields are cleared only when
     * both closes succeed.
     */
    public void disconnect() {
        FLog.v("Socket断开连接");
        if (null == mSocket) {
            return;
        }
        try {
            if (mSocket.isConnected()) {
                if (!mSocket.isInputShutdown()) {
                    mSocket.shutdownInput();
                }
                if (!mSocket.isOutputShutdown()) {
                    mSocket.shutdownOutput();
                }
            }
        } catch(IOException e) {
            FLog.e("断开连接异常：" + e);
        }
        try {
            mSocket.close();
            if (null != mSelector) {
                mSelector.close();
            }
            mSelector = null;
            mSocket = null;
        } catch (IOException e) {
            FLog.e("断开连接异常：" + e);
            e.printStackTrace();
        }
    }
}
