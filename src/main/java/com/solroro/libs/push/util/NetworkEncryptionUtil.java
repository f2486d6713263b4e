/*
 * Frames network payloads with optional partial AES encryption. The public overloads funnel into
 * the three-argument forms, which call SDISRuntimeContext.getInstance() and return their input
 * bytes as given. The notSafe flag only picks which fixed key and IV pair is passed along. The
 * private standard-mode pair defines a framed format: a 32-byte head, followed by the payload with
 * one slice of count bytes encrypted in place. The last 16 bytes of the head hold the
 * AES-encrypted start index and count of that slice.
 */
package com.solroro.libs.push.util;

import com.solroro.core.utils.FLog;
import com.solroro.libs.push.SDISRuntimeContext;

public class NetworkEncryptionUtil {
    private static final int BODY_HEAD_OFFSET = 0;
    /**
     * Size of the plain info block (start index, count and 8 zero bytes). This is one AES block
     * and also the smallest encrypted slice.
     */
    private static final int BODY_HEAD_INFO_LENGTH = 16;

    /**
     * Bytes 0-7 of the head are zero, bytes from 8 hold the app id, and bytes 16-31 hold the
     * encrypted info block.
     */
    public static final int BODY_HEAD_LENGTH = 32;
    private static final int BODY_HEAD_OFFSET_START_INDEX = 16;
    private static final int BODY_HEAD_OFFSET_COUNT = BODY_HEAD_OFFSET_START_INDEX + 4;
    private static final int BODY_HEAD_OFFSET_APP_ID = 8;
    private static final int BODY_HEAD_APP_ID_LENGTH = 16;

    public static byte[] getFinalSentData(byte[] sourceData) {
        return getFinalSentData(sourceData, false);
    }

    public static byte[] getFinalSentData(byte[] sourceData, boolean notSafe) {
        SDISRuntimeContext.getInstance();
        return sourceData;
    }

    public static byte[] getFinalReceivedData(byte[] sourceData, int length) {
        return getFinalReceivedData(sourceData, length, false);
    }

    /**
     * Only the first length bytes are used. A length beyond the array makes arraycopy throw
     * ArrayIndexOutOfBoundsException, and a negative one throws NegativeArraySizeException.
     */
    public static byte[] getFinalReceivedData(byte[] sourceData, int length, boolean notSafe) {
        byte[] buf = new byte[length];
        System.arraycopy(sourceData, 0, buf, 0, length);
        return getFinalReceivedData(buf, notSafe);
    }

    public static byte[] getFinalReceivedData(byte[] sourceData) {
        return getFinalReceivedData(sourceData, false);
    }

    public static byte[] getFinalReceivedData(byte[] sourceData, boolean notSafe) {
        byte[] ret;
        // notSafe only chooses which of two fixed key and IV pairs is handed on.
        if (notSafe) {
            SDISRuntimeContext.getInstance();
            SDISRuntimeContext.getInstance();
            ret = getFinalReceivedData(sourceData, "9999999999999999", "9999999999999999");
        } else {
            SDISRuntimeContext.getInstance();
            SDISRuntimeContext.getInstance();
            ret = getFinalReceivedData(sourceData, "AES_KEY_16_BYTES", "AES_IV__16_BYTES");
        }
        return ret;
    }

    public static byte[] getFinalReceivedData(byte[] sourceData, String encryptKey, String encryptIv) {
        SDISRuntimeContext.getInstance();
        return sourceData;
    }

