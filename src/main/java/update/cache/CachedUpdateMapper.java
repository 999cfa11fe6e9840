/*
 * Turns the installed bundle list into an update result for one bundle id on one platform. It
 * first builds the request the network call would use, with the installed entries for this id or a
 * bare id if none are installed. It then decides whether the in-memory ResponseCache can answer
 * instead. The cache is used only when it is not expired, holds a usable entry for the id, and
 * that entry's version code is higher than the local one. Otherwise the request goes to
 * UpdateUtils.requestUpdate.
 */
package update.cache;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.bundle.cleanup.LocalBundleEntry;
import app.config9.BundleVersionMapType;
import app.config9.LoggerHolder;
import app.config9.SwitchConfig;
import bundle.stat.BundleListener;
import com.kwai.kxb.PlatformType;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kxb.bundle.config.BundleInfo;
import kxb.bundle.config.BundleItem;
import kxb.bundle.config.BundleUpdateConfig;
import kxb.bundle.config.PlatformBundles;
import kxb.bundle.config.PlatformUpdateResponse;
import kxb.bundle.config.ResponseWrapper;

public final class CachedUpdateMapper<T, R> implements Function<List<LocalBundleEntry>, Single<ApiPassport>> {
    public final String bundleId;
    public final PlatformType platformType;
    public final BundleListener updateListener;

    public CachedUpdateMapper(PlatformType platformType, String str, BundleListener bundleListener) {
        this.platformType = platformType;
        this.bundleId = str;
        this.updateListener = bundleListener;
    }

    @Override
    public final Single<ApiPassport> apply(@NotNull List<LocalBundleEntry> list) {
        Single<ApiPassport> single;
        Intrinsics.checkNotNullParameter(list, "installedBundles");
        // Only the selectLatestBundles and booleanToFlag helpers are taken from this instance; the
        // network call at the end goes through UpdateUtils.instance directly.
        UpdateBaseHelper helper = UpdateUtils.instance;
        ArrayList<LocalBundleEntry> matchedBundles = new ArrayList<>();
        for (LocalBundleEntry entry : list) {
            if (Intrinsics.areEqual((Object) entry.getBundleId(), (Object) this.bundleId)) {
                matchedBundles.add(entry);
            }
        }
        // a bundle that is not installed is requested by its id only
        List<BundleItem> requestBundles = matchedBundles.isEmpty() ? CollectionsKt.listOf(new BundleItem(this.bundleId, null, null)) : helper.selectLatestBundles(matchedBundles);
        // Since matchedBundles is non-empty in the second branch, selectLatestBundles returns a
        // non-null list there. booleanToFlag(false) yields 1, and the last argument is fixed at 0,
        // whereas UpdateRequestBuilder passes the low-disk state.
        PlatformUpdateResponse platformUpdateResponse = new PlatformUpdateResponse(MapsKt.mapOf(TuplesKt.to(this.platformType, new BundleUpdateConfig(false, requestBundles))), helper.booleanToFlag(false), 0);
        ResponseCache responseCache = ResponseCache.instance;
        PlatformType platformType2 = this.platformType;
        String str = this.bundleId;
        // the cached response is only used within the expire interval configured for the bundle
        boolean expired;
        // A cacheTime of 0 means nothing has been saved or read yet, so the cache counts as
        // expired.
        if (ResponseCache.cacheTime != 0L) {
            Type type = new BundleVersionMapType().getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Map<P\u2026String, Long>>>() {}.type");
            // The config maps platform to bundle id to interval in milliseconds. A missing
            // platform or bundle entry falls through to expired.
            Map<String, Long> expireIntervals = (Map<String, Long>) SwitchConfig.INSTANCE.getConfigValue("kxb_response_cache_expire_interval_json", type, MapsKt.emptyMap()).get(platformType2);
            if (expireIntervals != null) {
                Long expireInterval = expireIntervals.get(str);
                if (expireInterval != null) {
                    // For example, with cacheTime 1000 and interval 600, the cache serves requests
                    // up to 1599 and is expired from 1600 on.
                    expired = System.currentTimeMillis() >= ResponseCache.cacheTime + expireInterval;
                } else {
                    expired = true;
                }
            } else {
                expired = true;
            }
        } else {
            expired = true;
        }
        ResponseWrapper cachedResponse = null;
        if (expired) {
            LoggerHolder.getLogger().debug("api response cache is expired", (Throwable) null);
        } else {
            // This returns null also when the debug switch disables the cache, or when the only
            // entries for the id are offline or rolled back.
            BundleInfo findCachedBundle = responseCache.findCachedBundle(platformType2, str);
            if (findCachedBundle == null) {
                LoggerHolder.getLogger().debug(str + " is not in api response cache", (Throwable) null);
            } else {
                // The local version is read back from the request just built, so it is the
                // installed version for this id, or null for a bare id.
                BundleUpdateConfig bundleUpdateConfig = platformUpdateResponse.getBundlesByPlatform().get(platformType2);
                BundleItem bundleItem = null;
                List<BundleItem> items;
                if (bundleUpdateConfig != null && (items = bundleUpdateConfig.getBundles()) != null) {
                    Iterator<BundleItem> it = items.iterator();
                    while (it.hasNext()) {
                        BundleItem next = it.next();
                        if (Intrinsics.areEqual((Object) next.getBundleId(), (Object) str)) {
                            bundleItem = next;
                            break;
                        }
                    }
                }
                // A missing local version counts as 0, so for a bundle that is not installed, any
                // cached version above 0 is served from the cache.
                int versionCode = 0;
                if (bundleItem != null && bundleItem.getVersionCode() != null) {
                    versionCode = bundleItem.getVersionCode();
                }
                int cacheVersionCode = 0;
                Integer cachedVersion = findCachedBundle.getVersionCode();
                if (cachedVersion != null) {
                    cacheVersionCode = cachedVersion;
                }
                // The cache wins only if it is strictly newer: local 3 against cache 5 uses the
                // cache, while 5 against 5 goes to the network.
                if (versionCode >= cacheVersionCode) {
                    LoggerHolder.getLogger().debug(str + ", local bundle is " + versionCode + ", cache bundle is " + cacheVersionCode, (Throwable) null);
                } else {
                    LoggerHolder.getLogger().debug("use cached update response", (Throwable) null);
                    // Wraps the one cached BundleInfo as the only bundle of this platform in a new
                    // response.
                    cachedResponse = new ResponseWrapper(1, new PlatformBundles(MapsKt.mapOf(TuplesKt.to(platformType2, CollectionsKt.listOf(findCachedBundle))), false, null, 4, null));
                }
            }
        }
        if (cachedResponse != null) {
            // Emits immediately without a network call. The request is still attached so the
            // passport has the same shape as a network result.
            single = Single.just(new ApiPassport(platformUpdateResponse, cachedResponse)).doOnSuccess(new CacheSuccessConsumer<>(this));
            Intrinsics.checkNotNullExpressionValue(single, "Single.just(ApiPassport(\u2026leId, null)\n            }");
        } else {
            // The network path reports start, success and error through the listener itself inside
            // requestUpdate.
            single = UpdateUtils.instance.requestUpdate(this.bundleId, platformUpdateResponse, this.updateListener);
        }
        return single;
    }
}
