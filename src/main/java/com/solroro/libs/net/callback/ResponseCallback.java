package com.solroro.libs.net.callback;

import com.solroro.libs.net.data.FpcDataSource;

/**
 * Callback of an interface request (query or commit). An exception thrown by onSuccess reaches
 * onFail with its message, and onComplete then does not run.
 */
public abstract class ResponseCallback extends BaseCallback {

    /**
     * @param message 服务器返回的 Summary 信息
     * @param data    返回的数据表
     */
    public abstract void onSuccess(String message, FpcDataSource data) throws Exception;
}
