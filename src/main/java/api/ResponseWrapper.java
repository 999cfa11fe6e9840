package api;

import com.google.gson.JsonElement;

import response.Response2;

/**
 * A server response whose error carries a type and a detail text for the user besides the message.
 */
public class ResponseWrapper<T> extends Response2<T> {
    public final String errorType;
    public final String errorDetail;

    public ResponseWrapper(T body, int result, String errorMessage, JsonElement rawBody, String errorType, String errorDetail) {
        super(body, result, errorMessage, rawBody);
        this.errorType = errorType;
        this.errorDetail = errorDetail;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
