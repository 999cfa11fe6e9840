/*
 * Reconciles the in-memory resource cache with a fresh list of resources. New entries are added,
 * and entries absent from the list have their files deleted. The cache contents are then persisted
 * through LoadingInfo. A copy of the cache taken before the merge is what identifies the stale
 * entries.
 */
package yoda.loading;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import model.HyInfo;
import storage.LoadingInfo;
import common.FileReader2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCacheCallable<V> implements Callable<Unit> {
    public final List resources;

    @Override // java.util.concurrent.Callable
    public Unit call() throws IOException {
        List<HyInfo> list;
        // Snapshot taken before merging. For example, cache {a, b} with incoming [b, c] adds c,
        // drops b from the copy, and leaves {a} for deletion.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(LoadingManager.getCachedResources(LoadingManager.instance));
        for (HyInfo hyInfo : (List<HyInfo>) this.resources) {
            if (!LoadingManager.getCachedResources(LoadingManager.instance).contains(hyInfo.md5)) {
                LoadingManager.getCachedResources(LoadingManager.instance).put(hyInfo.md5, hyInfo);
            }
            linkedHashMap.remove(hyInfo.md5);
        }
        // Whatever is left in the copy is no longer referenced and gets removed from disk
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            String md5 = (String) ((Map.Entry) it.next()).getKey();
            LoadingManager.instance.deleteResource(md5);
            Intrinsics.checkParameterIsNotNull(md5, "filename");
            // Besides deleteResource, both the md5-named file in the resource directory and the
            // resource file are deleted; the former is created first when absent.
            File file = new File(LoadingManager.getResourceDir(), md5);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileReader2.delete(file);
            FileReader2.delete(LoadingManager.getResourceFile(md5));
        }
        LoadingManager loadingManager = LoadingManager.instance;
        LoadingInfo loadingInfo = loadingManager.getLoadingInfo();
        if (loadingInfo != null) {
            Collection values = LoadingManager.getCachedResources(loadingManager).values();
            Intrinsics.checkExpressionValueIsNotNull(values, "mCachedLoadingResInfo.values");
            list = CollectionsKt.toList(values);
        } else {
            list = null;
        }
        // No stored info yields null instead of Unit and nothing is persisted, though the cache
        // additions and disk deletions above have already happened.
        if (list == null) {
            return null;
        }
        loadingInfo.updateHyInfos(list);
        return Unit.INSTANCE;
    }

    public UpdateCacheCallable(List list) {
        this.resources = list;
    }
}
