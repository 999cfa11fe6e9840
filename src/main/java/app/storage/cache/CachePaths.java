/*
 * Resolves and memoizes app storage paths: a per-process cache directory, internal and external
 * data roots, a private gdata directory and a files path under external data, plus one preferences
 * file. Each getter fills a static field on its first call and reuses it afterward.
 */
package app.storage.cache;

import android.content.Context;
import android.content.SharedPreferences;

import common.AppContext;
import monitorbase.ProcessUtil;
import prefs.PrefsProvider;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CachePaths {

    @Nullable
    public static String dynamicCacheDir;
    @Nullable
    public static String appDataDir;
    @Nullable
    public static String externalDataDir;
    @Nullable
    public static String gdataDir;
    @NotNull
    public static final CachePaths INSTANCE = new CachePaths();
    /**
     * Computed during class initialization after INSTANCE is assigned above; placed before
     * INSTANCE it would call through a null reference.
     */
    @NotNull
    public static final String filesPath = CachePaths.INSTANCE.getExternalDataDir() + File.separator + "files";
    @NotNull
    public static final SharedPreferences prefs;

    static {
        // Opened once at class load, so AppContext must hold a context before CachePaths is first
        // touched.
        prefs = PrefsProvider.getSharedPreferences(AppContext.getContext(), "Performance_Default", Context.MODE_PRIVATE);
    }

    @NotNull
    public final String getDynamicCacheDir() {
        if (dynamicCacheDir == null) {
            // The process name gives each app process its own subdirectory; the trailing separator
            // lets callers append file names directly.
            dynamicCacheDir = AppContext.getContext().getCacheDir().getAbsolutePath() + File.separator + "dynamic-disk-cache" + File.separator + ProcessUtil.getProcessName() + File.separator;
        }
        return dynamicCacheDir;
    }

    @NotNull
    public final String getAppDataDir() {
        if (appDataDir == null) {
            File parentFile = AppContext.getContext().getFilesDir().getParentFile();
            String path;
            // With no parent directory, a fixed internal data path built from the package name is
            // used instead.
            if (parentFile == null || (path = parentFile.getAbsolutePath()) == null) {
                path = "/data/user/0/" + AppContext.getContext().getPackageName();
            }
            appDataDir = path;
        }
        return appDataDir;
    }

    @NotNull
    public final String getExternalDataDir() {
        if (externalDataDir == null) {
            File filesDir = AppContext.getContext().getExternalFilesDir("");
            File parent;
            String path;
            // getExternalFilesDir returns null when external storage is unavailable; then the
            // conventional external path is assumed.
            if (filesDir == null || (parent = filesDir.getParentFile()) == null
                    || (path = parent.getAbsolutePath()) == null) {
                path = "/storage/emulated/0/Android/data/" + AppContext.getContext().getPackageName();
            }
            externalDataDir = path;
        }
        return externalDataDir;
    }

    @NotNull
    public final String getGdataDir() {
        if (gdataDir == null) {
            // The directory is created if absent and visible only to this app.
            gdataDir = AppContext.getContext().getDir("gdata", Context.MODE_PRIVATE).getAbsolutePath();
        }
        String dir = gdataDir;
        if (dir == null) {
            dir = AppContext.getContext().getDir("gdata", Context.MODE_PRIVATE).getAbsolutePath();
        }
        return dir;
    }

    @NotNull
    public final SharedPreferences getPrefs() {
        return prefs;
    }

    @NotNull
    public final String getFilesPath() {
        return filesPath;
    }
}
