/*
 * Implements the kop bundle bridge on top of the kxb bundle system. Methods taking a bizType first
 * turn it into a PlatformType with toKxbPlatformType (preload skips this for an empty string), so
 * an unknown name throws before any work; they then fetch that platform's state from the shared
 * KxbManager singleton and delegate, converting BundleRecord to ObviLioInfo on the way in and back
 * through the mapper singletons on the way out. Preload status goes to the PreloadManager
 * singleton and push payloads go to PushDispatcher. Asynchronous results are RxJava Singles, so
 * their work starts only when the caller subscribes.
 */
package kop.kxb.bridge;

import bundle.BundleConfig;
import kds.patch.RemoteBundleConfig;

import com.google.gson.Gson;
import com.kwai.kop.model.KopLoadMode;
import com.kwai.kop.model.KopPreloadSource;
import com.kwai.kxb.LoadType;
import com.kwai.kxb.PlatformType;
import com.kwai.kxb.preload.PreloadSource;
import com.kwai.kxb.update.model.DownloadPriority;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kopapi.KopBundleBridge;

import kop.bundle.BundleDefaults;
import kop.bundle.BundleFilter;
import kop.bundle.BundleInfo;
import kop.bundle.BundleLoader;
import kop.bundle.BundleRecord;
import kop.bundle.LoadOptions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import obvilio.ObviLioInfo;


import app.bundle2.EmptyLoadListener;
import app.bundle2.GetAllTask;
import app.bundle2.ResultToInfoMapper;
import app.bundle2.ToDiskInfoMapper;
import app.bundle2.GsonHolder;
import app.bundle2.KxbManager;

import app.config9.LoggerHolder;


import bundle.config.BrareLorInfo;

import mockupdate.MockPlatform;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.preload2.PreloadManager;

import push.PushDispatcher;
import push.PushInfo;

import app.unzip.RxThreadExtKt;

import app.kxb.versioncheck.BundleVersionRule;

public final class ObviLioManager implements KopBundleBridge {
    public static final ObviLioManager INSTANCE = new ObviLioManager();

    /**
     * Reads the low-disk flag from the shared KxbManager state holder, the same holder that
     * getStateTime, getLastStateTime and checkUpdate use.
     */
    @Override
    public boolean isLowDisk() {
        return KxbManager.INSTANCE.getStateHolder().isLowDisk();
    }

    @Override
    public boolean isInitReported() {
        return PreloadManager.INSTANCE.isInitReported();
    }

    /**
     * Returns the last check time recorded by the state holder; getLastStateTime asks the same
     * holder but passes a debug flag.
     */
    @Override
    public long getStateTime() {
        return KxbManager.INSTANCE.getStateHolder().getLastCheckTime();
    }

    @Override
    public boolean isPreloading() {
        return PreloadManager.INSTANCE.isPreloading();
    }

    @Override
    public long getLastStateTime(boolean debug) {
        return KxbManager.INSTANCE.getStateHolder().getLastCheckTime(debug);
    }

