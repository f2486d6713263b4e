package com.solroro.libs.net.error;

/**
 * A socket failure of the push connection: code 1001 connect, 20001 send, 20002 read, 20003 read
 * timeout. The message tells what failed, the hint what the user can do.
 */
public class NetError extends Exception {

    private final int code;

    private final String hint;

    public NetError(int code, String msg, String hint) {
        super(msg);
        this.code = code;
        this.hint = hint;
    }

    public int getCode() {
        return code;
    }

    /**
     * Shown by printStackTrace: the code, the message and the hint.
     */
    @Override
    public String toString() {
        return "NetError{code=" + code + ", msg=" + getMessage() + ", hint=" + hint + "}";
    }
}
