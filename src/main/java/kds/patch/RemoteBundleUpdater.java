/*
 * Checks a remote service for new bundle versions of one platform, turns the response into
 * RemoteBundleConfig objects, and downloads a chosen bundle as a zip file. checkUpdate produces a
 * BundleConfigHolder and, on a work thread, removes offline and rolled-back bundles from the local
 * store and enforces a minimum bundle version. checkBundles narrows such configs to the ones that
 * may be downloaded. fetchBundle tries an incremental patch first when the config allows it and
 * falls back to the full zip; both go through downloadZipFile, which reuses or verifies files by
 * MD5. createBundleInfo turns a config into a LocalBundleEntry with the remote source.
 */
package kds.patch;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.kwai.kxb.BundleSource;
import com.kwai.kxb.PlatformType;
import com.kwai.kxb.update.log.KxbException;
import com.kwai.kxb.update.log.KxbExceptionCode;
import com.kwai.kxb.update.model.DownloadPriority;

import app.bundle.cleanup.BundleCleaner;
import app.bundle.cleanup.LocalBundleEntry;
import app.bundle.cleanup.LocalStoreFactory;
import app.config9.AppStores;
import app.config9.DownloadRequest;
import app.config9.EventSink;
import app.config9.Logger2;
import app.config9.LoggerHolder;
import app.config9.SwitchConfig;
import app.unzip.AppVersionInfo;
import app.unzip.FileHasher;
import app.unzip.RxThreadExtKt;
import app.unzip.ThreadUtilsKt;

import bundle.BundleConsumer;
import bundle.BundleManager;
import bundle.config.BundleConfig;
import bundle.config.BundleConfigHolder;
import bundle.stat.BundleListener;
import bundle.stat.BundleReport;

import kotlin.ranges.RangesKt;

import java.io.File;

import kotlin.io.FilesKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kxb.bundle.config.BundleInfo;
import kxb.bundle.config.BundleItem;
import kxb.bundle.config.BundleUpdateConfig;
import kxb.bundle.config.PlatformUpdateResponse;
import kxb.bundle.config.ResponseWrapper;
import kxb.storage.KxbPaths;
import kxb.storage.PatchWorkspace;

import obvilio.ObviLioInfo;

import io.reactivex.Single;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import update.cache.ApiPassport;
import update.cache.CachedUpdateMapper;
import update.cache.CallbackErrorConsumer;
import update.cache.CallbackSuccessConsumer;
import update.cache.ClearCallbackTask;
import update.cache.InstalledBundlesMapper;
import update.cache.UpdateRequestBuilder;
import update.cache.UpdateResponseMapper;

import kotlin.jvm.internal.Ref;

/**
 * 远程 Bundle 更新器
 * 协调远程更新的检查和下载过程
 */
public class RemoteBundleUpdater extends PatchWorkspace {

    /**
     * Binds the updater to one platform; getPlatformType() then selects which part of each request
     * and response this instance reads and which local store it cleans.
     */
    public RemoteBundleUpdater(@NotNull PlatformType platformType) {
        super(platformType);
    }

    // urls 为空时只使用单个 url
    public final List<String> resolveUrls(String url, List<String> urls) {
        // Example: url "a" with urls null or [] gives ["a"]; urls ["b","c"] is returned as is and
        // url is ignored, so callers pass both the single field and the list field of a config.
        if (urls == null || urls.isEmpty()) {
            return CollectionsKt.listOf(url);
        }
        return urls;
    }

    /**
     * 根据bundle信息生成[LocalBundleEntry]
     *
     * @param config bundle信息
     */
    @Override
    public LocalBundleEntry createBundleInfo(BundleConfig config, File installDir) {
        // The config must be a RemoteBundleConfig, or the cast throws. The entry records the app version
        // code at creation time.
        RemoteBundleConfig bundleConfig = (RemoteBundleConfig) config;
        // The entry stores the full url and md5 together with the diff url and md5, and the
        // install directory's absolute path, so it describes both download forms; the arguments
        // given as null are passed as null.
        return new LocalBundleEntry(
                bundleConfig.getBundleId(),
                BundleSource.REMOTE,
                bundleConfig.getVersionCode(),
                bundleConfig.getVersionName(),
                bundleConfig.getUrl(),
                bundleConfig.getMd5(),
                null,
                installDir.getAbsolutePath(),
                bundleConfig.getTaskId(),
                bundleConfig.publishStatus,
                null,
                bundleConfig.getDiffUrl(),
                bundleConfig.getDiffMd5(),
                bundleConfig.extraInfo,
                bundleConfig.filtersInfo,
                AppVersionInfo.instance.getVersionCode(),
                1088,
                null);
    }

