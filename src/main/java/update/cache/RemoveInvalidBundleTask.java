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

/**
 * Drops invalid bundles from the cached response for one platform and rewrites the file.
 */
public final class RemoveInvalidBundleTask implements Runnable {
  @Nullable
  public final List<ObviLioInfo> invalidBundles;
  public final PlatformType platformType;

  public RemoveInvalidBundleTask(PlatformType platformType2, @Nullable List<ObviLioInfo> list) {
    this.platformType = platformType2;
    this.invalidBundles = list;
  }

  @Override
  public final void run() {
    ResponseCache responseCache = ResponseCache.instance;
    PlatformType platformType2 = this.platformType;
    List<ObviLioInfo> list = this.invalidBundles;
    // Holds the same lock as the read and save tasks, so memory and file change together.
    synchronized (responseCache) {
      boolean z = true;
      // A null list is treated the same as an empty one: it is logged and nothing is changed.
      if (list != null && !list.isEmpty()) {
        z = false;
      }
      if (z) {
        LoggerHolder.getLogger().debug("remove invalid bundle is null, return.", (Throwable) null);
      } else {
        ResponseWrapper cachedResponse = ResponseCache.responseCache;
        List<BundleInfo> list2 = null;
        PlatformBundles data;
        Map<PlatformType, List<BundleInfo>> bundles = (cachedResponse == null || (data = cachedResponse.getData()) == null) ? null : data.getBundles();
        List<BundleInfo> list3 = bundles != null ? bundles.get(platformType2) : null;
        // entries can only be removed in place from a mutable list
        if (TypeIntrinsics.isMutableList(list3)) {
          list2 = list3;
        }
        // The in-memory response is edited in place. The file is rewritten only when at least one
        // entry was actually removed.
        if (list2 != null && CollectionsKt.removeAll(list2, new InvalidBundleMatcher(list))) {
          try {
            FileUtils2.writeText(ResponseCache.cacheFile, GsonHolder.instance.getGson().toJson((Object) ResponseCache.responseCache));
          } catch (java.io.IOException e) {
            LoggerHolder.getLogger().warn("rewrite response cache failed", e);
          }
        }
      }
    }
  }
}
