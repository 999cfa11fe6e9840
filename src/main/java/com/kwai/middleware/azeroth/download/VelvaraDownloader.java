/*
 * Adapts the middleware's download interface to the app's download manager. download copies the
 * request into the manager's own request and wraps the manager's callbacks, so each one hands the
 * caller's listener a converted DownloadTask. startTimes, keyed by task id, links the started
 * callback to the completed one, so the completed task carries its cost; error and cancel drop the
 * entry. findTaskId and cancel pass straight through to the manager.
 */
package com.kwai.middleware.azeroth.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import android.os.SystemClock;

import com.velbeno.download.DownloadManager;

import download.DownloadListener;
import download.DownloadTask;
import download.EventLogger;

/**
 * The middleware's downloader over the app's download manager: the request's url goes to its
 * directory and file name, with its headers, retries and priority.
 */
public class VelvaraDownloader implements EventLogger {

    /**
     * Start time in elapsedRealtime milliseconds per task id. An entry lives from started until
     * completed, error or cancel removes it.
     */
    private final Map<Integer, Long> startTimes = new ConcurrentHashMap<>();

    @Override
    public int download(KwaiDownloadRequest request, DownloadListener listener) {
        com.velbeno.download.DownloadTask.DownloadRequest target =
                new com.velbeno.download.DownloadTask.DownloadRequest(request.getUrl())
                        .setDestinationDir(request.getDir())
                        .setDestinationFileName(request.getFilename())
                        .setRetryTimes(request.getRetryCount())
                        .setPriority(request.getPriority());
        Map<String, String> headers = request.getHeaders();
        // A request without headers adds none.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                target.addRequestHeader(header.getKey(), header.getValue());
            }
        }
        // Returns the manager's task id, which findTaskId and cancel also use.
        return DownloadManager.getInstance().start(target, new com.velbeno.download.DownloadListener() {
            @Override
            public void started(com.velbeno.download.DownloadTask task) {
                // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so
                // the cost stays correct.
                startTimes.put(task.getId(), SystemClock.elapsedRealtime());
                listener.onStarted(toTask(task, false));
            }

            @Override
            public void completed(com.velbeno.download.DownloadTask task) {
                listener.onCompleted(toTask(task, true));
            }

            @Override
            public void error(com.velbeno.download.DownloadTask task, Throwable error) {
                startTimes.remove(task.getId());
                listener.onFailed(toTask(task, false), error);
            }

            @Override
            public void canceled(com.velbeno.download.DownloadTask task) {
                startTimes.remove(task.getId());
                listener.onCanceled(toTask(task, false));
            }
        });
    }

    @Override
    public int findTaskId(String url) {
        Integer id = DownloadManager.getInstance().getTaskId(url);
        // 0 is returned when the manager knows no task for the url.
        return id == null ? 0 : id;
    }

    @Override
    public void cancel(int taskId) {
        DownloadManager.getInstance().cancel(taskId);
    }

    /** At the end of a download its cost is filled in from when it started. */
    private DownloadTask toTask(com.velbeno.download.DownloadTask task, boolean completed) {
        DownloadTask result = new DownloadTask(task.getId(), task.getUrl(), task.getTargetFilePath());
        // Only completion fills in the cost. For example, started at 10000 and completed at 12500
        // gives 2500 ms. A task whose started callback never arrived gets no cost.
        if (completed) {
            Long start = startTimes.remove(task.getId());
            if (start != null) {
                result.downloadCostTime = SystemClock.elapsedRealtime() - start;
            }
        }
        return result;
    }
}
