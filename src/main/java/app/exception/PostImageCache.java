/*
 * Maps a list of CDN URLs to a local cache file named after the first URL's path. The file sits
 * under the cache directory plus a sub path and the "post_cache_images" folder. hasCachedFile
 * reports whether that file exists. buildCallerContext creates a CallerContext tagged with a
 * business name.
 */
package app.exception;

import android.net.Uri;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.image.callercontext.CallerContext;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import postcache.PostCachePaths;
import service.ServiceLocator;
import cp.CacheDirProvider;
import util.FileNameUtils;
import util.UriUtils;

public final class PostImageCache {

    @NotNull
    public static final String CACHE_DIR_NAME = "post_cache_images";
    @NotNull
    public static final PostImageCache INSTANCE = new PostImageCache();

    public final boolean hasCachedFile(@Nullable List<? extends CDNUrl> list) {
        File file = getCacheFile(list);
        return file != null && file.exists();
    }

    @Nullable
    public final File getCacheFile(@Nullable List<? extends CDNUrl> list) {
        // A null or empty list yields no file.
        if ((list == null || list.isEmpty() ? 1 : 0) != 0) {
            return null;
        }
        // Only the first entry is used; the remaining URLs are ignored.
        CDNUrl cdnUrl = list.get(0);
        String url = cdnUrl.getUrl();
        String fileName;
        // A null or empty URL gives a null file name, so no file is returned.
        if (url == null || url.length() == 0) {
            fileName = null;
        } else {
            Uri uri = UriUtils.parseUri(url);
            // If the URL cannot be parsed, a null path is handed to getFileName.
            fileName = FileNameUtils.getFileName(uri != null ? uri.getPath() : null);
        }
        File file = null;
        if (fileName != null) {
            // 缓存根目录 + 子路径 + post_cache_images/文件名
            String rootPath = ((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir().getAbsolutePath()
                    + PostCachePaths.CACHE_SUB_PATH;
            String dirPath = new File(rootPath, CACHE_DIR_NAME).getAbsolutePath();
            file = new File(dirPath, fileName);
        }
        return file;
    }

    public static CallerContext buildCallerContext(PostImageCache cache, String projectName, int mask, Object marker) {
        String name;
        // Bit 0 of mask selects the default business name and ignores projectName.
        if ((mask & 1) != 0) {
            name = ":kl-features:api:post-api";
        } else {
            name = projectName;
        }
        CallerContext.Builder builder = CallerContext.newBuilder();
        builder.setBiz(name);
        return builder.build();
    }
}
