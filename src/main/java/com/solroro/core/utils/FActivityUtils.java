/*
 * Finds the Activity that hosts a view by walking its context chain. The class only holds static
 * methods, and its constructor throws if it is ever reached.
 */
package com.solroro.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Activity 工具类
 */
public final class FActivityUtils {

    private FActivityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 视图所在的 Activity：沿 ContextWrapper 向上查找；找不到时返回 null
     */
    public static Activity getActivityByView(View view) {
        if (view == null) return null;
        Context context = view.getContext();
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper around the Activity, until
        // an Activity appears; a context that is no wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
