/*
 * Reads the full screen size and the display rotation in degrees, and sets an Activity window's
 * alpha. The size comes from the default display's real size through the application's
 * WindowManager. When no WindowManager is returned, it falls back to the resource display metrics.
 */
package com.solroro.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Surface;
import android.view.WindowManager;

import com.solroro.core.base.CoreApplication;

/**
 * 屏幕工具类
 */
public final class FScreenUtils {

    private FScreenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** 屏幕宽度（px，含系统栏，随横竖屏变化） */
    public static int getScreenWidth() {
        return realSize().x;
    }

    /** 屏幕高度（px，含系统栏，随横竖屏变化） */
    public static int getScreenHeight() {
        return realSize().y;
    }

    /**
     * Builds a fresh Point on each call, so getScreenWidth and getScreenHeight each query the
     * display separately.
     */
    @SuppressWarnings("deprecation")
    private static Point realSize() {
        WindowManager wm = (WindowManager) CoreApplication.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm == null) {
            point.x = CoreApplication.getApplication().getResources().getDisplayMetrics().widthPixels;
            point.y = CoreApplication.getApplication().getResources().getDisplayMetrics().heightPixels;
        } else {
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }

    /**
     * 屏幕旋转角度：0、90、180 或 270
     */
    @SuppressWarnings("deprecation")
    public static int getScreenRotation(Activity activity) {
        // Maps the Surface rotation constants to degrees; ROTATION_0 and any other value fall to
        // the default and give 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * 设置窗口透明度，0.0（全透明）到 1.0（不透明）；弹窗显示时变暗，关闭时恢复 1.0
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The attributes object is changed in place and then passed back through setAttributes,
        // which is what makes the window apply the new alpha.
        activity.getWindow().setAttributes(lp);
    }
}
