package app.switchconfig;

import java.util.concurrent.Callable;

import common.FileReader2;
import app.yoda.codecache.YodaCodeCache;
import hybrid.preload.PreloadManager;
import offline.OfflinePackageHandler;
import yoda.loading.LoadingManager;

/**
 * Clears offline, loading, code and preload caches in one pass and always returns true. A null
 * handler or manager skips only its own step. The file reader is cleared for
 * PreloadManager.instance, not for this.cache.
 */
public final class ClearCacheTask<V> implements Callable {
   public final OfflinePackageHandler resources;
   public final PreloadManager cache;

   public final Object call() {
      OfflinePackageHandler handler = this.resources;
      if (handler != null) {
         handler.clearOnSync();
      }

      LoadingManager.INSTANCE.clear();
      YodaCodeCache.clearSync();
      PreloadManager manager = this.cache;
      if (manager != null) {
         FileReader2.clear(PreloadManager.instance.get());
         manager.getCache().clear();
         manager.store.release();
      }

      return true;
   }

   public ClearCacheTask(OfflinePackageHandler resources, PreloadManager cache) {
      this.resources = resources;
      this.cache = cache;
   }
}
