/*
 * Callbacks for one download's lifecycle, each given its task.
 */
package download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Told how a middleware download goes.
 */
public interface DownloadListener {
    void onStarted(@NotNull DownloadTask task);

    void onCompleted(@NotNull DownloadTask task);

    /**
     * The cause may be null.
     */
    void onFailed(@NotNull DownloadTask task, @Nullable Throwable e);

    void onCanceled(@NotNull DownloadTask task);
}
