package callback;

/**
 * Told how a login dialog closed: true when the user confirmed, false when it was cancelled.
 */
public interface DialogCancelCallback {
    void onResult(boolean confirmed);
}
