package app.bundle2;

import app.config9.DownloadCallback;
import app.config9.DownloadController;
import app.config9.DownloadRequest;

import com.kwai.kxb.update.model.DownloadPriority;
import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * The bundle manager's downloads, run by the app's download manager: each request's urls are
 * tried in turn (each with the request's retries) until one gives the destination file.
 */
public final class BundleDownloadController implements DownloadController {

    /**
     * The app's download manager keeps its own fixed pool, so the count asked for is not applied.
     */
    @Override
    public void setConcurrency(int concurrency) {
    }

    @Override
    public void startDownload(@NotNull DownloadRequest downloadRequest, @NotNull DownloadCallback downloadCallback) {
        download(downloadRequest, downloadCallback, 0);
    }

    private static void download(final DownloadRequest request, final DownloadCallback callback, final int urlIndex) {
        if (urlIndex >= request.downloadUrls.size()) {
            callback.onError(new IllegalArgumentException("no download url for " + request.bundleId));
            return;
        }
        final File destination = request.getDestinationFile();
        DownloadTask.DownloadRequest task = new DownloadTask.DownloadRequest(request.downloadUrls.get(urlIndex))
                .setDestinationDir(destination.getParent())
                .setDestinationFileName(destination.getName())
                .setBizInfo("kxb", request.bundleId, null)
                .setRetryTimes(request.retryTimes);
        // high-priority bundles (a page waiting to open) go before the background updates
        task.setDownloadTaskType(request.downloadPriority == DownloadPriority.High
                ? DownloadTask.DownloadTaskType.IMMEDIATE : DownloadTask.DownloadTaskType.PRE_DOWNLOAD);
        task.setPriority(request.downloadPriority == DownloadPriority.High ? 1000 : 3000);
        DownloadManager.getInstance().start(task, new DownloadListener() {
            @Override
            public void started(DownloadTask downloadTask) {
                if (urlIndex == 0) {
                    callback.onStart();
                }
            }

            @Override
            public void progress(DownloadTask downloadTask, long soFarBytes, long totalBytes) {
                callback.onProgress(soFarBytes, totalBytes);
            }

            @Override
            public void completed(DownloadTask downloadTask) {
                callback.onSuccess(destination);
            }

            @Override
            public void error(DownloadTask downloadTask, Throwable error) {
                // the next url is the fallback; the last url's error is the request's
                if (urlIndex + 1 < request.downloadUrls.size()) {
                    download(request, callback, urlIndex + 1);
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public void canceled(DownloadTask downloadTask) {
                callback.onCanceled();
            }
        });
    }
}
