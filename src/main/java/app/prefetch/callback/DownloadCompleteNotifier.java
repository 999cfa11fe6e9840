/*
 * Runnable that reports the task's target file path in three steps: to the direct callback, to the
 * pending callback stored under the key, then to every pair callback listed under that key.
 * FileVerifyTask posts it to the main thread once a downloaded file passes verification.
 */
package app.prefetch.callback;

import util.StringUtils2;

import app.download.callback.DownloadCallback;
import app.download.callback.PairResultCallback;

import com.velbeno.download.DownloadTask;

import java.util.List;
import java.util.Objects;

public final class DownloadCompleteNotifier implements Runnable {
    public final BaseWarmupTask manager;
    public final DownloadCallback listener;
    public final DownloadTask task;
    public final String key;

    public DownloadCompleteNotifier(BaseWarmupTask baseWarmupTask, DownloadCallback downloadCallback, DownloadTask downloadTask, String key) {
        this.manager = baseWarmupTask;
        this.listener = downloadCallback;
        this.task = downloadTask;
        this.key = key;
    }

    @Override
    public final void run() {
        BaseWarmupTask manager = this.manager;
        DownloadCallback listener = this.listener;
        DownloadTask task = this.task;
        String key = this.key;
        Objects.requireNonNull(manager);
        if (listener != null) {
            listener.onCompleted(task.getTargetFilePath());
        }
        // The pending entry is removed so a later notifier for the same key cannot fire it again.
        DownloadCallback remove = manager.pendingCallbacks.remove(key);
        if (remove != null) {
            remove.onCompleted(task.getTargetFilePath());
        }
        // Pair callbacks are skipped for an empty key; they receive the key together with the
        // path.
        if (!StringUtils2.isEmpty(key)) {
            List<PairResultCallback> list = manager.pairCallbacks.get(key);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).onPair(key, task.getTargetFilePath());
            }
        }
    }
}
