/*
 * Turns an error message, a status code and a header map into a NetworkResponse.ErrorResponse on
 * each produce call. NetworkResponseHandler.onError builds one of these for ResultDispatcher.
 */
package app.feed.network;

import java.util.Map;

public final class ErrorDetailsResponseProvider implements NetworkClient.ResultSource {
    public final Map headers;
    public final String message;
    public final int statusCode;

    public ErrorDetailsResponseProvider(String message, int statusCode, Map headers) {
        this.message = message;
        this.statusCode = statusCode;
        this.headers = headers;
    }

    @Override
    public final NetworkResponse produce() {
        // The message is wrapped in a new IllegalStateException on every call, the status is boxed
        // and the fourth argument is left null.
        return new NetworkResponse.ErrorResponse(new IllegalStateException(this.message), Integer.valueOf(this.statusCode), this.headers, null);
    }
}