    /**
     * Picks how many bytes to encrypt from the payload size and a random draw, then picks a random
     * start, and returns the head plus the body. AES/CBC/NoPadding keeps the length, so the body
     * is as long as the source. For example, 100 bytes with count 32 and startIndex 10 get bytes
     * 10-41 encrypted and the rest left plain, 132 bytes in total.
     */
    private static byte[] encryptDataInStandardMode(byte[] sourceData, String encryptKey, String encryptIv) {
        int sourceLength = sourceData.length;
        //减少数据量发送，随机减少加密的数据量
        int startIndex = 0;
        int count = 0;
        byte[] head = new byte[BODY_HEAD_LENGTH];
        // Payloads under 16 bytes cannot fill one AES block, so they are sent plain after a head
        // recording startIndex 0 and count 0.
        if (sourceLength < BODY_HEAD_INFO_LENGTH) {
            generateDataBodyHead(head, startIndex, count, encryptKey, encryptIv);
            byte[] encryptData = new byte[head.length + sourceData.length];
            System.arraycopy(head, 0, encryptData, 0, head.length);
            System.arraycopy(sourceData, 0, encryptData, head.length, sourceData.length);
            return encryptData;
        } else if (sourceLength >= BODY_HEAD_INFO_LENGTH && sourceLength < BODY_HEAD_LENGTH) {
            count = BODY_HEAD_INFO_LENGTH;
        } else if (sourceLength >= BODY_HEAD_LENGTH && sourceLength < BODY_HEAD_LENGTH + BODY_HEAD_INFO_LENGTH) {
            // Lengths 32-47 use generateCount(2), 48-63 use generateCount(3), and 64 and up use
            // generateCount(4).
            count = generateCount(2);
        } else if (sourceLength >= BODY_HEAD_LENGTH + BODY_HEAD_INFO_LENGTH && sourceLength < BODY_HEAD_LENGTH * 2) {
            count = generateCount(3);
        } else if (sourceLength >= BODY_HEAD_LENGTH * 2) {
            count = generateCount(4);
        }

        // last is the room left after the slice. When the slice covers the whole payload, as with
        // 16 bytes and count 16, startIndex stays 0.
        int last = sourceLength - count;
        if (last != 0) {
            startIndex = SDISUtils.random(last);
        }
        //写入头部
        generateDataBodyHead(head, startIndex, count, encryptKey, encryptIv);
        //写入体部
        byte[] body = generateEncryptData(sourceData, startIndex, count, encryptKey, encryptIv);
        //拼接头部和体部
        byte[] finalData = new byte[head.length + body.length];
        System.arraycopy(head, 0, finalData, 0, head.length);
        System.arraycopy(body, 0, finalData, head.length, body.length);
        return finalData;
    }

    /**
     * Reverses the framing. It decrypts the 16-byte info block at head offset 16, reads startIndex
     * from its bytes 0-3 and count from bytes 4-7, strips the 32-byte head and decrypts the slice.
     * sourceData must be at least 32 bytes, or the first arraycopy throws.
     */
    private static byte[] decryptDataInStandardMode(byte[] sourceData, String encryptKey, String encryptIv) {
        byte[] head = new byte[BODY_HEAD_INFO_LENGTH];
        System.arraycopy(sourceData, BODY_HEAD_OFFSET_START_INDEX, head, 0, head.length);
        byte[] decodeHead = AESUtil.decode(encryptKey, head, encryptIv);
        if (decodeHead == null) {
            return null;
        }
        int startIndex = getStartIndex(decodeHead);
        int count = getCount(decodeHead);
        byte[] data = new byte[sourceData.length - BODY_HEAD_LENGTH];
        System.arraycopy(sourceData, BODY_HEAD_LENGTH, data, 0, sourceData.length - BODY_HEAD_LENGTH);
        // count 0 marks a payload sent plain, as encryptDataInStandardMode writes for inputs under
        // 16 bytes.
        if (count == 0) {
            return data;
        }
        FLog.i("decryptDataInStandardMode - " + data.length + " | " + startIndex + " | " + count);
        return decryptBodyData(data, startIndex, count, encryptKey, encryptIv);
    }

    private static int getStartIndex(byte[] sourceData) {
        return SDISUtils.bytesToIntLow(sourceData, BODY_HEAD_OFFSET);
    }

    private static int getCount(byte[] sourceData) {
        return SDISUtils.bytesToIntLow(sourceData, BODY_HEAD_OFFSET + 4);
    }

