/*
 * Makes a response the current cache, both in memory and on disk. It stamps cacheTime with the
 * current time so expiry counts from this save.
 */
package update.cache;

import org.jetbrains.annotations.NotNull;

import app.config9.LoggerHolder;
import app.bundle2.GsonHolder;
import fileutil.FileUtils2;
import kxb.bundle.config.ResponseWrapper;

public final class SaveResponseCacheTask implements Runnable {
  @NotNull
  public final ResponseWrapper responseToSave;

  public SaveResponseCacheTask(@NotNull ResponseWrapper responseWrapper) {
    this.responseToSave = responseWrapper;
  }

  @Override
  public final void run() {
    ResponseCache responseCache = ResponseCache.instance;
    ResponseWrapper responseWrapper = this.responseToSave;
    synchronized (responseCache) {
      // Memory and timestamp are updated before the write, so the in-memory cache is current even
      // if writing the file fails.
      ResponseCache.responseCache = responseWrapper;
      ResponseCache.cacheTime = System.currentTimeMillis();
      try {
        // The whole response is stored as JSON, which ReadResponseCacheTask parses back.
        FileUtils2.writeText(ResponseCache.cacheFile, GsonHolder.instance.getGson().toJson(responseWrapper));
        LoggerHolder.getLogger().debug("save response cache", (Throwable) null);
      } catch (java.io.IOException e) {
        LoggerHolder.getLogger().warn("save response cache failed", e);
      }
    }
  }
}
