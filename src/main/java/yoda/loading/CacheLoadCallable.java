/*
 * Rebuilds the manager's in-memory caches from stored loading info: configs are keyed by
 * loadingType, then resources by md5. A resource enters the cache only when its unpacked file
 * exists and passes FileReader2's validity check. Otherwise deleteResource is called for it, so
 * this pass adds no resource whose file is missing or invalid.
 */
package yoda.loading;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

import model.AppInfo;
import model.HyInfo;
import storage.LoadingInfo;
import common.FileReader2;
import kotlin.Unit;

public final class CacheLoadCallable<V> implements Callable<Unit> {
    public static final CacheLoadCallable INSTANCE = new CacheLoadCallable();

    @Override // java.util.concurrent.Callable
    public Unit call() {
        Iterable<HyInfo> hyInfos;
        Iterable<AppInfo> appInfos;
        LoadingInfo loadingInfo = LoadingManager.instance.getLoadingInfo();
        // Stored config info is optional, and its absence skips only this loop, not the resource
        // pass below.
        if (!(loadingInfo == null || (appInfos = loadingInfo.getAppInfos()) == null)) {
            for (AppInfo appInfo : appInfos) {
                LoadingManager.getCachedConfigs(LoadingManager.instance).put(appInfo.loadingType, appInfo);
            }
        }
        LoadingInfo resourceInfo = LoadingManager.instance.getLoadingInfo();
        // Returns null rather than Unit when there is no resource list, after the configs have
        // already been cached.
        if (resourceInfo == null || (hyInfos = resourceInfo.getHyInfos()) == null) {
            return null;
        }
        for (HyInfo hyInfo : hyInfos) {
            LoadingManager loadingManager = LoadingManager.instance;
            String md5 = hyInfo.md5;
            Objects.requireNonNull(loadingManager);
            File resourceFile = LoadingManager.getResourceFile(md5);
            boolean keep = false;
            if (resourceFile.exists()) {
                if (!FileReader2.isInvalidFile(resourceFile)) {
                    keep = true;
                }
            }
            if (keep) {
                LoadingManager.getCachedResources(loadingManager).put(hyInfo.md5, hyInfo);
            } else {
                loadingManager.deleteResource(hyInfo.md5);
            }
        }
        return Unit.INSTANCE;
    }
}
