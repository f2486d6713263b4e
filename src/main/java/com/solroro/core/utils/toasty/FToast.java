package com.solroro.core.utils.toasty;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.solroro.core.base.CoreApplication;

/**
 * 提示工具类
 * <p>
 * Shows a short Toast from the application context, so it can be called from any screen, view
 * model or callback. Calls off the main thread are posted to it. An empty message shows nothing.
 */
public final class FToast {

    private FToast() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** 警告提示 */
    public static void warning(String msg) {
        show(msg);
    }

    /** 错误提示 */
    public static void error(String msg) {
        show(msg);
    }

    /** 成功提示 */
    public static void success(String msg) {
        show(msg);
    }

    private static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CoreApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // 子线程切换到主线程显示
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(CoreApplication.getApplication(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
