/*
 * Records one failed request's exception, status and error code; retryCount starts at 0 and
 * RetryPredicate sets it to 1 to 4 depending on which retry rule matched.
 */
package net.torbeto;

public class RequestFailure {
    public final Exception exception;
    public final int statusCode;
    public final int errorCode;
    public int retryCount;

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public static RequestFailure of(Exception exception, int statusCode, int errorCode) {
        return new RequestFailure(exception, statusCode, errorCode);
    }

    public RequestFailure(Exception exception, int statusCode, int errorCode) {
        this.exception = exception;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        retryCount = 0;
    }
}
