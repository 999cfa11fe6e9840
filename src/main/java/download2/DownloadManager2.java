package download2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import annotations.n_2;

import zi2.l0_2;

public final class DownloadManager2 {

    /**
     * Must be set before startDownload. While it is null, every call returns -1 and the listener
     * is never called.
     */
    public static Downloader downloader;

    public static final DownloadManager2 INSTANCE = new DownloadManager2();

    @n_2
    public static final int startDownload(@NotNull List<String> urls,
      @NotNull String savedFolder,
      @NotNull String savedFileName,
      @NotNull DownloadListener downloadListener,
      boolean autoRename) {
        l0_2.p(urls, "urls");
        l0_2.p(savedFolder, "savedFolder");
        l0_2.p(savedFileName, "savedFileName");
        l0_2.p(downloadListener, "downloadListener");

        Downloader downloader = DownloadManager2.downloader;
        if( downloader != null ) {
            // Passes on whatever id the downloader assigns; that id is what Downloader.cancel
            // takes.
            return downloader.download(urls, savedFolder, savedFileName, downloadListener, autoRename);
        }
        return -1;
    }

}
