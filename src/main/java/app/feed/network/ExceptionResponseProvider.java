/*
 * Wraps the given exception in a NetworkResponse.ErrorResponse whose status code, headers and
 * fourth argument are all null.
 */
package app.feed.network;

public final class ExceptionResponseProvider implements NetworkClient.ResultSource {
    public final Exception exception;

    public ExceptionResponseProvider(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final NetworkResponse produce() {
        return new NetworkResponse.ErrorResponse(this.exception, null, null, null);
    }
}
