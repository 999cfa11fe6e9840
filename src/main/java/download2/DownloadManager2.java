/*
 * Static facade that forwards download requests to a Downloader held in a static field, which must
 * be assigned before startDownload can do anything.
 */
package download2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadManager2 {

    /**
     * Stays null until some caller assigns it, and it is read fresh on each call.
     */
    public static Downloader downloader;

    public static final DownloadManager2 INSTANCE = new DownloadManager2();

    @JvmStatic
    public static final int startDownload(@NotNull List<String> urls,
      @NotNull String savedFolder,
      @NotNull String savedFileName,
      @NotNull DownloadListener downloadListener,
      boolean autoRename) {
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(savedFolder, "savedFolder");
        Intrinsics.checkNotNullParameter(savedFileName, "savedFileName");
        Intrinsics.checkNotNullParameter(downloadListener, "downloadListener");

        Downloader downloader = DownloadManager2.downloader;
        if( downloader != null ) {
            return downloader.download(urls, savedFolder, savedFileName, downloadListener, autoRename);
        }
        // -1 means no Downloader was installed; in that case the listener receives no callback.
        return -1;
    }

}
