/*
 * Download listener for one warmup resource fetched from one CDN URL, linking the download
 * library's callbacks to the manager's bookkeeping. Progress and the final byte counts live in two
 * one-element arrays shared with the tasks it creates, so values written during the download are
 * seen later. Completion and errors are moved off the callback thread onto AsyncExecutor as
 * FileVerifyTask and DownloadErrorTask. A cancel is handled inline and announced on the main
 * thread through CancelNotifier. Each terminal path removes the task id from the manager's
 * runningTasks.
 */
package app.prefetch.callback;

import util.MainThreadRunner;
import util.StringUtils2;

import android.os.SystemClock;

import app.download.callback.DownloadCallback;

import com.kwai.async.AsyncExecutor;
import com.kwai.framework.prefetcher.model.WarmupResourceInfo;
import com.kwai.framework.prefetcher.model.WarmupResourceResult;
import com.kwai.video.hodor.ResourceDownloadTask;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.DownloadListenerAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.KLogger;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import fileutil.FileUtils2;
import warmuplog.WarmupLogger;
import warmupresult.WarmupResultReporter;

public class WarmupDownloadListener extends DownloadListenerAdapter {
    public final BaseWarmupTask manager;
    public final String cacheKey;
    /**
     * Element 0 holds the bytes received so far, as reported by progress or by the task.
     */
    public final long[] bytes;
    public final WarmupResourceInfo resourceInfo;
    public final CDNUrl cdnUrl;
    /**
     * Element 0 holds the total byte count last passed to onProgress.
     */
    public final long[] downloadedBytes;
    public final DownloadCallback listener;
    /**
     * Only forwarded to retryDownload, directly or through DownloadErrorTask.
     */
    public final boolean verifyChecksum;

    public WarmupDownloadListener(BaseWarmupTask baseWarmupTask, String cacheKey, long[] bytes, WarmupResourceInfo warmupResourceInfo, CDNUrl cdnUrl, long[] downloadedBytes, DownloadCallback downloadCallback, boolean verifyChecksum) {
        this.manager = baseWarmupTask;
        this.cacheKey = cacheKey;
        this.bytes = bytes;
        this.resourceInfo = warmupResourceInfo;
        this.cdnUrl = cdnUrl;
        this.downloadedBytes = downloadedBytes;
        this.listener = downloadCallback;
        this.verifyChecksum = verifyChecksum;
    }

    @Override
    public void onStarted(DownloadTask downloadTask) {
        KLogger.log("warmup", "download started:cacheKey=" + this.cacheKey + ",url=" + downloadTask.getUrl());
    }


    @Override
    public void onTaskInfo(DownloadTask downloadTask, ResourceDownloadTask.TaskInfo taskInfo) {
        WarmupResourceInfo warmupResourceInfo = this.resourceInfo;
        CDNUrl cdnUrl = this.cdnUrl;
        int stopReason = taskInfo.getStopReason();
        BaseWarmupTask baseWarmupTask = this.manager;
        Objects.requireNonNull(baseWarmupTask);
        long loadCost = 0L;
        try {
            // loadCost is the time since the resource's entry in the shared loadStartTimes map.
            // For example, 10_350 ms now minus 10_000 ms at start gives 350. With no entry, or on
            // any exception, it stays 0.
            Map<WarmupResourceInfo, Long> loadStartTimes = BaseWarmupTask.loadStartTimes;
            if (loadStartTimes.containsKey(warmupResourceInfo)) {
                loadCost = SystemClock.elapsedRealtime() - loadStartTimes.get(warmupResourceInfo).longValue();
            }
        } catch (Exception e) {
            baseWarmupTask.log("getLoadCost e = " + e.getMessage());
        }
        WarmupLogger.logTaskInfo(warmupResourceInfo, cdnUrl, stopReason, false, loadCost, taskInfo.getDownloadedBytes(), taskInfo.getExpectBytes(), false, taskInfo.getCdnStatJson());
    }

