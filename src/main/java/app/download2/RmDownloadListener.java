/*
 * Turns download-task events into DownloadCallback calls, logging each one and tagging it with the
 * config id and the URL captured at construction. Cancel, completion, error and progress map
 * one-to-one to onCancel, onCompleted, onFailed and onProgress.
 */
package app.download2;

import com.velbeno.download.DownloadListenerAdapter;
import com.velbeno.download.DownloadTask;
import com.velbeno.utility.KLogger;

import org.jetbrains.annotations.NotNull;

import downloadbridge.DownloadCallback;

import downloadconfig.DownloadConfig;

import kotlin.jvm.internal.Intrinsics;

public final class RmDownloadListener extends DownloadListenerAdapter {
    public final String url;
    public final DownloadConfig downloadConfig;
    public final DownloadCallback listener;

    public RmDownloadListener(DownloadCallback downloadCallback, DownloadConfig downloadConfig, String str) {
        this.listener = downloadCallback;
        this.downloadConfig = downloadConfig;
        this.url = str;
    }

    @Override
    public void onCanceled(@NotNull DownloadTask downloadTask) {
        // Each handler throws on a null task through the Kotlin null checks, before any logging or
        // callback.
        Intrinsics.checkNotNullParameter(downloadTask, "task");
        KLogger.info("[RMDownload] Hodor", "onTaskStatusChanged canceled");
        this.listener.onCancel(this.downloadConfig.getId(), this.url);
    }

    @Override
    public void onCompleted(@NotNull DownloadTask downloadTask) {
        Intrinsics.checkNotNullParameter(downloadTask, "task");
        KLogger.info("[RMDownload] Hodor", "onDownloadFinish download success, cacheFile: " + downloadTask.getTargetFilePath());
        DownloadCallback downloadCallback = this.listener;
        String id = this.downloadConfig.getId();
        String targetFilePath = downloadTask.getTargetFilePath();
        // The target path is checked non-null before it reaches the callback, so a completed task
        // without a path fails here instead of passing null on.
        Intrinsics.checkNotNullExpressionValue(targetFilePath, "task.targetFilePath");
        downloadCallback.onCompleted(id, targetFilePath, this.url);
    }

    @Override
    public void onError(@NotNull DownloadTask downloadTask, @NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(downloadTask, "task");
        Intrinsics.checkNotNullParameter(th, "e");
        KLogger.error("[RMDownload] Hodor", "onDownloadFinish download fail error: " + th.getMessage());
        // The third argument is always null here, so the throwable and the URL alone describe the
        // failure.
        this.listener.onFailed(this.downloadConfig.getId(), th, null, this.url);
    }

    @Override
    public void onProgress(@NotNull DownloadTask downloadTask, long j, long j2) {
        Intrinsics.checkNotNullParameter(downloadTask, "task");
        // The ratio is only logged; float division by a totalBytes of 0 gives Infinity or NaN
        // instead of throwing. For example, 512 of 2048 bytes logs 0.25.
        KLogger.info("[RMDownload] Hodor", "onProgress: soFarBytes: " + j + ", totalBytes: " + j2 + ", ratio: " + ((((float) 1.0d) * ((float) j)) / ((float) j2)));
        this.listener.onProgress(this.downloadConfig.getId(), j, j2);
    }
}
