/*
 * Download backend used by DownloadManager2: download returns an int id, and cancel takes an int
 * id.
 */
package download2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Downloader {

    int download(@NotNull List<String> urls,
      @NotNull String savedFolder,
      @NotNull String savedFileName,
      @NotNull DownloadListener downloadListener,
      boolean autoRename
    );

    void cancel(int downloadId);

}
