/*
 * Removes local bundles whose exact version is black listed for their bundle id and hands the
 * removed ones to a background BundleRemoveTask. filterBundles first checks the per-platform
 * enable switch. Then, depending on the cache optimization switch, it loads the black list map
 * either from ParamCache or straight from SwitchConfig. On the cache path it fills the entry from
 * the key value store on first use and hands an ExpConfigListener to the store. The caller gets
 * the kept bundles at once, while deletion and listener notification happen later.
 */
package app.kxb.versionblacklist;

import com.kwai.kxb.PlatformType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.bundle.cleanup.LocalBundleEntry;
import app.bundle2.KxbManager;
import app.bundle2.ParamCache;
import app.config9.KeyValueStore;
import app.config9.Logger2;
import app.config9.LoggerHolder;
import app.config9.SwitchConfig;
import app.unzip.ApiServiceHolder;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * VersionBlackListFilter
 * <p>
 * 按版本黑名单过滤本地包，命中的包会被异步删除。
 */
public final class VersionBlackListFilter {
    public static final VersionBlackListFilter INSTANCE = new VersionBlackListFilter();

    /**
     * 返回未命中版本黑名单的包
     */
    @NotNull
    public final List<LocalBundleEntry> filterBundles(@NotNull PlatformType platformType, @NotNull List<LocalBundleEntry> bundles) {
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        Intrinsics.checkNotNullParameter(bundles, "bundles");
        // 版本黑名单的业务开关：显式关闭时不过滤
        Boolean enabled = (Boolean) ((Map) VersionBlackListConfig.enabledBlackList.getValue()).get(platformType);
        // Only an explicit false skips filtering; a platform missing from the switch map yields
        // null and is still filtered.
        if (enabled != null ? !enabled.booleanValue() : false) {
            return bundles;
        }
        Type type = new VersionBlackListTypeToken().getType();
        SwitchConfig switchConfig = SwitchConfig.INSTANCE;
        Map configMap;
        if (switchConfig.isGetBundleFromCacheOptimizeEnabled()) {
            // 优先读缓存；缓存没有时读取配置，写入缓存并监听配置变化
            ParamCache paramCache = ParamCache.instance;
            Intrinsics.checkNotNullExpressionValue(type, "type");
            Map defaultValue = MapsKt.emptyMap();
            Logger2.LoggerUtils.debugDefault(LoggerHolder.getLogger(), "get exp config from cache for kds_version_black_list_config", null, 2, null);
            Object cached = ParamCache.cache.get("kds_version_black_list_config");
            // Any Map, including the empty default, counts as a hit, so after the first fill the
            // store is not read again here and updates arrive through the listener.
            if (!(cached instanceof Map)) {
                KeyValueStore store = KxbManager.instance.getConfig().getKeyValueStore();
                cached = store.getValue("kds_version_black_list_config", type, defaultValue);
                // A null from the store falls back to the empty map, so the cast below and later
                // cache hits still work.
                if (cached == null) {
                    cached = defaultValue;
                }
                ParamCache.cache.put("kds_version_black_list_config", cached);
                // The listener is handed to the store under the same key; when its onChanged
                // fires, it rewrites this cache entry.
                store.setValue("kds_version_black_list_config", new ExpConfigListener("kds_version_black_list_config", store, type, defaultValue));
            }
            configMap = (Map) cached;
        } else {
            Intrinsics.checkNotNullExpressionValue(type, "type");
            configMap = switchConfig.getConfigValue("kds_version_black_list_config", type, MapsKt.emptyMap());
        }
        // The config shape is platform, then bundle id, then the black listed version codes, as
        // described by VersionBlackListTypeToken.
        Map<String, List<Integer>> blackListMap = (Map) configMap.get(platformType);
        if (blackListMap == null || blackListMap.isEmpty()) {
            return bundles;
        }
        ArrayList removedList = new ArrayList();
        ArrayList keptList = new ArrayList();
        for (LocalBundleEntry localBundleEntry : bundles) {
            boolean blacklisted = false;
            // A bundle is removed only if its own id has a list containing its exact version code.
            // For example, with {"a": [3, 5]}, bundle a at version 5 is removed, while a at
            // version 4 and any version of b are kept.
            List<Integer> list = blackListMap.get(localBundleEntry.getBundleId());
            if (list != null && list.contains(Integer.valueOf(localBundleEntry.getVersionCode()))) {
                blacklisted = true;
            }
            if (blacklisted) {
                removedList.add(localBundleEntry);
            } else {
                keptList.add(localBundleEntry);
            }
        }
        // Both lists keep the input order.
        Pair pair = new Pair(removedList, keptList);
        List<LocalBundleEntry> removedBundles = (List) pair.component1();
        List<LocalBundleEntry> keptBundles = (List) pair.component2();
        // Nothing is scheduled when no bundle matched. The returned list already leaves out the
        // removed entries even though their deletion has not run yet.
        if (!removedBundles.isEmpty()) {
            ApiServiceHolder.instance.getApiService().scheduleDirect(new BundleRemoveTask(removedBundles, platformType));
        }
        return keptBundles;
    }
}