    @Override
    public void onCanceled(DownloadTask downloadTask) {
        recordBytes(downloadTask, this.bytes);
        WarmupLogger.logCancel(this.resourceInfo.mFileId, this.cdnUrl.getUrl());
        this.manager.runningTasks.remove(Integer.valueOf(downloadTask.getId()));
        BaseWarmupTask baseWarmupTask = this.manager;
        WarmupResourceInfo warmupResourceInfo = this.resourceInfo;
        long[] byteCounts = this.bytes;
        long soFarBytes = byteCounts[0];
        long totalBytes = this.downloadedBytes[0];
        Objects.requireNonNull(baseWarmupTask);
        // The result is reported only for a resource with a non-empty file id.
        if (!StringUtils2.isEmpty(warmupResourceInfo.mFileId)) {
            WarmupResultReporter.report(new WarmupResourceResult(warmupResourceInfo.mFileId, warmupResourceInfo.mResourceKey, baseWarmupTask.getSourceType(), 1, -1004));
        }
        this.resourceInfo.resetUrlSwitcher();
        BaseWarmupTask baseWarmupTask2 = this.manager;
        DownloadCallback downloadCallback = this.listener;
        String cacheKey = this.cacheKey;
        Objects.requireNonNull(baseWarmupTask2);
        // Callbacks learn of the cancel on the main thread, after runningTasks and the URL
        // switcher have been updated.
        MainThreadRunner.runOnMainThread(new CancelNotifier(baseWarmupTask2, downloadCallback, cacheKey));
    }

    /**
     * Overwrites element 0 only when the task reports a positive count, so a zero reading keeps
     * the earlier value.
     */
    public final void recordBytes(DownloadTask downloadTask, long[] byteCounts) {
        if (downloadTask.getSoFarBytes() > 0) {
            byteCounts[0] = downloadTask.getSoFarBytes();
        }
    }

    @Override
    public void onError(DownloadTask downloadTask, Throwable error) {
        KLogger.log("warmup", "download error:cacheKey=" + this.cacheKey + ",url=" + downloadTask.getUrl());
        AsyncExecutor.execute(new DownloadErrorTask(this, downloadTask, this.bytes, this.resourceInfo, this.cdnUrl, error, this.listener, this.verifyChecksum, this.cacheKey));
    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
        KLogger.log("warmup", "download completed:cacheKey=" + this.cacheKey + ",url=" + downloadTask.getUrl());
        Set<String> taskKeys = DownloadManager.urlSet;
        recordBytes(downloadTask, this.bytes);
        // The task is finished and dropped from runningTasks here, before the file check, which
        // runs later on AsyncExecutor.
        DownloadManager.getInstance().finishTask(downloadTask);
        this.manager.runningTasks.remove(Integer.valueOf(downloadTask.getId()));
        AsyncExecutor.execute(new FileVerifyTask(this, downloadTask, this.resourceInfo, this.cdnUrl, this.bytes, this.downloadedBytes, this.listener, this.cacheKey));
    }

    @Override
    public void onProgress(DownloadTask downloadTask, long soFarBytes, long totalBytes) {
        long[] byteCounts = this.bytes;
        // The callback's value is stored first, then replaced by the task's own count when that is
        // positive.
        byteCounts[0] = soFarBytes;
        recordBytes(downloadTask, byteCounts);
        this.downloadedBytes[0] = totalBytes;
    }

    /**
     * Reports the error code, deletes the file, then starts a retry when manager.hasNextUrl was
     * true before reporting. Returns whether a retry started; false leaves the final error
     * handling to the caller.
     */
    public final boolean handleFailure(DownloadTask downloadTask, File file, int errorCode, String message) {
        boolean canRetry = this.manager.hasNextUrl(this.resourceInfo);
        this.manager.reportError(this.resourceInfo, errorCode);
        FileUtils2.delete(file);
        if (canRetry) {
            this.manager.retryDownload(this.resourceInfo, this.listener, this.verifyChecksum);
            return true;
        }
        return false;
    }
}
