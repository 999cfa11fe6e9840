/*
 * Cache handler that reports and clears Yoda's on-disk caches for the framework cache manager. The
 * size is the combined size of four directories under the app's files dir, and clearing is
 * delegated to the Yoda SDK.
 */
package webview.yoda.glue;

import app.context.AppContextHolder;
import app.io.FileSizeUtils;

import com.kwai.framework.cache.CacheManager;
import com.kwai.yoda.Yoda;

import java.io.File;

public class YodaCacheHandler implements CacheManager.CacheHandler {
    @Override
    public long getCacheSize() {
        return computeCacheSize(false);
    }

    @Override
    public long computeCacheSize(boolean z) {
        // The boolean argument is ignored, so both size methods return the same total.
        return FileSizeUtils.getTotalSize(new File(AppContextHolder.application.getFilesDir(), "loadingCache"),
                new File(AppContextHolder.application.getFilesDir(), "yoda_offline_package"),
                new File(AppContextHolder.application.getFilesDir(), "yoda_preload_file"),
                new File(AppContextHolder.application.getFilesDir(), "yoda_web_cache")
        );
    }

    @Override
    public boolean clearCache(boolean lowDiskMode, boolean clearAll) {
        // Returns false without clearing while Yoda is uninitialized; clearAll takes priority over
        // lowDiskMode, and with neither flag set nothing is cleared.
        if (!Yoda.get().hasInit()) {
            return false;
        }
        if (clearAll) {
            Yoda.get().clearCache();
            return true;
        } else if (!lowDiskMode) {
            return false;
        } else {
            Yoda.get().clearOnLowDiskMode();
            return true;
        }
    }

    @Override
    public String name() {
        return "YodaSdk_CacheHandler";
    }
}
