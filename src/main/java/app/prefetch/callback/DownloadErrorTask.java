/*
 * Handles a failed download off the listener thread, after WarmupDownloadListener.onError hands it
 * to AsyncExecutor. It saves the byte count, logs and reports the error, stops and removes the
 * download task and drops its id from the manager's runningTasks. It then either asks the manager
 * to retry the resource or, when manager.hasNextUrl is false, resets the URL switcher and notifies
 * the error under the key.
 */
package app.prefetch.callback;

import app.download.callback.DownloadCallback;

import com.kwai.framework.prefetcher.model.WarmupResourceInfo;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.KLogger;

import warmuplog.WarmupLogger;

public final class DownloadErrorTask implements Runnable {
    public final WarmupDownloadListener loader;
    public final DownloadTask task;
    public final long[] downloadedBytes;
    public final WarmupResourceInfo resourceInfo;
    public final CDNUrl cdnUrl;
    public final Throwable error;
    public final DownloadCallback listener;
    /**
     * Holds the listener's verifyChecksum flag; it is only forwarded to retryDownload.
     */
    public final boolean retryOnFail;
    public final String key;

    public DownloadErrorTask(WarmupDownloadListener warmupDownloadListener, DownloadTask downloadTask, long[] downloadedBytes, WarmupResourceInfo warmupResourceInfo, CDNUrl cdnUrl, Throwable error, DownloadCallback downloadCallback, boolean retryOnFail, String key) {
        this.loader = warmupDownloadListener;
        this.task = downloadTask;
        this.downloadedBytes = downloadedBytes;
        this.resourceInfo = warmupResourceInfo;
        this.cdnUrl = cdnUrl;
        this.error = error;
        this.listener = downloadCallback;
        this.retryOnFail = retryOnFail;
        this.key = key;
    }

    @Override
    public final void run() {
        WarmupDownloadListener warmupDownloadListener = this.loader;
        DownloadTask downloadTask = this.task;
        long[] downloadedBytes = this.downloadedBytes;
        WarmupResourceInfo warmupResourceInfo = this.resourceInfo;
        CDNUrl cdnUrl = this.cdnUrl;
        Throwable error = this.error;
        DownloadCallback downloadCallback = this.listener;
        boolean retryOnFail = this.retryOnFail;
        String key = this.key;
        warmupDownloadListener.recordBytes(downloadTask, downloadedBytes);
        // The retry choice is taken before reportError and the task removal run, so those later
        // steps cannot change it.
        boolean canRetry = warmupDownloadListener.manager.hasNextUrl(warmupResourceInfo);
        // The third argument marks this as the final attempt, the inverse of the retry check.
        WarmupLogger.logError(warmupResourceInfo.mFileId, cdnUrl.getUrl(), !warmupDownloadListener.manager.hasNextUrl(warmupResourceInfo), KLogger.getStackTraceString(error));
        warmupDownloadListener.manager.reportError(warmupResourceInfo, -1003);
        // Stopping and removing the task before retrying keeps the failed task's id out of both
        // the download manager and runningTasks.
        DownloadManager.getInstance().stopTask(downloadTask.getId());
        DownloadManager.getInstance().removeTask(downloadTask.getId());
        warmupDownloadListener.manager.runningTasks.remove(Integer.valueOf(downloadTask.getId()));
        if (canRetry) {
            warmupDownloadListener.manager.retryDownload(warmupResourceInfo, downloadCallback, retryOnFail);
            return;
        }
        warmupResourceInfo.resetUrlSwitcher();
        warmupDownloadListener.manager.notifyError(downloadCallback, key);
    }
}
