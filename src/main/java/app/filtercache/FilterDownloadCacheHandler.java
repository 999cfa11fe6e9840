/*
 * Reports the on-disk filter resource cache to the cache manager. Its size is the total size of
 * the directory from FilterResourcePath.getCachedDir, and that same directory is the only cache
 * directory it returns.
 */
package app.filtercache;

import com.kwai.framework.cache.CacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fileutil.FileUtils2;

public class FilterDownloadCacheHandler implements CacheManager.CacheHandler {
    public FilterDownloadCacheHandler() {
    }

    @Override
    public long getCacheSize() {
        File dir = new File(FilterResourcePath.getCachedDir());
        return FileUtils2.sizeOf(dir);
    }

    @Override
    public List<File> cacheDirs(boolean difDueSpaceManagementMode) {
        List<File> fileList = new ArrayList<>();
        File dir = new File(FilterResourcePath.getCachedDir());
        fileList.add(dir);
        return fileList;
    }

    @Override
    public String name() {
        return "FilterDownload_CacheHandler";
    }
}
