package callback;

/**
 * Receives the outcome of an asynchronous call, either as success or error, or as a result code
 * (0 for success), a message and the data.
 */
public interface ResultCallback<T> {
    default void onSuccess(T result) {
    }

    default void onError(Throwable error) {
    }

    default void onResult(int code, String message, T data) {
        if (code == 0) {
            onSuccess(data);
        } else {
            onError(new RuntimeException(code + ": " + message));
        }
    }
}
