/*
 * Builds and parses the binary header that starts each protocol packet. A head gets its charset
 * and format byte codes from the enums, and its other fields are public and set by callers before
 * toByteArray serializes it. fromData turns the first 16 bytes of a received buffer back into the
 * same fields. The 16-byte layout is the mark, two version bytes, type, format, charset, result, a
 * status short and a length int. The 48-byte layout adds a timestamp and, when a token exists, its
 * access key and a digest.
 */
package com.solroro.libs.push.definition;

import com.solroro.libs.push.SDISRuntimeContext;
import com.solroro.libs.push.data.AccessToken;
import com.solroro.libs.push.util.MD5Util;
import com.solroro.libs.push.util.SDISUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class NetworkProtocolHead {

    public String mark = NetworkDef.NETWORK_PROTOCOL_MARK; //4-bytes
    public byte mainVersion = 1; //主版本号
    public byte subVersion = 0; //次版本号
    public byte typeDex = 0; //类型编号 1-请求 2-执行
    public byte format = 0; //数据格式 0-单个Action 1-DEXML 2-JSON
    public byte charset = 2; //字符集编码
    public byte result = 0; //结果
    /**
     * Written to and read from header offsets 10 and 11.
     */
    public short status = 0;

    /**
     * Written to and read from header offsets 12 to 15.
     */
    public int length = 0; //包长度

    /**
     * The versions are narrowed to byte, so a value above 127 wraps: 200 becomes -56. A null
     * encode or dataFormat throws NullPointerException at its switch.
     */
    private NetworkProtocolHead(short mainVer, short subVer, DEXEncode encode, DEXDataFormat dataFormat) {

        mainVersion = (byte) mainVer;
        subVersion = (byte) subVer;

        switch (encode) {
            case ASCII:
                charset = 0;
                break;
            case UTF7:
                charset = 1;
                break;
            case UTF8:
                charset = 2;
                break;
            case UTF16:
                charset = 3;
                break;
            case UTF32:
                charset = 4;
                break;
            case GB2312:
                charset = 5;
                break;
            default:
                charset = 2;
                break;
        }

        switch (dataFormat) {
            case SingleAction:
                format = 0;
                break;
            case DEXML:
                format = 1;
                break;
            case JSON:
                format = 2;
                break;
            default:
                format = 1;
                break;
        }

        // The type, result and status always start at 0, whatever the encoding or format.
        mark = NetworkDef.NETWORK_PROTOCOL_MARK;
        typeDex = 0;
        result = 0;
        status = 0;
    }

    public NetworkProtocolHead() {
        // Gives version 1.0 with charset 2 (UTF8) and format 1 (DEXML).
        this(DEXEncode.UTF8, DEXDataFormat.DEXML);
    }

    public NetworkProtocolHead(DEXEncode encode, DEXDataFormat dataFormat) {
        this((short) 1, (short) 0, encode, dataFormat);
    }

    //获取当前版本的协议数据的报头长度
    public static byte[] getHeadBuffer() {
        SDISRuntimeContext.getInstance();
        byte[] tmpBuffer;
        //当前协议版本固定为 1
        switch (1) {
            case 0://length
                tmpBuffer = new byte[4];
                break;
            // Version 1 gives 16 bytes, matching toByteArrayInnerWithoutEncryption and the minimum
            // length that fromData accepts.
            case 1://Auth
                tmpBuffer = new byte[16];
                break;
            case 2://Auth & Encrypt
                tmpBuffer = new byte[48];
                break;
            default:
                tmpBuffer = new byte[4];
                break;
        }

        return tmpBuffer;
    }

    //获取当前版本的协议数据的Heartbeat报头长度
    public static byte[] getHeartbeatBuffer() {
        // Always 16 bytes, the size that toHeartbeatByteArray returns.
        return new byte[16];
    }

    /**
     * The onlySystemParameters flag is passed only to the 48-byte branch.
     */
    public byte[] toByteArray(boolean onlySystemParameters) {

        SDISRuntimeContext.getInstance();
        byte[] data;

        //当前协议版本固定为 1
        switch (1) {
            case 0://length
                // The length-only layout is just the 4-byte length.
                data = SDISUtils.intToBytesLow(length);
                break;
            case 1://Auth
                data = toByteArrayInnerWithoutEncryption();
                break;
            case 2://Auth & Encrypt
                data = toByteArrayInnerWithEncryption(onlySystemParameters);
                break;
            default:
                data = null;
                break;
        }

        return data;
    }

    /**
     * A null array throws NullPointerException; an array shorter than 16 bytes returns null.
     * Longer arrays parse only bytes 0 to 15, so any 48-byte extension is ignored.
     */
    public static NetworkProtocolHead fromData(byte[] data) {
        NetworkProtocolHead instance = new NetworkProtocolHead();

        if (data.length < 16) {
            return null;
        }

        // Decodes with the platform default charset.
        instance.mark = new String(data, 0, 4);

        instance.mainVersion = data[4];
        instance.subVersion = data[5];
        instance.typeDex = data[6];
        instance.format = data[7];
        instance.charset = data[8];
        instance.result = data[9];

        instance.status = SDISUtils.bytesToShortLow(data, 10);

        instance.length = SDISUtils.bytesToIntLow(data, 12);

        return instance;
    }

    /**
     * Offsets: mark 0 to 3, then mainVersion 4, subVersion 5, typeDex 6, format 7, charset 8,
     * result 9, status 10 to 11 and length 12 to 15.
     */
    private byte[] toByteArrayInnerWithoutEncryption() {

        final int DEXHeadLength = 16;
        byte[] bHeader = new byte[DEXHeadLength];

        // The mark must encode to 4 bytes, as NETWORK_PROTOCOL_MARK does, so that it ends just
        // before mainVersion at offset 4.
        byte[] data = mark.getBytes();
        int i = 0;
        for (i = 0; i < data.length; i++) {
            bHeader[i] = data[i];
        }
        bHeader[4] = mainVersion;
        bHeader[5] = subVersion;
        bHeader[6] = typeDex;
        bHeader[7] = format;
        bHeader[8] = charset;
        bHeader[9] = result;

        byte[] statusByte = SDISUtils.shortToBytesLow(status);
        for (int j = 0; j < statusByte.length; j++) {
            bHeader[j + 10] = statusByte[j];
        }

        byte[] lengthByte = SDISUtils.intToBytesLow(length);
        for (i = 0; i < lengthByte.length; i++) {
            bHeader[i + 12] = lengthByte[i];
        }

        return bHeader;
    }

    /**
     * Bytes 0 to 15 match the plain layout; 16 to 23 hold the timestamp, 24 to 31 the access key,
     * and the digest starts at 32.
     */
    private byte[] toByteArrayInnerWithEncryption(boolean onlySystemParameters) {

        final int DEXHeadLength = 48;
        byte[] bHeader = new byte[DEXHeadLength];

        int i = 0;
        byte[] data = mark.getBytes();
        for (i = 0; i < data.length; i++) {
            bHeader[i] = data[i];
        }

        bHeader[4] = mainVersion;
        bHeader[5] = subVersion;
        bHeader[6] = typeDex;
        bHeader[7] = format;
        bHeader[8] = charset;
        bHeader[9] = result;

        //2-Bytes
        byte[] statusByte = SDISUtils.shortToBytesLow(status);
        for (int j = 0; j < statusByte.length; j++) {
            bHeader[j + 10] = statusByte[j];
        }

        //4-Bytes
        byte[] lengthByte = SDISUtils.intToBytesLow(length);
        for (i = 0; i < lengthByte.length; i++) {
            bHeader[i + 12] = lengthByte[i];
        }

        // Seconds since the epoch, not milliseconds.
        long timestamp = System.currentTimeMillis() / 1000;
        byte[] timestampByte = SDISUtils.longToBytes(timestamp);
        for (i = 0; i < timestampByte.length; i++) {
            bHeader[i + 16] = timestampByte[i];
        }

        AccessToken at = SDISRuntimeContext.getInstance().getCurrentToken();
        // Without a token, or when only system parameters are wanted, bytes 24 to 47 stay zero.
        if (at != null && !onlySystemParameters) {
            long userKey = at.getAccessKey();
            long du = at.getAccessToken();

            byte[] userKeyByte = SDISUtils.longToBytes(userKey);
            for (i = 0; i < userKeyByte.length; i++) {
                bHeader[i + 24] = userKeyByte[i];
            }

            // The key, token and timestamp are turned into decimal strings, ordered by
            // SDISUtils.sort and joined without separators. For example key 12, token 5 and
            // timestamp 100 give three strings concatenated in the sorted order.
            List<String> lstStrs = new ArrayList<String>();
            lstStrs.add(String.valueOf(userKey));
            lstStrs.add(String.valueOf(du));
            lstStrs.add(String.valueOf(timestamp));

            SDISUtils.sort(lstStrs, true);

            String str = "";
            for (String s : lstStrs) {
                str += s;
            }

            byte[] verifyByte = null;
            try {
                // UTF-8 is always supported in Java, so the catch is not expected to run; if
                // verifyByte stayed null, the digest bytes would keep their zero value from
                // allocation.
                verifyByte = MD5Util.get32MD5Bytes(str.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (verifyByte != null) {
                for (i = 0; i < verifyByte.length; i++) {
                    bHeader[i + 32] = verifyByte[i];
                }
            }

        } else {
            //由于要保证协议头的长度是固定的，因此需要填充0
            for (i = 0; i < 24; i++) {
                // A new array is already all zeros, so this loop only makes the fixed padding
                // explicit.
                bHeader[i + 24] = 0;
            }
        }

        return bHeader;
    }

    public byte[] toHeartbeatByteArray() {
        // Heartbeats always use the 16-byte plain layout, whichever branch toByteArray takes.
        return toByteArrayInnerWithoutEncryption();
    }

    @Override
    public String toString() {
        return "NetworkProtocolHead{" +
                "mark='" + mark + '\'' +
                ", mainVersion=" + mainVersion +
                ", subVersion=" + subVersion +
                ", typeDex=" + typeDex +
                ", format=" + format +
                ", charset=" + charset +
                ", result=" + result +
                ", status=" + status +
                ", length=" + length +
                '}';
    }
}
