/*
 * Converts dp and sp values to whole pixels using the context's display metrics.
 */
package com.solroro.core.utils;

import android.content.Context;

/**
 * 单位转换工具类
 */
public final class FConversUtils {

    private FConversUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** dp 转 px，四舍五入 */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 24dp at
        // density 2.75 is 66.0 + 0.5, which gives 66; 1dp at density 1.5 is 1.5 + 0.5, which gives
        // 2.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** sp 转 px，四舍五入（随系统字体大小缩放） */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
