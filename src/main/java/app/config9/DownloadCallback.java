/*
 * Listener for one download: start, progress counts, success with the resulting file, cancellation
 * or error.
 */
package app.config9;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface DownloadCallback {
    void onCanceled();

    void onError(@NotNull Throwable throwable);

    void onProgress(long current, long total);

    void onStart();

    void onSuccess(@NotNull File file);
}
