package yoda.loading;

import java.util.List;
import java.util.concurrent.Callable;

import model.AppInfo;
import storage.LoadingInfo;
import zh2.b2_2;

/**
 * Caches the given app configs in memory and, when loading info exists, saves them.
 */
public final class AddLoadingInfoCallable<V> implements Callable<b2_2> {
    public final List loadingInfos;

    @Override // java.util.concurrent.Callable
    public b2_2 call() {
        // Runs before reading the loading info, which is read a few lines later.
        LoadingManager.instance.initLoadingInfo();
        for (AppInfo appInfo : (List<AppInfo>) this.loadingInfos) {
            LoadingManager.getCachedConfigs(LoadingManager.instance).put(appInfo.loadingType, appInfo);
        }
        LoadingInfo loadingInfo = LoadingManager.instance.getLoadingInfo();
        if (loadingInfo == null) {
            // The in-memory cache is already updated at this point, but nothing is saved.
            return null;
        }
        loadingInfo.updateAppInfos(this.loadingInfos);
        return b2_2.a;
    }

    public AddLoadingInfoCallable(List list) {
        this.loadingInfos = list;
    }
}