    // 去掉下线、回退的bundle，预检时去掉不能立即下载的bundle，指定bundleId时只保留该bundle
    @Override
    @NotNull
    public List checkBundles(@NotNull List list, @NotNull String bundleId, boolean calledInPreCheck) {
        ArrayList result = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            RemoteBundleConfig config = (RemoteBundleConfig) item;
            boolean keep = true;
            // A config is dropped if it is offline or rolled back, if this is a pre-check and it
            // may not be downloaded now, or if a bundle ID was given and differs. Example:
            // bundleId "" keeps every online, non-rollback config; bundleId "home" keeps only the
            // config whose ID is "home". The cast above throws for items that are not
            // RemoteBundleConfig.
            if (Objects.equals(config.getOffline(), Boolean.TRUE)
                    || Objects.equals(config.getRollback(), Boolean.TRUE)
                    || calledInPreCheck && !config.canDownloadImmediately
                    || !Objects.equals(bundleId, "") && !Objects.equals(bundleId, config.getBundleId())) {
                keep = false;
            }
            if (keep) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Serializes a BundleReport as JSON, which is passed to downloadZipFile as the request's
     * update JSON. patchVersion is the version code the request sent for this bundle, copied in
     * checkUpdate, and it stays unset if the request did not list the bundle.
     */
    public final String buildUpdateJson(RemoteBundleConfig config, boolean agreeDownload, boolean downloadPatch,
            boolean fallbackToFull) {
        return new Gson().toJson(new BundleReport(
                getPlatformType().getAlias(),
                config.getBundleId(),
                config.getVersionCode(),
                config.patchVersion,
                agreeDownload,
                downloadPatch,
                fallbackToFull));
    }

    @Override
    public Single fetchBundle(DownloadPriority priority, boolean isPreload, BundleConfig config,
            BundleListener updateListener) {
        RemoteBundleConfig bundleConfig = (RemoteBundleConfig) config;
        updateListener.onDownloadSuccess(bundleConfig);
        // For a preload, the caller's priority is replaced. With the downgrade switch off it is
        // always Middle; with the switch on, a config marked High becomes Middle and any other
        // config becomes Low.
        if (isPreload) {
            // 如果是预加载
            if (!SwitchConfig.INSTANCE.getConfigValue("kxb_preload_priority_downgrade", boolean.class, Boolean.FALSE)
                    .booleanValue()) {
                priority = DownloadPriority.Middle;
            } else if (bundleConfig.downloadPriority == DownloadPriority.High) {
                // 预加载降级
                priority = DownloadPriority.Middle;
            } else {
                priority = DownloadPriority.Low;
            }
        }
        // Holds the download attempts in order: the patch first if one is possible, then the full
        // zip.
        ArrayList reports = new ArrayList<>();
        // 增量更新需要 diff url 不为空, diff md5 不为空, 且增量更新模式是kdsdiff
        String diffUrl = bundleConfig.getDiffUrl();
        boolean incrementalUpdate;
        // An incremental update needs all three: a non-empty diff URL, a non-empty diff MD5 and
        // diff mode "kdsdiff". Example: diff URL and MD5 set but diffMode null gives false with no
        // warning; an empty MD5 logs a warning and gives false.
        if (diffUrl == null || diffUrl.length() == 0) {
            Logger2.LoggerUtils.warnDefault(LoggerHolder.getLogger(), "diff url is empty", null, 2, null);
            incrementalUpdate = false;
        } else {
            String diffMd5 = bundleConfig.getDiffMd5();
            if (diffMd5 != null && diffMd5.length() != 0) {
                incrementalUpdate = Objects.equals(bundleConfig.getDiffMode(), "kdsdiff");
            } else {
                Logger2.LoggerUtils.warnDefault(LoggerHolder.getLogger(), "diff md5 is empty", null, 2, null);
                incrementalUpdate = false;
            }
        }

        // 如果是增量更新
        if (incrementalUpdate) {
            updateListener.onBundleReady(bundleConfig);
            // The patch report sets downloadPatch to true and fallbackToFull to false; isPreload
            // is passed as agreeDownload.
            String updateJson = buildUpdateJson(bundleConfig, isPreload, true, false);
            // The patch zip is checked against the diff MD5 and cached under the diff MD5 in its
            // file name, so it never shares a cache file with the full zip. The logger runs on
            // subscribe, the file is mapped through PatchApplier, and the two handlers report
            // failure or completion to the listener.
            Single patchRequest = downloadZipFile(
                    bundleConfig.getBundleId(),
                    resolveUrls(bundleConfig.getDiffUrl(), bundleConfig.diffUrls),
                    priority,
                    bundleConfig.getDiffMd5(),
                    bundleConfig.getVersionCode(),
                    updateJson,
                    updateListener)
                    .doOnSubscribe(new PatchDownloadLogger<>(bundleConfig))
                    .map(new PatchApplier<>(this, bundleConfig))
                    .doOnError(new PatchFailureHandler<>(updateListener, bundleConfig))
                    .doOnSuccess(new PatchCompleteHandler<>(updateListener, bundleConfig));
            Observable patchObservable = patchRequest.toObservable();
            reports.add(patchObservable);
        }

        // The full download is always built, and downloadZipFile runs its cache check here
        // immediately. The network download itself starts only if the concat below subscribes to
        // it. Its report sets fallbackToFull to whether a patch is tried first.
        Observable<File> fullRequest = downloadZipFile(
                bundleConfig.getBundleId(),
                resolveUrls(bundleConfig.getUrl(), bundleConfig.urls),
                priority,
                bundleConfig.getMd5(),
                bundleConfig.getVersionCode(),
                buildUpdateJson(bundleConfig, isPreload, false, incrementalUpdate),
                updateListener).toObservable();
        reports.add(fullRequest);
        // Observable.concatDelayError 按顺序执行任务，前面的任务出错时继续执行后面的任务
        Single result = Observable.concatDelayError(reports)
                .firstOrError()
                .doOnSuccess(new DownloadFailureConsumer<>(updateListener, bundleConfig, priority))
                .doOnError(new DownloadSuccessConsumer<>(updateListener, bundleConfig, priority));
        // concatDelayError subscribes to the attempts one after another, and firstOrError stops at
        // the first file produced. A successful patch therefore means the full zip is never
        // downloaded, a failed patch moves on to the full zip, and the result fails only when
        // every attempt has failed.
        return result;
    }

    /**
     * Obtains the latest bundle information of the platform.
     *
     * @param bundleId        the bundle ID; "" queries all bundles of the platform
     * @param use3in1         whether to query all platforms in one request
     * @param schemeVersion   the minimum bundle version required by the caller
     * @param fallbackEnabled whether falling back to a local bundle is allowed; null uses the switch config
     */
    @Override
    @NotNull
    public Single<BundleConfigHolder<RemoteBundleConfig>> checkUpdate(@NotNull String bundleId, boolean use3in1,
            boolean exclusiveRequest, int schemeVersion, @Nullable Boolean fallbackEnabled,
            @NotNull BundleListener updateListener) {
        // Three sources feed the same mapping: a shared all-platform query when bundleId is "" and
        // use3in1 is set, a query built from this platform's local bundles when bundleId is ""
        // otherwise, and a cached query for one bundle when bundleId is given.
        Single results;
        if (Objects.equals(bundleId, "")) {
            // 没有指定bundleId的情况，查询平台上所有的bundle
            Single request;
            if (use3in1) {
                // 已有进行中的请求时直接复用
                synchronized (UpdateRequestBuilder.instance) {
                    // The subject is held in a Ref so that the success and error consumers built
                    // below can reach it.
                    Ref.ObjectRef subjectRef = new Ref.ObjectRef<>();
                    if ((subjectRef.element = UpdateRequestBuilder.callback) != null) {
                        Logger2.LoggerUtils.infoDefault(LoggerHolder.getLogger(), "found update in the air", null, 2, null);
                        request = (io.reactivex.subjects.SingleSubject) subjectRef.element;
                    } else {
                        io.reactivex.subjects.SingleSubject<ApiPassport> subject = io.reactivex.subjects.SingleSubject.create();
                        subjectRef.element = subject;
                        UpdateRequestBuilder.callback = subject;
                        // Loads the local bundles of every PlatformType so that one request covers
                        // all platforms; ClearCallbackTask runs when the request ends, whether it
                        // succeeds or fails.
                        request = BundleCleaner.loadBundlesByPlatform(ArraysKt.toList(PlatformType.values()))
                                .flatMap(new UpdateResponseMapper<>(updateListener))
                                .doFinally(ClearCallbackTask.instance)
                                .doOnSuccess(new CallbackSuccessConsumer<>(subjectRef))
                                .doOnError(new CallbackErrorConsumer<>(subjectRef));
                    }
                }
            } else {
                PlatformType type = getPlatformType();
                // Loads only this platform's local bundle entities and maps them through
                // InstalledBundlesMapper into a request.
                request = BundleCleaner.loadBundleEntities(type)
                        .flatMap(new InstalledBundlesMapper<>(type, updateListener));
            }
            // Only all-bundle queries update PreloadManager's last-interface-result flag: false on
            // success and true on error.
            results = request.doOnSuccess(ResetFlagOnSuccess.INSTANCE).doOnError(SetFlagOnError.INSTANCE);
        } else {
            PlatformType type = getPlatformType();
            // A named bundle goes through CachedUpdateMapper with its ID, and the preload flag is
            // not touched.
            results = BundleCleaner.loadBundleEntities(type)
                    .flatMap(new CachedUpdateMapper<>(type, bundleId, updateListener));
        }
        // Turns the ApiPassport into configs for this platform only; in a shared query, the
        // bundles the response holds for other platforms are ignored here.
        Single mapped = results.map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o1) {
                ApiPassport apiPassport = (ApiPassport) o1;
                ResponseWrapper r = apiPassport.getResponse();
                PlatformUpdateResponse requestBundle = apiPassport.request;
                Iterable rawBundles = (List) r.getData().getBundles().get(getPlatformType());
                List bundleConfigs;
                // A platform missing from the response gives an empty list rather than an error.
                if (rawBundles != null) {
                    ArrayList configs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawBundles, 10));
                    bundleConfigs = configs;
                    // 解析所有的Bundle
                    for (BundleInfo bundle : (Iterable<BundleInfo>) rawBundles) {
                        Integer versionCode = bundle.getVersionCode();
                        String versionName = bundle.versionName;
                        String url = bundle.url;
                        String md5 = bundle.md5;
                        Long taskId = bundle.taskId;
                        // 网络数据可能为空，需要给默认值
                        RemoteBundleConfig bundleConfig = new RemoteBundleConfig(
                                bundle.getBundleId(),
                                versionCode != null ? versionCode.intValue() : -1,
                                versionName != null ? versionName : "",
                                taskId != null ? taskId.longValue() : -1L,
                                url != null ? url : "",
                                bundle.urls,
                                md5 != null ? md5 : "",
                                bundle.diffUrl,
                                bundle.diffUrls,
                                bundle.diffMd5,
                                bundle.extraInfo);
                        bundleConfig.offline = bundle.getOffline();
                        Integer downloadPriority = bundle.downloadPriority;
                        // A missing priority counts as 0. Only values of 255 or more map to High:
                        // 300 gives min(255, 300) = 255, so High; 100 stays 100, so Middle. The
                        // raw number is kept in priority.
                        int priority = downloadPriority != null ? downloadPriority : 0;
                        bundleConfig.downloadPriority =
                                RangesKt.coerceAtMost(255, priority) == 255 ? DownloadPriority.High : DownloadPriority.Middle;
                        bundleConfig.priority = priority;
                        bundleConfig.rollback = bundle.getRollback();
                        // 默认可以下载
                        Boolean canDownloadImmediately = bundle.canDownloadImmediately;
                        bundleConfig.canDownloadImmediately =
                                canDownloadImmediately != null ? canDownloadImmediately.booleanValue() : true;
                        bundleConfig.diffMode = bundle.diffMode;
                        com.google.gson.JsonElement filtersInfo = bundle.filtersInfo;
                        // filtersInfo is kept as its JSON text, or null when it is absent; a
                        // missing publish status becomes 0.
                        bundleConfig.filtersInfo = filtersInfo != null ? filtersInfo.toString() : null;
                        Integer publishStatus = bundle.publishStatus;
                        bundleConfig.publishStatus = publishStatus != null ? publishStatus : 0;
                        // 在请求中找到同一个bundle的信息
                        BundleItem rawBundleInfo = null;
                        // The request's first item with the same bundle ID supplies the tag and
                        // the version code. As a result, patchVersion records the version the
                        // client sent, and both fields stay unset when the request had no such
                        // item.
                        BundleUpdateConfig bundleUpdateConfig =
                                requestBundle.getBundlesByPlatform().get(getPlatformType());
                        if (bundleUpdateConfig != null) {
                            Iterable requestBundles = bundleUpdateConfig.getBundles();
                            if (requestBundles != null) {
                                for (Object item : requestBundles) {
                                    if (Objects.equals(((BundleItem) item).getBundleId(), bundle.getBundleId())) {
                                        rawBundleInfo = (BundleItem) item;
                                        break;
                                    }
                                }
                            }
                        }
                        if (rawBundleInfo != null) {
                            bundleConfig.tag = rawBundleInfo.tag;
                            bundleConfig.patchVersion = rawBundleInfo.getVersionCode();
                        }
                        configs.add(bundleConfig);
                    }
                } else {
                    bundleConfigs = CollectionsKt.emptyList();
                }
                // The holder carries the parsed configs together with the raw response.
                return new BundleConfigHolder<>(bundleConfigs, apiPassport.getResponse());
            }
        }).onErrorResumeNext(ErrorWrapper.INSTANCE);
        // Errors from any source or from the mapping arrive here through ErrorWrapper as
        // KxbException; any other exception becomes UPDATE_API_ERROR. The clean-up and checks
        // below run on a work thread, and an exception thrown in them makes the returned Single
        // fail.
        Single checked = RxThreadExtKt.observeOnWorkThread(mapped).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o2) {
                BundleConfigHolder response = (BundleConfigHolder) o2;
                // 清理下线的bundle
                ArrayList offlineConfigs = new ArrayList<>();
                for (Object item : response.getConfigs()) {
                    if (Objects.equals(((RemoteBundleConfig) item).getOffline(), Boolean.TRUE)) {
                        offlineConfigs.add(item);
                    }
                }
                ArrayList offlineBundles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offlineConfigs, 10));
                for (RemoteBundleConfig config : (ArrayList<RemoteBundleConfig>) offlineConfigs) {
                    offlineBundles.add(config.getBundleId());
                }
                // Offline bundles are removed from this platform's local store by ID; a failure is
                // logged and does not fail the update check.
                if (!offlineBundles.isEmpty()) {
                    try {
                        LocalStoreFactory.INSTANCE.get(getPlatformType()).removeByIds(offlineBundles);
                        PatchWorkspace.logInfo(RemoteBundleUpdater.this,
                                "clean offline bundles ==> " + offlineBundles, null, 2, null);
                    } catch (Throwable e1) {
                        logError("clean offline bundles failed", e1);
                    }
                }

                // 清理回退的bundle
                ArrayList rollbackConfigs = new ArrayList<>();
                for (Object item : response.getConfigs()) {
                    if (Objects.equals(((RemoteBundleConfig) item).getRollback(), Boolean.TRUE)) {
                        rollbackConfigs.add(item);
                    }
                }
                ArrayList rollbackBundles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rollbackConfigs, 10));
                Iterator iterator = rollbackConfigs.iterator();
                while (iterator.hasNext()) {
                    RemoteBundleConfig config = (RemoteBundleConfig) iterator.next();
                    // Each rollback is described by its ID, version code and version name, and
                    // removeByInfos receives these descriptions.
                    rollbackBundles.add(new ObviLioInfo(config.getBundleId(), config.getVersionCode(),
                            config.getVersionName(), null, 8, null));
                }
                if (!rollbackBundles.isEmpty()) {
                    // After removal, the listener is told with a null error, and the platform's
                    // bundle consumer, if one is registered, receives the same list. On failure,
                    // the listener gets the exception, which is logged and not rethrown.
                    try {
                        LocalStoreFactory.INSTANCE.get(getPlatformType())
                                .removeByInfos(rollbackBundles);
                        updateListener.onConfigsFailed(rollbackBundles, null);
                        PatchWorkspace.logInfo(RemoteBundleUpdater.this,
                                "clean rollback bundles ==> " + rollbackBundles, null, 2, null);
                        bundle.BundleConfig handle = BundleManager.INSTANCE.getBundle(getPlatformType());
                        if (handle != null) {
                            BundleConsumer listener = handle.getListener();
                            if (listener != null) {
                                listener.accept(rollbackBundles);
                            }
                        }
                    } catch (Throwable e1) {
                        updateListener.onConfigsFailed(rollbackBundles, e1);
                        logError("clean rollback bundles failed", e1);
                    }
                }

                // 指定了bundleId时校验最小bundle版本
                if (!Objects.equals(bundleId, "")) {
                    // Only an online, non-rollback config with the requested ID counts, and the
                    // first one found is used.
                    RemoteBundleConfig config = null;
                    for (Object item : response.getConfigs()) {
                        RemoteBundleConfig candidate = (RemoteBundleConfig) item;
                        if (!Objects.equals(candidate.getOffline(), Boolean.TRUE)
                                && !Objects.equals(candidate.getRollback(), Boolean.TRUE)
                                && Objects.equals(candidate.getBundleId(), bundleId)) {
                            config = candidate;
                            break;
                        }
                    }
                    // fallbackEnabled true allows fallback and false forbids it. When it is null,
                    // the switch decides: fallback is forbidden for bundle IDs on the
                    // minBundleVersionNotFallback list.
                    boolean noFallback = true;
                    if (fallbackEnabled != null) {
                        if (fallbackEnabled) {
                            noFallback = false;
                        }
                    } else {
                        noFallback = ((List) SwitchConfig.minBundleVersionNotFallbackLazy.getValue()).contains(bundleId);
                    }
                    // Without fallback the check is strict: a missing config, or a version below
                    // the larger of schemeVersion and the switch minimum, fails with
                    // MIN_BUNDLE_VERSION_CHECK_ERROR. Example: schemeVersion 5, switch minimum 8
                    // and bundle version 7 give a minimum of 8, so the check fails; version 8
                    // passes.
                    if (noFallback) {
                        if (config == null) {
                            PatchWorkspace.logInfo(RemoteBundleUpdater.this,
                                    "min bundle version check failed, bundle is empty", null, 2, null);
                            throw new KxbException(KxbExceptionCode.MIN_BUNDLE_VERSION_CHECK_ERROR, null, null, 6, null);
                        }
                        // 获取配置中心的最小版本
                        int minBundleVersion =
                                SwitchConfig.INSTANCE.getMinBundleVersion(config.getBundleId(), getPlatformType());
                        int minVersionCode = Math.max(schemeVersion, minBundleVersion);
                        if (config.getVersionCode() < minVersionCode) {
                            PatchWorkspace.logInfo(RemoteBundleUpdater.this,
                                    "min bundle version check failed, bundle version is " + config.getVersionCode()
                                    + ", scheme version is " + schemeVersion + ", kswitch version is "
                                    + minBundleVersion, null, 2, null);
                            throw new KxbException(KxbExceptionCode.MIN_BUNDLE_VERSION_CHECK_ERROR, null, null, 6, null);
                        }
                        return;
                    }
                    // With fallback allowed, a missing config still fails, with
                    // DUMMY_FALLBACK_LOCAL_BUNDLE_ERROR carrying the response's task as its raw
                    // response.
                    if (config == null) {
                        KxbException exception = new KxbException(KxbExceptionCode.DUMMY_FALLBACK_LOCAL_BUNDLE_ERROR,
                                null, null, 6, null);
                        exception.setRawResponse(response.getTask());
                        throw exception;
                    }
                    int minVersionCode = Math.max(schemeVersion,
                            SwitchConfig.INSTANCE.getMinBundleVersion(config.getBundleId(), getPlatformType()));
                    PlatformType platformType = getPlatformType();
                    // 允许兜底时，版本不满足只上报事件
                    if (minVersionCode > 0 && config.getVersionCode() < minVersionCode) {
                        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
                        json.addProperty("minBundleVersion", minVersionCode);
                        json.addProperty("platformType", platformType.name());
                        json.addProperty("BundleVersionCode", config.getVersionCode());
                        json.addProperty("BundleId", config.getBundleId());
                        EventSink eventSink = AppStores.getSettingsStore();
                        eventSink.logEvent("KXB_BUNDLE_SKIP_SERVER_MIN_BUNDLE_VERSION_CHECK", json.toString(), false);
                        return;
                    }
                    Logger2.LoggerUtils.infoDefault(LoggerHolder.getLogger(),
                            config + " no config minBundleVersion or bundle version >= minBundleVersion.", null, 2,
                            null);
                }
            }
        });
        return checked;
    }

    /**
     * Returns a Single of the verified zip. The file is named bundleId_versionCode_md5 in the
     * platform's download directory, for example home_12_ab34, so a different version or checksum
     * never reuses an old file.
     */
    public final Single<File> downloadZipFile(String bundleId, List<String> urls, DownloadPriority downloadPriority,
            String md5, int versionCode, String updateJson, BundleListener updateListener) {
        String platform = getPlatformType().name();
        File downloadDir = KxbPaths.INSTANCE.downloadDir(platform);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        File destTempFile = new File(downloadDir, bundleId + "_" + versionCode + "_" + md5);
        // 已下载的文件md5一致时直接使用，否则删除后重新下载
        if (destTempFile.exists()) {
            // A cached file with the right MD5 is returned at once, without any of the listener
            // calls below.
            if (Objects.equals(FileHasher.instance.computeMd5(destTempFile), md5)) {
                return Single.just(destTempFile);
            }
            FilesKt.deleteRecursively(destTempFile);
        }
        ThreadUtilsKt.checkMainThread();
        // The request carries every URL and the update JSON. Single.create runs
        // DownloadOnSubscribe only when the Single is subscribed.
        DownloadRequest request = new DownloadRequest(bundleId, urls, destTempFile, 0, downloadPriority, updateJson, 8,
                null);
        Single download = Single.create(new DownloadOnSubscribe<>(urls, request));
        // The download is subscribed and observed on a work thread, so the MD5 check below also
        // runs there.
        Single checked = RxThreadExtKt.observeOnWorkThread(RxThreadExtKt.subscribeOnWorkThread(download))
                .doOnSuccess(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o3) {
                        File file = (File) o3;
                        // The listener sees onStart, then onError with the failure, or with null
                        // when the check passes. A failed check deletes the file so the next call
                        // downloads it again, and the exception is rethrown to fail the Single.
                        updateListener.onStart();
                        try {
                            ThreadUtilsKt.checkMainThread();
                            // 校验下载的文件md5
                            if (!Objects.equals(FileHasher.instance.computeMd5(file), md5)) {
                                FilesKt.deleteRecursively(file);
                                throw new KxbException(KxbExceptionCode.DOWNLOAD_ERROR, "fail to check zip md5", null,
                                        4, null);
                            }
                        } catch (Throwable e) {
                            updateListener.onError(e);
                            throw e;
                        }
                        updateListener.onError(null);
                    }
                });
        return checked;
    }

    @Override
    @NotNull
    public String getName() {
        // The fixed name "Remote" identifies this updater.
        return "Remote";
    }
}
