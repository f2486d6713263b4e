package com.solroro.core.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 * <p>
 * Patterns are SimpleDateFormat patterns in the default time zone.
 */
public final class FTimeUtils {

    /** 默认格式，格式为空时使用 */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** 月份显示格式 (getHkShowMonth) */
    public static final String SHOW_MONTH_PATTERN = "yyyy年MM月";

    private FTimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.CHINA);
    }

    /**
     * 日期转字符串
     * <p>
     * An empty pattern uses {@link #DEFAULT_PATTERN}. A null date gives "".
     */
    public static String date2Str(Date date, String pattern) {
        if (date == null) return "";
        return format(pattern).format(date);
    }

    /**
     * 字符串转日期
     * <p>
     * Parses from the start of the text, so trailing text after the pattern is ignored
     * ("2024/03/01 08:00" with "yyyy/MM/dd" gives March 1). An empty pattern uses
     * {@link #DEFAULT_PATTERN}.
     *
     * @throws IllegalArgumentException when the text is null or does not match the pattern
     */
    public static Date str2Date(String str, String pattern) {
        if (str == null) throw new IllegalArgumentException("时间为空");
        try {
            return format(pattern).parse(str);
        } catch (ParseException e) {
            throw new IllegalArgumentException("时间格式错误：" + str + " / " + pattern, e);
        }
    }

    /**
     * 时间字符串格式转换
     * <p>
     * Null-safe: a null or empty text gives "", and a text that does not match the source pattern
     * is returned unchanged.
     */
    public static String dateStrTranc(String str, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(str)) return "";
        try {
            return date2Str(str2Date(str, fromPattern), toPattern);
        } catch (IllegalArgumentException e) {
            return str;
        }
    }

    /**
     * 月份显示格式，例如 2024年03月
     */
    public static String getHkShowMonth(Date date) {
        return date2Str(date, SHOW_MONTH_PATTERN);
    }

    /**
     * 将显示的月份（getHkShowMonth 的结果）转换为接口需要的格式，例如 "2024年03月" + "yyyyMM" 得到 "202403"
     * <p>
     * A null gives ""; a text not in the display form is returned unchanged.
     */
    public static String getHkNetMonth(String showMonth, String pattern) {
        return dateStrTranc(showMonth, SHOW_MONTH_PATTERN, pattern);
    }

    /**
     * 毫秒转 分:秒，例如 15000 得到 00:15；不足一秒的部分舍去
     */
    public static String getTimeByMs(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
