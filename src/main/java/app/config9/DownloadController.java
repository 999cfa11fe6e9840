/*
 * Contract for starting a DownloadRequest that reports through a DownloadCallback, plus a
 * concurrency setting.
 */
package app.config9;

import org.jetbrains.annotations.NotNull;

public interface DownloadController {
    void setConcurrency(int concurrency);

    void startDownload(@NotNull DownloadRequest downloadRequest, @NotNull DownloadCallback downloadCallback);
}
