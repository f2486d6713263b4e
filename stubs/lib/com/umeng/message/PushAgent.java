/*
 * Stand-in for Umeng push's com.umeng.message.PushAgent. The served Umeng AAR fails the JVM
 * verifier under Robolectric, and its service cannot be reached from here, so this plain class
 * carries only the members the app calls and never touches the network.
 */
package com.umeng.message;

import android.content.Context;

/**
 * Entry point of the push channel. This stand-in has no push service behind it: it can never
 * obtain a device token, so registration and enabling report a failure, the registration id
 * stays empty and disabling always succeeds (there is nothing to stop).
 */
public class PushAgent {

    /** Error code given to failure callbacks: no device token can be had. */
    public static final String ERROR_NO_DEVICE_TOKEN = "-1";
    private static final String ERROR_MESSAGE = "no Umeng push service on this device, no device token";

    private static PushAgent instance;

    private PushAgent() {
    }

    /**
     * Returns the one agent of the process. The context is not kept: nothing here needs it.
     */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Marks an app start for the push statistics. The statistics go to Umeng's servers, which
     * this stand-in does not reach, so nothing is recorded.
     */
    public void onAppStart() {
        // 无统计服务，不做任何事
    }

    /**
     * Asks for a device token. None can be had here, so the callback's onFailure is called at
     * once; onSuccess is never called.
     */
    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_DEVICE_TOKEN, ERROR_MESSAGE);
        }
    }

    /**
     * The device token of the last successful registration: always "" here, since registration
     * never succeeds.
     */
    public String getRegistrationId() {
        return "";
    }

    /**
     * Turns push delivery back on. Without a device token the channel cannot be enabled, so the
     * callback's onFailure is called and the agent stays as it was.
     */
    public void enable(IUmengCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_DEVICE_TOKEN, ERROR_MESSAGE);
        }
    }

    /**
     * Turns push delivery off. Always succeeds: no message can arrive afterwards.
     */
    public void disable(IUmengCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
