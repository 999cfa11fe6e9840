/*
 * Lifecycle callbacks for one download, identified by an int id: start, progress as loaded versus
 * total amounts, cancel, completion with its file location, and error.
 */
package download2;

import org.jetbrains.annotations.NotNull;

public interface DownloadListener {
    /**
     * 开始下载
     */
    void onStart(int downloadId);

    /**
     * 下载中
     *
     */
    void onProgress(int downloadId, long load, long total);

    /**
     * 取消下载
     */
    void onCancel(int downloadId);

    /**
     * 下载完成
     */
    void onComplete(int downloadId, @NotNull String destinationDir, @NotNull String fileName, @NotNull String targetFilePath);

    /**
     * 下载错误
     */
    void onError(int downloadId, @NotNull Throwable e);
}
