/*
 * Reports whether the active network is connected, asking the application context's
 * ConnectivityManager, so it can be called without an Activity.
 */
package com.solroro.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solroro.core.base.CoreApplication;

/**
 * 网络工具类
 */
public final class FNetworkUtils {

    private FNetworkUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否有已连接的网络（需要 ACCESS_NETWORK_STATE 权限）
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) CoreApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and therefore false; a network that exists but is still
        // connecting also gives false.
        return info != null && info.isConnected();
    }
}
