package app.switchconfig;

/**
 * Told how a config request ended: success, or failure with its error message.
 */
public interface RequestCallback {
    void onSuccess();

    void onError(String message);
}
