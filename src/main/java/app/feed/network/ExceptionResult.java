/*
 * Stores an exception, an int code and an extras map so that produce() can turn them into an
 * ErrorResponse when called.
 */
package app.feed.network;

import java.util.Map;

public final class ExceptionResult implements NetworkClient.ResultSource {
    public final Exception exception;
    public final int code;
    public final Map extras;

    public ExceptionResult(Exception exception, int code, Map extras) {
        this.exception = exception;
        this.code = code;
        this.extras = extras;
    }

    /**
     * Passes the stored exception through unchanged, boxes the code, and passes null as the
     * response argument.
     */
    @Override
    public final NetworkResponse produce() {
        Exception e = this.exception;
        int c = this.code;
        Map ex = this.extras;
        // 8 marks the response argument as left at its default
        return new NetworkResponse.ErrorResponse(e, Integer.valueOf(c), ex, null);
    }
}
