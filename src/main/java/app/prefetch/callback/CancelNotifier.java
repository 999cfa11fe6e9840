/*
 * Runnable that delivers a cancel to a download's direct callback and then to the callback waiting
 * under the same key in the manager's pendingCallbacks; WarmupDownloadListener.onCanceled posts it
 * to the main thread.
 */
package app.prefetch.callback;

import app.download.callback.DownloadCallback;

import java.util.Objects;

public final class CancelNotifier implements Runnable {
    public final BaseWarmupTask manager;
    public final DownloadCallback listener;
    public final String key;

    public CancelNotifier(BaseWarmupTask baseWarmupTask, DownloadCallback downloadCallback, String key) {
        this.manager = baseWarmupTask;
        this.listener = downloadCallback;
        this.key = key;
    }

    @Override
    public final void run() {
        BaseWarmupTask manager = this.manager;
        DownloadCallback listener = this.listener;
        String key = this.key;
        Objects.requireNonNull(manager);
        if (listener != null) {
            listener.onCancel();
        }
        // Removing rather than reading the entry means the waiting callback gets at most one
        // cancel.
        DownloadCallback remove = manager.pendingCallbacks.remove(key);
        if (remove != null) {
            remove.onCancel();
        }
    }
}
