package app.callback;

/**
 * Told how a request ended: success, or failure with its error code.
 */
public interface ApiEventListener {
    void onSuccess();

    void onFailure(int code);
}
