/*
 * Measures text on a Paint and builds two-colour label-plus-value strings. The span builders share
 * the placeholder with getNoEmptyStr, so a null or empty value shows as "--" in the value colour.
 * The default greys are parsed once, when the class loads.
 */
package com.solroro.core.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 文字工具类：文字测量、空值显示、标签+值的富文本
 */
public final class FontUtil {

    /** 空值显示的占位 */
    public static final String EMPTY_STR = "--";
    /** 标签颜色 (text_color_def) */
    private static final int COLOR_LABLE = Color.parseColor("#666666");
    /** 值颜色 (text_color_black) */
    private static final int COLOR_VALUE = Color.parseColor("#333333");

    private FontUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 文字高度：ascent 到 descent
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative above the baseline, so subtracting it adds its size: ascent -28 and
        // descent 7 give 35.
        return fm.descent - fm.ascent;
    }

    /**
     * 从文字顶部到基线的距离（含 leading）。文字区域顶部 y 加上它即 drawText 的基线 y。
     */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // With ascent -28 and leading 0 this gives 28, so text whose area starts at y 100 is drawn
        // with its baseline at 128.
        return fm.leading - fm.ascent;
    }

    /**
     * 文字宽度；null 按空串
     */
    public static float getFontlength(Paint paint, String str) {
        // TextUtils.isEmpty covers null, so measureText never receives null.
        return TextUtils.isEmpty(str) ? 0 : paint.measureText(str);
    }

    /**
     * null 或空串显示为 {@link #EMPTY_STR}，其他原样返回
     */
    public static String getNoEmptyStr(String str) {
        return TextUtils.isEmpty(str) ? EMPTY_STR : str;
    }

    /**
     * 标签+值：标签为灰色，值为黑色；空值显示为 {@link #EMPTY_STR}
     */
    public static SpannableString getLableValueSpan(String lable, String value) {
        return getSpecifyLableValueSpan(lable, value, COLOR_LABLE, COLOR_VALUE);
    }

    /**
     * 标签+值，分别使用指定颜色；null 标签按空串，空值显示为 {@link #EMPTY_STR}
     */
    public static SpannableString getSpecifyLableValueSpan(String lable, String value, int lableColor, int valueColor) {
        String l = lable == null ? "" : lable;
        // The label starts at index 0 and the value takes the rest. Example: "数量：" + null gives
        // "数量：--", with the label span at 0–3 and the value span at 3–5.
        SpannableString span = new SpannableString(l + getNoEmptyStr(value));
        // 空范围不能设置 EXCLUSIVE_EXCLUSIVE span
        if (l.length() > 0) {
            span.setSpan(new ForegroundColorSpan(lableColor), 0, l.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The value part is never empty, because getNoEmptyStr substitutes the placeholder, so
        // this span range always has length.
        span.setSpan(new ForegroundColorSpan(valueColor), l.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
