package logincallback;

/**
 * Receives the outcome of an operator login step: whether it succeeded, its data and a message.
 */
public interface LoginCallback<T> {
    void onResult(boolean success, T data, String message);
}
