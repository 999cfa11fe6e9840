/*
 * Loads the response cache file from disk into ResponseCache when memory holds none. It takes the
 * cache time from the file's modification time, so expiry counts from the last write rather than
 * from loading.
 */
package update.cache;

import java.io.File;

import app.config9.LoggerHolder;
import app.bundle2.GsonHolder;
import fileutil.FileUtils2;
import kxb.bundle.config.ResponseWrapper;

public final class ReadResponseCacheTask implements Runnable {
  public static final ReadResponseCacheTask instance = new ReadResponseCacheTask();

  @Override
  public final void run() {
    // the disk cache is read only while nothing is held in memory
    if (ResponseCache.responseCache == null) {
      File cacheFile = ResponseCache.cacheFile;
      // A missing file, or a path that is not a regular file, leaves the cache empty and cacheTime
      // at 0.
      if (!cacheFile.isFile()) {
        LoggerHolder.getLogger().debug("response cache is not a file", (Throwable) null);
        return;
      }
      ResponseCache responseCache = ResponseCache.instance;
      synchronized (responseCache) {
        try {
          // The parse and the time stamp happen under the ResponseCache lock, so no save or
          // removal can interleave with them.
          ResponseCache.responseCache = GsonHolder.instance.getGson().fromJson(FileUtils2.readText(cacheFile), ResponseWrapper.class);
          ResponseCache.cacheTime = cacheFile.lastModified();
          LoggerHolder.getLogger().debug("read response cache success", (Throwable) null);
        } catch (Exception e) {
          LoggerHolder.getLogger().warn("read response cache failed", (Throwable) e);
        }
      }
    }
  }
}
