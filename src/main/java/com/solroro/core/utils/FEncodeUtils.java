/*
 * Wraps android.util.Base64 with NO_WRAP, so the output is one line. Null or empty input gives
 * empty output before the codec is called. The string form reads the bytes as US-ASCII, which
 * covers the whole Base64 alphabet.
 */
package com.solroro.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 编码工具类：Base64（标准字母表，带 = 补位，不换行）
 */
public final class FEncodeUtils {

    private FEncodeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Base64 编码；null 或空数组返回空数组 */
    public static byte[] base64Encode(byte[] input) {
        // Returns a fresh empty array rather than null, so base64Encode2String can build "" from
        // it without a null check.
        if (input == null || input.length == 0) return new byte[0];
        return Base64.encode(input, Base64.NO_WRAP);
    }

    /** Base64 编码为字符串；null 或空数组返回 "" */
    public static String base64Encode2String(byte[] input) {
        return new String(base64Encode(input), StandardCharsets.US_ASCII);
    }

    /**
     * Base64 解码；null 或空串返回空数组
     *
     * @throws IllegalArgumentException 不是合法的 Base64 文本
     */
    public static byte[] base64Decode(String input) {
        if (input == null || input.length() == 0) return new byte[0];
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
