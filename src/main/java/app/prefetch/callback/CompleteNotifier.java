/*
 * Runnable that passes a finished file path to one download callback via onCompleted, doing
 * nothing when the callback is null; it does not touch any manager's pending callbacks.
 */
package app.prefetch.callback;

import app.download.callback.DownloadCallback;

public final class CompleteNotifier implements Runnable {
    public final DownloadCallback listener;
    public final String path;
    public CompleteNotifier(DownloadCallback downloadCallback, String path) {
        this.listener = downloadCallback;
        this.path = path;
    }
    @Override // java.lang.Runnable
    public final void run() {
        DownloadCallback listener = this.listener;
        String path = this.path;
        if (listener != null) {
            listener.onCompleted(path);
        }
    }
}
