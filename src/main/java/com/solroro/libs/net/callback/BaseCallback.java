package com.solroro.libs.net.callback;

import com.solroro.core.utils.toasty.FToast;

/**
 * What every request callback shares. NetworkManager calls each method on the main thread, and
 * calls onComplete only after a request that did not fail: once onFail ran, onComplete does not.
 */
public abstract class BaseCallback {

    /**
     * 请求失败：网络错误、服务器返回的失败信息，或者 onSuccess 抛出的异常信息。默认弹出错误提示
     */
    public void onFail(String msg) {
        FToast.error(msg);
    }

    /**
     * 请求成功结束（onSuccess 之后，且没有失败）
     */
    public void onComplete() {
    }
}
