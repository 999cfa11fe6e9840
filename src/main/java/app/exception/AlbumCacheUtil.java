/*
 * Finds or creates the export_api folder under the video cache and returns it. The folder sits
 * inside the post cache directory from the CacheDirProvider, and a failure on the last step
 * throws, so callers never get a missing path back.
 */
package app.exception;

import com.velbeno.utility.KLogger;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import cp.CacheDirProvider;
import service.ServiceLocator;
import app.startup2.LogOptFlag;
import util.StringUtils2;

public final class AlbumCacheUtil {
    @NotNull
    public static final AlbumCacheUtil INSTANCE = new AlbumCacheUtil();
    public AlbumCacheUtil() {
    }

    @NotNull
    public final File getCacheDir() {
        String dir = null;
        StringBuilder sb2 = new StringBuilder();
        if (StringUtils2.isEmpty(".video_cache")) {
            throw new IllegalArgumentException("empty arg=.video_cache");
        }
        // The provider is asked with its create flag set, so the post cache directory is expected
        // to exist before the subfolder is made.
        File postCacheDir = ((CacheDirProvider) ServiceLocator.get(-1504323719)).getDir(".post_cache_dir", true);
        File videoCacheDir = new File(postCacheDir, ".video_cache");
        if (!videoCacheDir.exists()) {
            // mkdirs also creates any missing parent folders; the result is only logged, and a
            // failure is recorded as an exception but does not stop the method.
            boolean created = videoCacheDir.mkdirs();
            PostApi.getInstance().info("PostUtils", "getSubCacheDir() create sub cache ok=" + created + " dir=" + videoCacheDir);
            if (!created && !videoCacheDir.exists()) {
                PostApi.getInstance().logException("PostUtils", "getSubCacheDir() create failed dir=" + videoCacheDir,
                        new IllegalStateException("create dir failed=.video_cache"));
            }
        }
        // The path is built as text, for example postCacheDir/.video_cache/export_api.
        String dir2 = sb2.append(videoCacheDir).append(File.separator).append("export_api").toString();
        File f = new File(dir2);
        if (!f.exists()) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("LorvaVanAlbumUtil", "getCacheDir: create new dir " + f);
            }
            // mkdir makes only the last folder, so it fails if .video_cache could not be created
            // above; that failure is thrown rather than just logged.
            if (!f.mkdir()) {
                dir = "failed create " + f;
                throw new IllegalStateException(dir.toString());
            }
        }
        // Catches the case where a plain file already takes the export_api name.
        if (!f.isDirectory()) {
            KLogger.warn("LorvaVanAlbumUtil", "getCacheDir: is not directory " + f);
            throw new IllegalStateException("is not directory " + f);
        }
        return f;
    }
}
