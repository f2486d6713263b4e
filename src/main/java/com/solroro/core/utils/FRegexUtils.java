/*
 * Checks text against one compiled dotted-quad IPv4 pattern.
 */
package com.solroro.core.utils;

import java.util.regex.Pattern;

/**
 * 正则工具类
 */
public final class FRegexUtils {

    /** IPv4：四段 0-255，以点分隔 */
    private static final Pattern IP = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private FRegexUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否为 IPv4 地址（域名返回 false）；null 返回 false
     */
    public static boolean isIP(CharSequence input) {
        return input != null && IP.matcher(input).matches();
    }
}
