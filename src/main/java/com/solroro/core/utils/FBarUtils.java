/*
 * Detects, hides or recolours the system navigation bar. Detection compares the display's real
 * size with the size the app may use, read through the application's WindowManager. Hiding toggles
 * decor-view system UI flags on the given Activity and keeps any other flags already set.
 */
package com.solroro.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.solroro.core.base.CoreApplication;

/**
 * 导航栏（虚拟按键）工具类
 */
public final class FBarUtils {

    /**
     * Both flags are set and cleared together; IMMERSIVE_STICKY only has an effect while
     * HIDE_NAVIGATION is set.
     */
    private static final int NAV_HIDE_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private FBarUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否有导航栏：屏幕实际尺寸大于应用可用尺寸即认为有
     */
    @SuppressWarnings("deprecation")
    public static boolean isSupportNavBar() {
        WindowManager wm = (WindowManager) CoreApplication.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return false;
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Either axis may differ, because in landscape the bar can shorten x instead of y.
        // Example: a real size of 1080x2340 against a usable size of 1080x2214 gives true.
        return realSize.y != size.y || realSize.x != size.x;
    }

    /**
     * 显示或隐藏导航栏；隐藏时为粘性沉浸模式，从边缘滑动可临时呼出
     */
    public static void setNavBarVisibility(Activity activity, boolean isVisible) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the two navigation bits change, so flags set elsewhere (for example by
        // StatusBarUtil.darkMode) stay as they were.
        decor.setSystemUiVisibility(isVisible ? flags & ~NAV_HIDE_FLAGS : flags | NAV_HIDE_FLAGS);
    }

    /**
     * 导航栏颜色（Android 5.0 起）
     */
    public static void setNavBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }
}
