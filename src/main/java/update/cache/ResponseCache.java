/*
 * Holds the cached update response in memory together with its disk file and the time it was
 * stored. SaveResponseCacheTask, ReadResponseCacheTask and RemoveInvalidBundleTask change these
 * fields while holding the lock of instance. findCachedBundle reads them under the same lock to
 * find one bundle for CachedUpdateMapper.
 */
package update.cache;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.kwai.kxb.PlatformType;
import app.config9.LoggerHolder;
import app.pelrara.DebugPreferenceHolder;
import kotlin.jvm.internal.Intrinsics;
import kxb.storage.KxbPaths;
import kxb.bundle.config.BundleInfo;
import kxb.bundle.config.PlatformBundles;
import kxb.bundle.config.ResponseWrapper;

public final class ResponseCache {
    /**
     * Milliseconds since the epoch of the last save, or the file's modification time after a read.
     * It stays 0 until one of them succeeds.
     */
    public static long cacheTime;
    @NotNull
    public static final File cacheFile;
    /**
     * Besides its lookup method, this instance is the lock object for every change to the static
     * fields.
     */
    public static final ResponseCache instance = new ResponseCache();
    @Nullable
    public static volatile ResponseWrapper responseCache;

    static {
        File file = new File(KxbPaths.INSTANCE.rootDir(), "kxb_response_cache");
        cacheFile = file;
    }

    @Nullable
    public final BundleInfo findCachedBundle(@NotNull PlatformType platformType, @NotNull String str) {
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        Intrinsics.checkNotNullParameter(str, "bundleId");
        BundleInfo bundleInfo = null;
        // When the debug preference reports it is not enabled, every lookup misses and callers
        // fall back to the network.
        if (!DebugPreferenceHolder.Companion.getInstance().isEnabled()) {
            LoggerHolder.getLogger().debug("response cache is disabled by debug switch", (Throwable) null);
            return null;
        }
        // The volatile field is read once, so the lookup works on one consistent response even if
        // another is stored meanwhile.
        ResponseWrapper responseWrapper = responseCache;
        synchronized (this) {
            if (responseWrapper != null) {
                PlatformBundles data = responseWrapper.getData();
                if (data != null) {
                    Map<PlatformType, List<BundleInfo>> bundles = data.getBundles();
                    if (bundles != null) {
                        // Only the first entry that matches the id and passes the check is
                        // returned; later duplicates are ignored.
                        List<BundleInfo> list = bundles.get(platformType);
                        if (list != null) {
                            Iterator<BundleInfo> it = list.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    BundleInfo next = it.next();
                                    // offline and rolled back bundles are never served from the cache
                                    if (Intrinsics.areEqual((Object) next.getBundleId(), (Object) str) && !Intrinsics.areEqual((Object) next.getOffline(), (Object) Boolean.TRUE) && !Intrinsics.areEqual((Object) next.getRollback(), (Object) Boolean.TRUE)) {
                                        bundleInfo = next;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return bundleInfo;
    }
}
