package app.switchconfig;

import java.io.File;
import java.util.concurrent.Callable;

import common.FileReader2;
import app.yoda.codecache.YodaCodeCache;
import hybrid.preload.PreloadHandler;
import offline.OfflinePackageHandler;
import yoda.loading.LoadingManager;

/**
 * Clears offline, loading, code and preload caches in one pass and always returns true. A null
 * handler or manager skips only its own step. The preload folder cleared is the one of
 * PreloadHandler.dirProvider.
 */
public final class ClearCacheTask<V> implements Callable {
   public final OfflinePackageHandler resources;
   public final PreloadHandler cache;

   public final Object call() {
      OfflinePackageHandler handler = this.resources;
      if (handler != null) {
         handler.clearOnSync();
      }

      LoadingManager.INSTANCE.clear();
      YodaCodeCache.clearSync();
      PreloadHandler manager = this.cache;
      if (manager != null) {
         FileReader2.clear(new File(PreloadHandler.dirProvider.getPath()));
         manager.getNameMap().clear();
         manager.fileDao.deleteAll();
      }

      return true;
   }

   public ClearCacheTask(OfflinePackageHandler resources, PreloadHandler cache) {
      this.resources = resources;
      this.cache = cache;
   }
}