    /**
     * The two checks reject a slice outside the body before any copy, since startIndex and count
     * come from received data. The decrypted slice is then spliced between the untouched prefix
     * and suffix, so under NoPadding the result is as long as the body.
     */
    private static byte[] decryptBodyData(byte[] sourceData, int startIndex, int count, String encryptKey, String encryptIv) {
        if (count <= 0 || count > sourceData.length) {
            return null;
        }
        if (startIndex < 0 || startIndex + count > sourceData.length) {
            return null;
        }
        byte[] data = new byte[count];
        try {
            System.arraycopy(sourceData, startIndex, data, 0, count);
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
            return null;
        }
        byte[] decryptData = AESUtil.decode(encryptKey, data, encryptIv);
        if (decryptData == null) {
            FLog.e("Decrypt body data fail");
            return null;
        }
        byte[] ret = new byte[sourceData.length - count + decryptData.length];
        if (startIndex > 0) {
            System.arraycopy(sourceData, 0, ret, 0, startIndex);
        }
        System.arraycopy(decryptData, 0, ret, startIndex, decryptData.length);
        // Copies the suffix after the slice. With body 100, startIndex 10 and count 32, bytes
        // 42-99 land at 42-99.
        System.arraycopy(sourceData, startIndex + count, ret, startIndex + decryptData.length, sourceData.length - startIndex - count);
        return ret;
    }

    /**
     * Fills the head with zeros in bytes 0-7 and the longToBytes bytes of app id 0 from offset 8.
     * At offset 16 it writes the AES encryption of a 16-byte block: startIndex in bytes 0-3 and
     * count in bytes 4-7, both via intToBytesLow, then 8 zero bytes. That block is exactly one AES
     * block, so the NoPadding cipher returns 16 bytes filling head bytes 16-31.
     */
    private static void generateDataBodyHead(byte[] head, int startIndex, int count, String encryptKey, String encryptIv) {
        for (int i = 0; i < 8; i++) {
            head[BODY_HEAD_OFFSET + i] = (byte) (0);
        }
        String appid = "0";
        byte[] appidBytes = SDISUtils.longToBytes(Long.valueOf(appid));
        for (int i = 0; i < appidBytes.length; i++) {
            head[BODY_HEAD_OFFSET_APP_ID + i] = appidBytes[i];
        }
        byte[] baseInfo = new byte[16];
        byte[] startIndexBytes = SDISUtils.intToBytesLow(startIndex);
        for (int i = 0; i < startIndexBytes.length; i++) {
            baseInfo[0 + i] = startIndexBytes[i];
        }
        byte[] countBytes = SDISUtils.intToBytesLow(count);
        for (int i = 0; i < countBytes.length; i++) {
            baseInfo[4 + i] = countBytes[i];
        }
        for (int i = 0; i < 8; i++) {
            baseInfo[8 + i] = (byte) (0);
        }
        byte[] encodeBaseInfo = AESUtil.encode(encryptKey, baseInfo, encryptIv);
        System.arraycopy(encodeBaseInfo, 0, head, BODY_HEAD_OFFSET_START_INDEX, encodeBaseInfo.length);
    }

    /**
     * count must be a multiple of 16 for the NoPadding cipher. The rebuilt array keeps the source
     * prefix, the encrypted slice and the suffix in order.
     */
    private static byte[] generateEncryptData(byte[] sourceData, int startIndex, int count, String encryptKey, String encryptIv) {
        byte[] data = new byte[count];
        System.arraycopy(sourceData, startIndex, data, 0, count);
        data = AESUtil.encode(encryptKey, data, encryptIv);
        int retLen = sourceData.length - count + data.length;
        byte[] ret = new byte[retLen];
        if (startIndex > 0) {
            System.arraycopy(sourceData, 0, ret, 0, startIndex);
        }
        System.arraycopy(data, 0, ret, startIndex, data.length);
        System.arraycopy(sourceData, startIndex + count, ret, startIndex + data.length, sourceData.length - startIndex - count);
        return ret;
    }

    //加密数据的长度随机生成
    private static int generateCount(int min) {
        // x of 1, 2 or 3 gives 32, 48 or 64. Any other value keeps 16, so the result is always 16,
        // 32, 48 or 64, a multiple of the AES block.
        int x = SDISUtils.random(min);
        int count = BODY_HEAD_INFO_LENGTH;
        switch (x) {
            case 1:
                count = BODY_HEAD_INFO_LENGTH * 2;
                break;
            case 2:
                count = BODY_HEAD_INFO_LENGTH * 3;
                break;
            case 3:
                count = BODY_HEAD_INFO_LENGTH * 4;
                break;
            default:
                break;
        }
        return count;
    }
}
