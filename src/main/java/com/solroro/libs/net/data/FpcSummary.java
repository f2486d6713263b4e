package com.solroro.libs.net.data;

/**
 * Summary of a DataExchange answer. StatusCode 100 means success; any other code is a failure
 * whose Message is the server's own text.
 */
public class FpcSummary {

    /**
     * 成功的状态码
     */
    public static final int STATUS_SUCCESS = 100;

    private int StatusCode;

    private String Message;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
