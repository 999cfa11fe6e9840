/*
 * Checks a just-downloaded file off the listener thread, queued through AsyncExecutor by
 * WarmupDownloadListener.onCompleted. A regular, non-empty file whose checksum matches, or that
 * has no checksum to match, is logged, reported as a success with the byte counts and announced on
 * the main thread through DownloadCompleteNotifier. A missing, non-regular, empty or mismatching
 * file goes to handleFailure, which deletes it and retries when manager.hasNextUrl is true. Only
 * when no retry starts does the code fall through to the final error path.
 */
package app.prefetch.callback;

import util.FileNameUtils;
import util.MainThreadRunner;
import util.StringUtils2;

import app.download.callback.DownloadCallback;

import com.kwai.framework.prefetcher.model.WarmupResourceInfo;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.util.Objects;

import warmuplog.WarmupLogger;

public final class FileVerifyTask implements Runnable {
    public final WarmupDownloadListener loader;
    public final DownloadTask task;
    public final WarmupResourceInfo resourceInfo;
    public final CDNUrl cdnUrl;
    /**
     * Receives the listener's bytes array, whose first slot holds the bytes recorded so far;
     * downloadedBytes holds the total reported by onProgress.
     */
    public final long[] startBytes;
    public final long[] downloadedBytes;
    public final DownloadCallback listener;
    public final String key;

    public FileVerifyTask(WarmupDownloadListener warmupDownloadListener, DownloadTask downloadTask, WarmupResourceInfo warmupResourceInfo, CDNUrl cdnUrl, long[] startBytes, long[] downloadedBytes, DownloadCallback downloadCallback, String key) {
        this.loader = warmupDownloadListener;
        this.task = downloadTask;
        this.resourceInfo = warmupResourceInfo;
        this.cdnUrl = cdnUrl;
        this.startBytes = startBytes;
        this.downloadedBytes = downloadedBytes;
        this.listener = downloadCallback;
        this.key = key;
    }

    @Override
    public final void run() {
        WarmupDownloadListener warmupDownloadListener = this.loader;
        DownloadTask downloadTask = this.task;
        WarmupResourceInfo warmupResourceInfo = this.resourceInfo;
        CDNUrl cdnUrl = this.cdnUrl;
        long[] startBytes = this.startBytes;
        long[] downloadedBytes = this.downloadedBytes;
        DownloadCallback downloadCallback = this.listener;
        String key = this.key;
        Objects.requireNonNull(warmupDownloadListener);
        File file = new File(downloadTask.getTargetFilePath());
        if (file.exists() && file.isFile()) {
            if (file.length() > 0) {
                // an empty checksum skips verification
                if (StringUtils2.isEmpty(warmupResourceInfo.mChecksum) || warmupResourceInfo.mChecksum.equals(FileNameUtils.computeChecksum(file))) {
                    // Each log call passes !hasNextUrl as the flag for whether this was the last
                    // URL.
                    WarmupLogger.logVerifyResult(warmupResourceInfo.mFileId, cdnUrl.getUrl(), "completed", !warmupDownloadListener.manager.hasNextUrl(warmupResourceInfo));
                    // Only element 0 of each shared array is read; the listener keeps them up to
                    // date while the download runs.
                    warmupDownloadListener.manager.reportSuccess(warmupResourceInfo, cdnUrl, downloadTask, startBytes[0], downloadedBytes[0]);
                    warmupResourceInfo.resetUrlSwitcher();
                    BaseWarmupTask manager = warmupDownloadListener.manager;
                    Objects.requireNonNull(manager);
                    MainThreadRunner.runOnMainThread(new DownloadCompleteNotifier(manager, downloadCallback, downloadTask, key));
                    return;
                }
                WarmupLogger.logVerifyResult(warmupResourceInfo.mFileId, cdnUrl.getUrl(), "checksum_fail", !warmupDownloadListener.manager.hasNextUrl(warmupResourceInfo));
                // A true result means a retry was started, so this attempt ends without notifying
                // anyone.
                if (warmupDownloadListener.handleFailure(downloadTask, file, -1001, "file checksum fail")) {
                    return;
                }
            } else {
                WarmupLogger.logVerifyResult(warmupResourceInfo.mFileId, cdnUrl.getUrl(), "empty_file", !warmupDownloadListener.manager.hasNextUrl(warmupResourceInfo));
                if (warmupDownloadListener.handleFailure(downloadTask, file, -1007, "file empty")) {
                    return;
                }
            }
        } else {
            if (!file.exists()) {
                WarmupLogger.logVerifyResult(warmupResourceInfo.mFileId, cdnUrl.getUrl(), "does_not_exists", !warmupDownloadListener.manager.hasNextUrl(warmupResourceInfo));
            } else if (!file.isFile()) {
                WarmupLogger.logVerifyResult(warmupResourceInfo.mFileId, cdnUrl.getUrl(), "not_a_file", !warmupDownloadListener.manager.hasNextUrl(warmupResourceInfo));
            }
            // The missing-path and non-file cases share the same code and message.
            if (warmupDownloadListener.handleFailure(downloadTask, file, -1008, "file does not exists")) {
                return;
            }
        }
        // Reached only when handleFailure returned false. For example, an empty file with no
        // further URL logs empty_file, is deleted and reported as -1007, then lands here, logs
        // last_error, resets the switcher and notifies the error.
        WarmupLogger.logVerifyResult(warmupResourceInfo.mFileId, cdnUrl.getUrl(), "last_error", !warmupDownloadListener.manager.hasNextUrl(warmupResourceInfo));
        warmupResourceInfo.resetUrlSwitcher();
        warmupDownloadListener.manager.notifyError(downloadCallback, key);
    }
}
