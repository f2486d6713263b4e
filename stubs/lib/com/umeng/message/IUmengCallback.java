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
     * @param s  error code
     * @param s1 error description
     */
    void onFailure(String s, String s1);
}
