/*
 * Stand-in for Umeng push's com.umeng.message.IUmengRegisterCallback (see PushAgent for why).
 */
package com.umeng.message;

/**
 * Result of PushAgent.register. With the stand-in only onFailure is ever called.
 */
public interface IUmengRegisterCallback {

    /**
     * @param deviceToken the token the push service gave this device
     */
    void onSuccess(String deviceToken);

    /**
     * @param errorCode   error code
     * @param description error description
     */
    void onFailure(String errorCode, String description);
}
