package com.solroro.libs.net.error;

/**
 * A failure the server or the app's rules report (a status other than success, a failed upload).
 * Its message reaches the callback's onFail as it is.
 */
public class BusinessError extends Exception {

    public BusinessError(String message) {
        super(message);
    }
}
