/*
 * Returns a stable per-device id: ANDROID_ID when it is present and not the known shared value,
 * otherwise a random id kept in the private app_config preferences and reused on later calls. The
 * class has only static members and cannot be instantiated.
 */
package com.solroro.core.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 应用配置
 */
public final class AppConfig {

    private static final String PREF_NAME = "app_config";
    private static final String KEY_DEVICE_ID = "device_id";
    /** Android 2.2 上大量设备共用的 ANDROID_ID，不能用来区分设备 */
    private static final String BAD_ANDROID_ID = "9774d56d683cb749";

    private AppConfig() {
        // Throwing also stops an instance from being made through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 设备唯一标识：ANDROID_ID；取不到时生成一个 UUID 保存在本地，之后一直返回它。
     * 用作无第三方推送时的设备 token 和推送注册的设备号。
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            // A random UUID without its dashes, 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply saves in the background, and later calls read this value back instead of
            // making a new one.
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
