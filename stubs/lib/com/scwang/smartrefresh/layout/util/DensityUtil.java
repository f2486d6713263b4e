/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.util.DensityUtil, which no
 * registry serves here. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen density of the system resources, so no context is
 * needed.
 */
public class DensityUtil {

    /**
     * dp to whole pixels, rounded to the nearest: 300 dp at density 2.0 gives 600.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
