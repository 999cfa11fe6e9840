package app.download;

import androidx.annotation.NonNull;

/**
 * 下载插件
 */
public interface Downloader {
    interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * 下载插件
     * @param path2 下载地址
     * @param path 下载路径
     * @param md5 md5
     * @param listener 监听器
     * @throws Exception 下载失败
     */
    void download(@NonNull String id, @NonNull int currentVersion, @NonNull String path2, @NonNull String path, String md5, ProgressListener listener) throws Exception;

    /**
     * 下载插件
     * @param path2 下载地址
     * @param path 下载路径
     * @param md5 md5
     * @param listener 监听器
     * @throws Exception 下载失败
     */
    void downloadTo(@NonNull String id, @NonNull int currentVersion, @NonNull String path2, @NonNull String path, String md5, ProgressListener listener) throws Exception;
}
