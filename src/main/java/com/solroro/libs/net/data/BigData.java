package com.solroro.libs.net.data;

/**
 * The answer of a REST (bigData) interface: {"code":200,"message":"...","data":...}. code 200
 * means success; data is parsed into the type the BigDataCallback names.
 */
public class BigData<T> {

    /**
     * 成功的状态码
     */
    public static final int CODE_SUCCESS = 200;

    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
