/*
 * Merges a list of AppInfo entries into the manager's in-memory config cache and then persists the
 * same list, returning Unit once both steps are done.
 */
package yoda.loading;

import java.util.List;
import java.util.concurrent.Callable;

import model.AppInfo;
import storage.LoadingInfo;
import kotlin.Unit;

public final class AddLoadingInfoCallable<V> implements Callable<Unit> {
    public final List loadingInfos;

    @Override // java.util.concurrent.Callable
    public Unit call() {
        LoadingManager.instance.initLoadingInfo();
        // Entries are keyed by loadingType, so when two entries share a type only the later one in
        // list order stays cached.
        for (AppInfo appInfo : (List<AppInfo>) this.loadingInfos) {
            LoadingManager.getCachedConfigs(LoadingManager.instance).put(appInfo.loadingType, appInfo);
        }
        LoadingInfo loadingInfo = LoadingManager.instance.getLoadingInfo();
        // With no stored info the cache is still updated, but nothing is persisted and null is
        // returned instead of Unit.
        if (loadingInfo == null) {
            return null;
        }
        loadingInfo.updateAppInfos(this.loadingInfos);
        return Unit.INSTANCE;
    }

    public AddLoadingInfoCallable(List list) {
        this.loadingInfos = list;
    }
}
