package com.solroro.libs.net.callback;

import com.solroro.libs.net.data.BigData;

/**
 * Callback of a REST (bigData) request whose data is parsed into the class given here, a bean or
 * String. An exception thrown by onSuccess reaches onFail, and onComplete then does not run.
 */
public abstract class BigDataCallback<T> extends BaseCallback {

    private final Class<T> dataClass;

    public BigDataCallback(Class<T> dataClass) {
        this.dataClass = dataClass;
    }

    public Class<T> getDataClass() {
        return dataClass;
    }

    /**
     * @param msg  服务器返回的 message
     * @param data 解析后的数据
     */
    public abstract void onSuccess(String msg, BigData<T> data) throws Exception;
}
