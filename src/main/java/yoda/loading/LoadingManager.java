package yoda.loading;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import app.context.AppContextHolder;
import common.FileReader2;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import model.AppInfo;
import model.HyInfo;
import storage.LoadingInfo;

/**
 * Keeps the web loading screens: the loading factories by type, the loading configs by loading
 * type and their resources by md5 (both cached in memory and saved in the loading info), and the
 * files of the downloaded resources. INSTANCE and instance name the same manager.
 */
public final class LoadingManager {
    public static final LoadingManager INSTANCE = new LoadingManager();
    public static final LoadingManager instance = INSTANCE;

    // One thread, so config and resource updates never run at the same time.
    public static final Scheduler ioScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    // Resources by md5; resInfos is the same map.
    public static final ConcurrentHashMap<String, HyInfo> hyInfos = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, HyInfo> resInfos = hyInfos;

    private final ConcurrentHashMap<String, AppInfo> mCachedLoadingConfig = new ConcurrentHashMap<>();
    private final List<LoadingFactory> providers = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingInfo loadingInfo;

    private LoadingManager() {
    }

    public static ConcurrentHashMap<String, AppInfo> getCachedConfigs(LoadingManager manager) {
        return manager.mCachedLoadingConfig;
    }

    public static ConcurrentHashMap<String, HyInfo> getCachedResources(LoadingManager manager) {
        return hyInfos;
    }

    // The folder Yoda.clearCache empties as the loading cache.
    public static File getResourceDir() {
        Context context = AppContextHolder.getContext();
        File dir = new File(context.getFilesDir(), "loadingCache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // The unpacked files of a resource; the downloaded package itself is getResourceDir()/md5.
    public static File getResourceFile(String md5) {
        return new File(new File(getResourceDir(), "res"), md5);
    }

    public LoadingInfo getLoadingInfo() {
        return loadingInfo;
    }

    /**
     * Opens the saved loading info once and fills the caches from it on the calling thread.
     */
    public synchronized void initLoadingInfo() {
        if (loadingInfo != null) {
            return;
        }
        loadingInfo = new LoadingInfo(AppContextHolder.getContext());
        addDisposable(Observable.fromCallable(CacheLoadCallable.INSTANCE)
                .subscribe(CacheAddLogConsumer.INSTANCE, CacheLoadErrorConsumer.INSTANCE));
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public synchronized void addProvider(LoadingFactory provider) {
        providers.add(provider);
    }

    public synchronized LoadingFactory findProvider(String type) {
        for (LoadingFactory provider : providers) {
            for (String supported : provider.getSupportedTypes()) {
                if (supported.equals(type)) {
                    return provider;
                }
            }
        }
        return null;
    }

    public AppInfo findResource(String loadingType) {
        initLoadingInfo();
        return mCachedLoadingConfig.get(loadingType);
    }

    public void saveHyInfo(HyInfo resource) {
        hyInfos.put(resource.md5, resource);
        LoadingInfo info = loadingInfo;
        if (info != null) {
            info.updateHyInfos(new ArrayList<>(hyInfos.values()));
        }
    }

    public void deleteResource(String md5) {
        hyInfos.remove(md5);
        FileReader2.delete(getResourceFile(md5));
        FileReader2.delete(new File(getResourceDir(), md5));
    }

    /**
     * Stops running updates, forgets the cached configs and resources, and removes the saved info
     * and the resource files.
     */
    public void clear() {
        disposables.clear();
        mCachedLoadingConfig.clear();
        hyInfos.clear();
        LoadingInfo info = loadingInfo;
        if (info != null) {
            info.updateAppInfos(new ArrayList<>());
            info.updateHyInfos(new ArrayList<>());
        }
        FileReader2.clear(getResourceDir());
    }
}
