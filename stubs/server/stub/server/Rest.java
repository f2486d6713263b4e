package stub.server;

import java.util.Map;

/**
 * Stand-in server: the handler type a REST (bigData) path is written as, and its failure. The
 * answer is {"code":200,"message":"...","data":&lt;what the handler returns&gt;}.
 */
public final class Rest {

    /** code of success, as the app checks it. */
    public static final int SUCCESS = 200;

    private Rest() {
    }

    /** One REST path: computes the answer's data from the query parameters and the server's data. */
    public interface Handler {
        Object handle(Map<String, String> query, StubData data) throws Failure;
    }

    /** A refused request: its code and message go into the answer. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
