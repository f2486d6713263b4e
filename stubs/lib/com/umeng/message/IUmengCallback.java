/*
 * Stand-in for Umeng push's com.umeng.message.IUmengCallback (see PushAgent for why).
 */
package com.umeng.message;

/**
 * Result of PushAgent.enable and PushAgent.disable.
 */
public interface IUmengCallback {

    void onSuccess();

    /**
     * @param errorCode   error code
     * @param description error description
     */
    void onFailure(String errorCode, String description);
}
