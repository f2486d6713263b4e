package com.solroro.core.utils;

import android.util.Log;

/**
 * 日志工具类
 * <p>
 * Thin wrapper over android.util.Log. Any object is logged through String.valueOf, so null
 * prints as the text null. Calls without a tag use {@link #TAG}.
 */
public final class FLog {

    public static final String TAG = "FLog";

    private FLog() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void v(Object msg) {
        v(TAG, msg);
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(Object msg) {
        w(TAG, msg);
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
