/*
 * Drops bundles that are known to be invalid from one platform's list in the cached response and
 * rewrites the cache file. The whole task runs under the ResponseCache lock shared with saving,
 * reading and lookups.
 */
package update.cache;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.config9.LoggerHolder;
import app.bundle2.GsonHolder;
import obvilio.ObviLioInfo;
import com.kwai.kxb.PlatformType;
import fileutil.FileUtils2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kxb.bundle.config.BundleInfo;
import kxb.bundle.config.PlatformBundles;
import kxb.bundle.config.ResponseWrapper;

public final class RemoveInvalidBundleTask implements Runnable {
  @Nullable
  public final List<ObviLioInfo> invalidBundles;
  public final PlatformType platformType;

  public RemoveInvalidBundleTask(PlatformType platformType, @Nullable List<ObviLioInfo> invalidBundles) {
    this.platformType = platformType;
    this.invalidBundles = invalidBundles;
  }

  @Override
  public final void run() {
    ResponseCache responseCache = ResponseCache.instance;
    PlatformType platformType = this.platformType;
    List<ObviLioInfo> invalidBundles = this.invalidBundles;
    synchronized (responseCache) {
      boolean nothingToRemove = true;
      if (invalidBundles != null && !invalidBundles.isEmpty()) {
        nothingToRemove = false;
      }
      if (nothingToRemove) {
        LoggerHolder.getLogger().debug("remove invalid bundle is null, return.", (Throwable) null);
      } else {
        // If there is no cached response, no data, or no list for this platform, mutableBundles
        // stays null and nothing is removed.
        ResponseWrapper cachedResponse = ResponseCache.responseCache;
        List<BundleInfo> mutableBundles = null;
        PlatformBundles data;
        Map<PlatformType, List<BundleInfo>> bundles = (cachedResponse == null || (data = cachedResponse.getData()) == null) ? null : data.getBundles();
        List<BundleInfo> platformBundles = bundles != null ? bundles.get(platformType) : null;
        // entries can only be removed in place from a mutable list
        if (TypeIntrinsics.isMutableList(platformBundles)) {
          mutableBundles = platformBundles;
        }
        // The file is rewritten only when at least one entry was removed. It stores the whole
        // in-memory response, with entries for other platforms too. cacheTime is not changed here.
        if (mutableBundles != null && CollectionsKt.removeAll(mutableBundles, new InvalidBundleMatcher(invalidBundles))) {
          try {
            FileUtils2.writeText(ResponseCache.cacheFile, GsonHolder.instance.getGson().toJson(ResponseCache.responseCache));
          } catch (java.io.IOException e) {
            LoggerHolder.getLogger().warn("rewrite response cache failed", e);
          }
        }
      }
    }
  }
}
