/*
 * Receives one of three outcomes: cancellation, completion with a string, or error.
 */
package app.download.callback;

public interface DownloadCallback {
    void onCancel();

    void onCompleted(@androidx.annotation.NonNull String result);

    void onError();
}
