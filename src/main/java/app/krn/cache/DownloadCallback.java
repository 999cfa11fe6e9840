/*
 * Receives download start, byte progress, the ready file, errors and finish.
 */
package app.krn.cache;

import java.io.File;

public interface DownloadCallback {
    void error(Throwable throwable);

    void onFileReady(File file);

    void onFinish();

    void onProgress(long downloadedBytes, long totalBytes);

    void start();
}
