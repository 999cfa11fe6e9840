/*
 * Maps a URL to a file in the cache directory from CacheDirProvider, and downloads into that file
 * only when it is missing or empty, so later calls for the same URL reuse it. The file name comes
 * from CacheFileNamer.buildFileName, given the URL and the name extracted from it.
 */
package app.insets;

import com.kwai.framework.network.util.HttpDownloadUtil;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import cp.CacheDirProvider;
import cache.CacheFileNamer;
import service.ServiceLocator;
import util.StringUtils2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CachedFileDownloader {

    @NotNull
    public static final CachedFileDownloader INSTANCE = new CachedFileDownloader();

    /**
     * 从缓存中获取文件，若不存在则同步下载
     * 注意：此方法为阻塞调用，建议在子线程中使用。
     *
     * @param url 文件下载地址
     * @return 返回对应的缓存 File，如果下载失败则返回 null
     */
    @Nullable
    public final File getOrDownloadFile(@NotNull String url) {
        Object objApplyOneRefs = PatchProxy.applyOneRefs(url, this, CachedFileDownloader.class, "1");
        if (objApplyOneRefs != PatchProxyResult.class) {
            return (File) objApplyOneRefs;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        
        File cacheFile = null;
        try {
            File cacheDir = ((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir();
            // 提取文件名
            String fileName = StringUtils2.extractFileName(url);
            String finalFileName = CacheFileNamer.buildFileName(url, fileName);
            cacheFile = new File(cacheDir, finalFileName);

            // 若文件不存在或大小为 0，则执行同步下载
            if (!cacheFile.exists() || cacheFile.length() == 0) {
                HttpDownloadUtil.download(url, cacheFile, null, 10000);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // 下载或文件操作失败，返回 null
            cacheFile = null;
        }
        
        return cacheFile;
    }
}
