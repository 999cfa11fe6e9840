package response;

import com.google.gson.JsonElement;

/**
 * A server response: its decoded body, the result code the server sent (1 means success), the
 * server's error message, the raw JSON the body was read from and the HTTP response it came in.
 */
public class Response2<T> {
    public final T body;
    public final int result;
    public final String errorMessage;
    public final JsonElement rawBody;
    /** The HTTP response the reply came in; null for a reply not read from one. */
    public transient okhttp3.Response rawResponse;

    public Response2(T body, int result, String errorMessage, JsonElement rawBody) {
        this.body = body;
        this.result = result;
        this.errorMessage = errorMessage;
        this.rawBody = rawBody;
    }

    public Response2(T body) {
        this(body, 1, null, null);
    }

    public T body() {
        return body;
    }

    public T getBody() {
        return body;
    }

    public T getData() {
        return body;
    }

    public T unwrap() {
        return body;
    }

    public int getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JsonElement getRawBody() {
        return rawBody;
    }

    public okhttp3.Response raw() {
        return rawResponse;
    }
}
