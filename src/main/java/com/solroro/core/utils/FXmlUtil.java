package com.solroro.core.utils;

/**
 * XML 工具类
 */
public final class FXmlUtil {

    private FXmlUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 还原转义字符：服务器以转义文本下发 XML/HTML（&amp;lt;、&amp;gt;、&amp;quot;、&amp;apos;、&amp;amp;），
     * 还原后才能作为 XML 解析或由 WebView 显示为标签。
     * <p>
     * &amp;amp; is restored last, so "&amp;amp;lt;" becomes "&amp;lt;" and not "&lt;". Text that
     * already holds a tag ('&lt;') is taken as restored and returned unchanged, so a second call
     * changes nothing. Null gives "".
     */
    public static String escapeCharacterXml(String str) {
        if (str == null) return "";
        if (str.indexOf('<') >= 0) return str;
        return str.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}