    /**
     * Nothing is read until subscription: fromCallable defers GetAllTask, the task is wrapped with
     * subscribeOnWorkThread before mapping, and the rows pass through ToDiskInfoMapper and then
     * ObviLioListMapper to become BundleRecords.
     */
    @Override
    @NotNull
    public Single<List<BundleRecord>> listBundles(@NotNull String bizType) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        app.bundle2.BundleLoader platformManager = KxbManager.INSTANCE.getPlatformState(platformType);
        // Reads all locally stored bundles of the platform
        Single localBundles = Single.fromCallable(new GetAllTask<>(platformManager));
        Single kxbBundles = RxThreadExtKt.subscribeOnWorkThread(localBundles).map(ToDiskInfoMapper.instance);
        return kxbBundles.map(ObviLioListMapper.INSTANCE);
    }

    /**
     * Parses the JSON payload into a PushInfo and dispatches it; any Throwable from parsing or
     * dispatch is logged as a warning and swallowed, so a malformed push never reaches the caller.
     */
    @Override
    public void handlePushReceived(@NotNull String pushString) {
        Gson gson = GsonHolder.instance.getGson();
        try {
            PushInfo pushInfo = gson.fromJson(pushString, PushInfo.class);
            PushDispatcher.INSTANCE.handle(pushInfo);
        } catch (Throwable throwable) {
            LoggerHolder.getLogger().warn("kxb handlePushReceived failed", throwable);
        }
    }

    /**
     * Only bizType is read from the config; every registration passes the same fixed BundleConfig,
     * and an unrecognised bizType throws from toKxbPlatformType before registerPlatform runs.
     */
    @Override
    public void registerBiz(@NotNull BundleInfo bizConfig) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizConfig.bizType);
        KxbManager manager = KxbManager.INSTANCE;
        // The platform is registered with a default config
        manager.registerPlatform(platformType, new BundleConfig(null, null, null, null, 3, null));
    }

    /**
     * Wraps the path in a File; the string itself is not checked here.
     */
    @Override
    public boolean isMetaValid(@NotNull String dir) {
        return KxbManager.INSTANCE.isMetaValid(new File(dir));
    }

    /**
     * True when the cachedEntries collection of the platform's local store is empty.
     */
    @Override
    public boolean isBizEmpty(@NotNull String bizType) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        return KxbManager.INSTANCE.getPlatformState(platformType).localStore.cachedEntries.isEmpty();
    }

    /**
     * Returns null when findLocalBundle finds nothing for bundleId; otherwise converts the
     * ObviLioInfo with toKopBundle.
     */
    @Override
    @Nullable
    public BundleRecord getBundle(@NotNull String bizType, @NotNull String bundleId) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        ObviLioInfo bundle = KxbManager.INSTANCE.getPlatformState(platformType).findLocalBundle(bundleId);
        return bundle != null ? KopConvertersKt.toKopBundle(bundle) : null;
    }

    @Override
    public boolean hasNewerBundle(@NotNull String bizType, @NotNull String bundleId) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        return KxbManager.INSTANCE.getPlatformState(platformType).hasNewerBundle(bundleId);
    }

    /**
     * The record goes through toObviLio, so only its name, version, md5 and channel reach
     * removeInvalidBundle.
     */
    @Override
    public boolean removeInvalidBundle(@NotNull String bizType, @NotNull BundleRecord bundleInfo) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        return KxbManager.INSTANCE.getPlatformState(platformType).removeInvalidBundle(KopConvertersKt.toObviLio(bundleInfo));
    }

    @Override
    public boolean isAppChanged(@NotNull String bizType, @NotNull String bundleId) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        return KxbManager.INSTANCE.getPlatformState(platformType).isAppChanged(bundleId);
    }

    /**
     * Passes the id list through unchanged; the Single comes straight from the platform state with
     * no mapping.
     */
    @Override
    @NotNull
    public Single<Boolean> deleteBundles(@NotNull String bizType, @NotNull List<String> bundleIds) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        return KxbManager.INSTANCE.getPlatformState(platformType).deleteBundles(bundleIds);
    }

    /**
     * Each record is converted with toObviLio in input order, so only name, version, md5 and
     * channel are handed on; an empty list is passed on as an empty list.
     */
    @Override
    @NotNull
    public Single<Boolean> insertBundles(@NotNull String bizType, @NotNull List<BundleRecord> bundleInfos) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        ArrayList<ObviLioInfo> kxbBundles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bundleInfos, 10));
        Iterator<BundleRecord> iterator = bundleInfos.iterator();
        while (iterator.hasNext()) {
            kxbBundles.add(KopConvertersKt.toObviLio(iterator.next()));
        }
        return KxbManager.INSTANCE.getPlatformState(platformType).insertBundles(kxbBundles);
    }

    /**
     * Runs a one-off update of the single bundle described by bundleInfo through MockPlatform
     * instead of the normal update path, then maps its result list to BundleRecords.
     */
    @Override
    @NotNull
    public Single<List<BundleRecord>> mockUpdate(@NotNull String bizType, @NotNull BundleDefaults bundleInfo) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        BrareLorInfo mockBundleInfo = new BrareLorInfo(bundleInfo.bundleId, bundleInfo.versionCode,
                bundleInfo.versionName, bundleInfo.url, bundleInfo.md5);
        // fallbackPath travels as localPath, which becomes the last argument of the
        // RemoteBundleConfig below.
        mockBundleInfo.localPath = bundleInfo.fallbackPath;
        app.bundle2.BundleLoader platformManager = KxbManager.INSTANCE.getPlatformState(platformType);
        RemoteBundleConfig bundleConfig = new RemoteBundleConfig(mockBundleInfo.bundleId, mockBundleInfo.versionCode,
                mockBundleInfo.versionName, -1L, mockBundleInfo.url, null, mockBundleInfo.md5, null, null, null,
                mockBundleInfo.localPath);
        // The update uses High priority and an EmptyLoadListener; ResultToInfoMapper and then
        // BundleListMapper shape the emitted result.
        Single updated = new MockPlatform(platformManager.platformType, bundleConfig)
                .update(bundleConfig.getBundleId(), DownloadPriority.High, false, false, -1, null,
                        new EmptyLoadListener())
                .map(ResultToInfoMapper.instance);
        return updated.map(BundleListMapper.INSTANCE);
    }

    /**
     * Delegates both flags unchanged to the state holder and returns its answer.
     */
    @Override
    public boolean checkUpdate(boolean isAutoPreload, boolean isPullBack) {
        return KxbManager.INSTANCE.getStateHolder().checkUpdate(isAutoPreload, isPullBack);
    }

    /**
     * An empty bizType is passed on as a null PlatformType instead of being converted, so it never
     * reaches PlatformType.valueOf; each KopPreloadSource maps to the PreloadSource of the same
     * name.
     */
    @Override
    public void preload(@NotNull String bizType, boolean isForce, @NotNull KopPreloadSource preloadSource) {
        PlatformType platformType = bizType.length() == 0 ? null : KopConvertersKt.toKxbPlatformType(bizType);
        PreloadSource kxbPreloadSource;
        switch (preloadSource) {
            case COLD_START:
                kxbPreloadSource = PreloadSource.COLD_START;
                break;
            case BACKGROUND:
                kxbPreloadSource = PreloadSource.BACKGROUND;
                break;
            case FOREGROUND:
                kxbPreloadSource = PreloadSource.FOREGROUND;
                break;
            case LOOP:
                kxbPreloadSource = PreloadSource.LOOP;
                break;
            case PUSH:
                kxbPreloadSource = PreloadSource.PUSH;
                break;
            case NETWORK_CONNECT:
                kxbPreloadSource = PreloadSource.NETWORK_CONNECT;
                break;
            case FOUR_TAB:
                kxbPreloadSource = PreloadSource.FOUR_TAB;
                break;
            case TEST:
                kxbPreloadSource = PreloadSource.TEST;
                break;
            // Any source not listed above throws NoWhenBranchMatchedException before
            // PreloadManager is called.
            default:
                throw new NoWhenBranchMatchedException();
        }
        PreloadManager.INSTANCE.preload(platformType, kxbPreloadSource, isForce);
    }

    /**
     * Each BundleFilter is wrapped as a BundleVersionRule, keeping order; a null filterList stays
     * null rather than becoming an empty list. The query passes true as its third argument, and
     * the emitted ObviLioInfo goes through DownloadResultMapper.
     */
    @Override
    @NotNull
    public Single<BundleRecord> queryInstalledBundle(@NotNull String bizType, @NotNull String bundleId,
            @Nullable List<? extends BundleFilter> filterList) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        ArrayList<BundleVersionRule> kxbFilterList;
        if (filterList != null) {
            kxbFilterList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterList, 10));
            Iterator<? extends BundleFilter> iterator = filterList.iterator();
            while (iterator.hasNext()) {
                kxbFilterList.add(KopConvertersKt.toKxb(iterator.next()));
            }
        } else {
            kxbFilterList = null;
        }
        app.bundle2.BundleLoader platformManager = KxbManager.INSTANCE.getPlatformState(platformType);
        Single single = platformManager.queryInstalledBundleWith(bundleId, kxbFilterList, true)
                .map(DownloadResultMapper.INSTANCE);
        return single;
    }

    /**
     * REMOTE_ONLY takes a separate fetchBundle path; every other mode is translated to a LoadType
     * and goes through loadBundle with the converted filters.
     */
    @Override
    @NotNull
    public Single<BundleRecord> loadBundle(@NotNull String bizType, @NotNull String bundleId,
            @NotNull LoadOptions loadParams, @Nullable BundleLoader loaderListener) {
        PlatformType platformType = KopConvertersKt.toKxbPlatformType(bizType);
        boolean isRemoteOnly = loadParams.getLoadMode() == KopLoadMode.REMOTE_ONLY;
        ArrayList<BundleVersionRule> kxbFilters = null;
        // In REMOTE_ONLY mode the filters and prefetch flag are not used; only bundleId, priority
        // and level reach fetchBundle, and the result goes through RemoteLoadMapper.
        if (isRemoteOnly) {
            Single single = KxbManager.INSTANCE.getPlatformState(platformType)
                    .fetchBundle(bundleId, KopConvertersKt.toKxb(loadParams.getDownloadPriority()),
                            loadParams.getLevel(), null)
                    .map(RemoteLoadMapper.INSTANCE);
            return single;
        }
        KopLoadMode loadMode = loadParams.getLoadMode();
        LoadType kxbLoadMode;
        switch (loadMode) {
            case LOCAL_ONLY:
                kxbLoadMode = LoadType.LOCAL_ONLY;
                break;
            case LOCAL_FIRST:
                kxbLoadMode = LoadType.LOCAL_FIRST;
                break;
            case REMOTE_FIRST:
                kxbLoadMode = LoadType.REMOTE_FIRST;
                break;
            // REMOTE_ONLY never gets here because it returned above, so only an unlisted mode
            // throws.
            default:
                throw new IllegalStateException("unknown kop load mode");
        }
        // Null filters stay null; otherwise each filter is wrapped in order, and filter.matches
        // runs later, once per candidate bundle, with the result converted by LoadResultMapper.
        Iterable filters = loadParams.filters;
        if (filters != null) {
            kxbFilters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filters, 10));
            for (BundleFilter filter : (Iterable<BundleFilter>) filters) {
                kxbFilters.add(KopConvertersKt.toKxb(filter));
            }
        }
        Single single = KxbManager.INSTANCE.getPlatformState(platformType)
                .loadBundle(bundleId, loadParams.getLevel(), loadParams.prefetch,
                        KopConvertersKt.toKxb(loadParams.getDownloadPriority()), kxbLoadMode, kxbFilters, null)
                .map(LoadResultMapper.INSTANCE);
        return single;
    }
}
