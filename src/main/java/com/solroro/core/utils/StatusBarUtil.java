/*
 * Makes a screen draw under a transparent status bar with dark icons, then pads its title view by
 * the status bar height so the content clears the bar. Both steps are skipped below Android 5.0.
 * darkMode runs on the Activity, and setPaddingSmart runs once on each title view, because its
 * padding adds up on every call.
 */
package com.solroro.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 * <p>
 * Screens draw under a transparent status bar ({@link #darkMode}); their title views then get the
 * status bar height added on top ({@link #setPaddingSmart}).
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 透明状态栏、深色状态栏图标，内容延伸到状态栏下方。深色图标需要 Android 6.0。
     */
    public static void darkMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding the bar-background flag lets setStatusBarColor
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lays content out behind the status bar; LAYOUT_STABLE keeps the insets
        // steady when bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        View decor = window.getDecorView();
        // OR-ing keeps flags already set, such as the navigation-hiding bits from FBarUtils.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }

    /**
     * 为沉浸式状态栏下的标题栏让出状态栏高度：顶部内边距加上状态栏高度，固定高度的视图同时加高。
     * 每调用一次加一次，同一视图只应调用一次。
     */
    public static void setPaddingSmart(Context context, View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        int statusBar = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative
        // and are left alone. Example: a 144px title with a 72px status bar becomes 216px.
        if (lp != null && lp.height > 0) {
            lp.height += statusBar;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 状态栏高度（px）：取系统尺寸 status_bar_height，取不到时按 24dp
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the fallback is used.
        if (id > 0) {
            int height = context.getResources().getDimensionPixelSize(id);
            if (height > 0) return height;
        }
        // Fallback example: 24dp at density 2.0 gives 48px.
        return FConversUtils.dip2px(context, 24);
    }
}
