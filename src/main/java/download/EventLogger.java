package download;

import com.kwai.middleware.azeroth.download.KwaiDownloadRequest;

/**
 * The middleware's downloader: starts a download of a request and tells the listener how it goes.
 */
public interface EventLogger {
    /** Starts the download and returns its task id. */
    int download(KwaiDownloadRequest request, DownloadListener listener);

    /** The id of an unfinished download of the url, or 0 when there is none. */
    int findTaskId(String url);

    void cancel(int taskId);
}
