/*
 * Wraps one blocking TCP socket for a push connection to the host and port stored by setHost, or
 * to a socket injected through setSocket. connectToServer closes any previous socket, opens a new
 * one with a 15 s connect timeout and sets a 30 s read timeout. sendData and recvData then move
 * exact byte counts, and disconnect shuts both directions and clears the socket and selector.
 * Failures come out as NetError: 1001 for connect or timeout setup, 20001 for sends, 20002 for
 * read errors or end of stream, and 20003 for read timeouts. setHost must run before
 * connectToServer, or the log and connect use a null address.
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

/**
 *  推送用 Socket 连接类
 */
public class SocketTool {

    //超时时长
    public static final int TIMEOUT_CONNECT = 15000;
    /**
     * Applied with setSoTimeout after each connect, so a single blocking read that waits longer
     * than 30000 ms throws SocketTimeoutException, which recvData reports as code 20003.
     */
    public static final int TIMEOUT_READ = 30000;
    private String address;
    private int port;
    /**
     * Null until connectToServer or setSocket runs, and set back to null by a disconnect whose
     * close succeeds.
     */
    private Socket socket;

    /**
     * Created lazily by the first hasDataIncome call on a channel-backed socket, and reused until
     * disconnect closes it and sets it to null.
     */
    private Selector selector;

    public void setHost(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public void setSocket(Socket socket) {
        this.socket = socket;
    }

    /**
     * Returns false at once when the socket has no channel, which is the case for a socket created
     * by connectToServer with new Socket(). Otherwise the first call registers the channel for
     * reads, and every call blocks in select() until a key is ready. An IOException is printed and
     * gives false.
     */
    public boolean hasDataIncome() {
        boolean isHas = false;
        try {
            if (null == selector) {
                SocketChannel sc = socket.getChannel();
                if (null == sc) {
                    return false;
                }
                this.selector = SelectorProvider.provider().openSelector();
                // A channel must be non-blocking before it is registered with a selector, or
                // register throws IllegalBlockingModeException.
                sc.configureBlocking(false);
                sc.register(selector, SelectionKey.OP_READ);
            }
            // select() has no timeout and returns the number of ready keys, so any non-zero count
            // means the channel is readable.
            if (0 != selector.select()) {
                isHas = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isHas;
    }

    public String getDBGString() {
        if (null == socket) {
            return "Empty";
        }
        return socket.toString();
    }

    public boolean isConnected() {
        // Socket.isConnected stays true after close, so the isClosed check is needed to report a
        // closed socket as disconnected.
        if (null != socket && socket.isConnected() && !socket.isClosed()) {
            return true;
        }
        return false;
    }

    /**
     * 连接到服务器，地址和端口在setHost中设置
     *
     * @throws NetError
     */
    public void connectToServer() throws NetError {
        // The first check closes a socket that connected earlier. The second catches one that is
        // still open but never connected, such as one left over from a failed connect. After a
        // disconnect the field is null, so at most one of the two disconnect calls does any work.
        if (null != socket && socket.isConnected()) {
            disconnect();
        }
        if (null != socket && !socket.isClosed()) {
            disconnect();
        }
        FLog.v("Socket连接服务器：" + address + ":" + port);
        try {
            socket = new Socket();
            // An IP literal is used as it is. Any other host name is resolved first, and an
            // UnknownHostException from that is an IOException, so it also becomes code 1001.
            // IllegalArgumentException covers a port outside 0 to 65535.
            if (FRegexUtils.isIP(address)) {
                socket.connect(new InetSocketAddress(address, port), TIMEOUT_CONNECT);
            } else {
                InetAddress ia = InetAddress.getByName(address);
                socket.connect(new InetSocketAddress(ia, port), TIMEOUT_CONNECT);
            }
        } catch (IOException | IllegalArgumentException e) {
            FLog.e("连接服务器失败：" + e);
            throw new NetError(1001, "推送长连接失败:" + e, "请检查网络");
        }

        try {
            // Runs only after a successful connect. Without it, recvData could block with no
            // limit.
            socket.setSoTimeout(TIMEOUT_READ);
        } catch (SocketException e) {
            FLog.e("设置读取超时失败：" + e);
            throw new NetError(1001, "设置读取超时失败:" + e, "请检查网络");
        }
    }

    /**
     * 发送数据
     *
     * @param data 数据
     * @throws NetError Error
     */
    public void sendData(int data) throws NetError {
        // Sends whatever bytes SDISUtils.intToBytesLow returns for the value, with the length of
        // that array.
        sendData(SDISUtils.intToBytesLow(data));
    }

    /**
     * 发送数据
     *
     * @param buffer 数据
     * @throws NetError Error
     */
    public void sendData(byte[] buffer) throws NetError {
        sendData(buffer, buffer.length);
    }

    /**
     * 发送数据
     * @param buffer 数据
     * @param length 长度
     * @throws NetError Error
     */
    public void sendData(byte[] buffer, int length) throws NetError {
        try {
            // Writes only the first length bytes of buffer, and the flush pushes them out before
            // the method returns.
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(buffer, 0, length);
            outputStream.flush();
        } catch (IOException e) {
            FLog.e("发送数据失败：" + e);
            throw new NetError(20001, "发送数据失败:" + e, "请检查网络");
        }
    }

    /**
     * Fills buffer[0..length) exactly by looping on partial reads. For example, with length 8,
     * reads of 5 and then 3 bytes end the loop after two passes. A length of 0 reads nothing. A
     * result of -1 means the peer closed the stream before the count was met.
     */
    public void recvData(byte[] buffer, int length) throws NetError {
        try {
            int offset = 0;

            InputStream is = socket.getInputStream();
            while (offset < length) {
                int recvlen = is.read(buffer, offset, length - offset);
                if (recvlen == -1) {
                    throw new NetError(20002, "读取数据失败", "请检查网络");
                }
                offset += recvlen;

                try {
                    // Pauses 50 ms after every chunk, so a message that arrives in n pieces costs
                    // at least n × 50 ms. An interrupt only restores the thread's flag, and the
                    // loop keeps reading.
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
     * Shuts input and output only on a socket that connected, and logs any error there without
     * stopping. close still runs afterwards. If close or selector.close throws, the fields keep
     * their old values.
     */
    public void disconnect() {
        FLog.v("Socket断开连接");
        if (null == socket) {
            return;
        }
        try {
            if (socket.isConnected()) {
                if (!socket.isInputShutdown()) {
                    socket.shutdownInput();
                }
                if (!socket.isOutputShutdown()) {
                    socket.shutdownOutput();
                }
            }
        } catch(IOException e) {
            FLog.e("断开连接异常：" + e);
        }
        try {
            socket.close();
            if (null != selector) {
                selector.close();
            }
            selector = null;
            socket = null;
        } catch (IOException e) {
            FLog.e("断开连接异常：" + e);
            e.printStackTrace();
        }
    }
}
