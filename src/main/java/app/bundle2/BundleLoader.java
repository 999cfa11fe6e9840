/*
 * Resolves a bundle for one platform from local records or the network, and keeps the local store
 * in step. Local lookups read localStore, drop blacklisted versions, take the highest version code
 * and run the version rules. Network lookups go through remoteStore and, on failure, fall back to
 * the installed bundle with a rule list picked from the error. loadBundle chains these sources in
 * an order set by the load type, takes the first bundle any of them yields, and logs the outcome
 * with start and end times. The delete, insert and installed-query Singles run on a worker thread
 * and do nothing until subscribed.
 */
package app.bundle2;

import app.kxb.versionblacklist.LoadHistory;
import app.kxb.versionblacklist.VersionBlackListFilter;
import obvilio.ObviLioInfo;
import update.cache.ResponseCache;
import kotlin.collections.CollectionsKt;
import com.kwai.kxb.LoadType;
import com.kwai.kxb.PlatformType;
import com.kwai.kxb.update.log.KxbException;
import com.kwai.kxb.update.log.KxbExceptionCode;
import com.kwai.kxb.update.model.DownloadPriority;
import app.config9.Logger2;
import app.config9.AppStores;
import app.config9.LoggerHolder;
import app.config9.SwitchConfig;
import kxb.bundle.config.BundleInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import io.reactivex.internal.operators.single.SingleResumeNext;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import bundle.stat.BundleListener;
import app.bundle.cleanup.LocalBundleEntry;
import app.bundle.cleanup.LocalBundleEntryComparator;
import app.bundle.cleanup.LocalStore;
import app.bundle.cleanup.LocalStoreFactory;
import io.reactivex.Single;
import io.reactivex.Observable;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.functions.Predicate;
import kxb.storage.RemoteStore;
import kxb.storage.RemoteStoreFactory;
import bundle.config.BundleListResult;
import app.unzip.AppVersionInfo;
import app.unzip.RxThreadExtKt;
import app.kxb.versioncheck.BundleVersionChecker;
import app.kxb.versioncheck.BundleVersionRule;
import app.kxb.versioncheck.KSwitchVersionRule;
import app.kxb.versioncheck.MinBundleVersionRule;
import app.kxb.versioncheck.PresetVersionRule;

/**
 * 加载本地 & 网络 Bundle
 */
public final class BundleLoader {

    public static final Companion Companion = new Companion(null);

    /**
     * Selects the local and remote store in the constructor, is passed to the blacklist filter and
     * load history, and prefixes every log line.
     */
    @NotNull
    public final PlatformType platformType;
    public final LocalStore localStore;
    public final RemoteStore remoteStore;
    /**
     * Default version rules, KSwitchVersionRule then PresetVersionRule. queryBundle and
     * findLocalBundle use them as they are, and the network fallback copies them and may add a
     * minimum-version rule.
     */
    public final List<BundleVersionRule> interceptors;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * Both stores come from per-platform factories at construction, so one loader works against
     * one platform's storage.
     */
    public BundleLoader(@NotNull PlatformType platformType) {
        this.platformType = platformType;
        LocalStore createdLocalStore = LocalStoreFactory.INSTANCE.get(platformType);
        this.localStore = createdLocalStore;
        RemoteStore createdRemoteStore = RemoteStoreFactory.INSTANCE.get(platformType);
        this.remoteStore = createdRemoteStore;
        this.interceptors = CollectionsKt.listOf(new BundleVersionRule[]{new KSwitchVersionRule(platformType), new PresetVersionRule(platformType)});
    }

    /**
     * 尝试清理一个 manifest 无效的 bundle。
     *
     * @return 是否移除了 bundle
     */
    public final boolean removeInvalidBundle(@NotNull ObviLioInfo obviLioInfo) {
        // A bundle counts as valid when the manifest.json in its install directory passes
        // isMetaValid. Only an invalid one is removed from the local store, by its info.
        if (KxbManager.instance.isMetaValid(new File(obviLioInfo.getInstallDirPath(), "manifest.json"))) {
            return false;
        }
        localStore.removeByInfos(CollectionsKt.listOf(obviLioInfo));
        return true;
    }

    /**
     * 根据 bundleId，从本地查询一个最新的 bundle
     *
     * @param bundleId bundleId
     */
    @Nullable
    public final ObviLioInfo findLocalBundle(@NotNull String bundleId) {
        // Stays true unless a version rule throws; a throw turns the found bundle into a null
        // result rather than an exception for the caller.
        boolean passedCheck = true;
        ObviLioInfo result = null;
        // The switch chooses between scanning the store's in-memory entries and querying all
        // entries again. Both paths tag the result "MEMORY" and run the default rules on the
        // chosen bundle.
        if (SwitchConfig.INSTANCE.isGetBundleFromCacheOptimizeEnabled()) {
            // 从内存中的记录里取版本最高的一条
            Iterable cachedEntries = this.localStore.cachedEntries;
            ArrayList<LocalBundleEntry> matchedEntries = new ArrayList<>();
            for (Object entry : cachedEntries) {
                if (Objects.equals(((LocalBundleEntry) entry).getBundleId(), bundleId)) {
                    matchedEntries.add((LocalBundleEntry) entry);
                }
            }
            // Entries for this id are blacklist-filtered, ordered by LocalBundleEntryComparator,
            // and the first one is kept. No match leaves latestEntry null, and the method returns
            // null.
            LocalBundleEntry latestEntry = (LocalBundleEntry) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(VersionBlackListFilter.INSTANCE.filterBundles(this.platformType, matchedEntries), new LocalBundleEntryComparator<>()));
            if (latestEntry != null) {
                // The blacklist is applied to all matches before the highest is chosen, and again here.
                LocalBundleEntry allowedEntry = CollectionsKt.firstOrNull(VersionBlackListFilter.INSTANCE.filterBundles(this.platformType, CollectionsKt.listOf(latestEntry)));
                if (allowedEntry != null) {
                    ObviLioInfo bundleInfo = ObviLioInfo.FACTORY.create(allowedEntry, "MEMORY");
                    try {
                        // A rule rejects a bundle by throwing; any Exception is caught here and
                        // only clears passedCheck.
                        BundleVersionChecker.INSTANCE.checkAll(bundleInfo, this.interceptors);
                    } catch (Exception e) {
                        passedCheck = false;
                    }
                    if (passedCheck) {
                        result = bundleInfo;
                    }
                }
            }
        } else {
            // This path filters and converts every stored entry before narrowing to bundleId, so
            // its cost grows with the whole store, not just with this id.
            List<LocalBundleEntry> allEntries = this.localStore.queryAllEntries();
            Iterable allowedEntries = VersionBlackListFilter.INSTANCE.filterBundles(this.platformType, allEntries);
            // Presized from the filtered collection's size, or 10 when it is not a Collection.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allowedEntries, 10));
            for (LocalBundleEntry entry : (Iterable<LocalBundleEntry>) allowedEntries) {
                arrayList.add(ObviLioInfo.FACTORY.create(entry, "MEMORY"));
            }
            ArrayList collection = new ArrayList<>();
            for (Object info : arrayList) {
                if (Objects.equals(((ObviLioInfo) info).getBundleId(), bundleId)) {
                    collection.add(info);
                }
            }
            Iterator it2 = collection.iterator();
            ObviLioInfo bundleInfo;
            if (!it2.hasNext()) {
                bundleInfo = null;
            } else {
                bundleInfo = (ObviLioInfo) it2.next();
                if (it2.hasNext()) {
                    // Linear search for the maximum version code. The strict less-than keeps the
                    // earliest of equal versions, so versions 3, 7, 7 in that order yield the
                    // first 7.
                    int bundleVersionCode = bundleInfo.getVersionCode();
                    do {
                        ObviLioInfo next = (ObviLioInfo) it2.next();
                        int bundleVersionCode2 = next.getVersionCode();
                        if (bundleVersionCode < bundleVersionCode2) {
                            bundleInfo = next;
                            bundleVersionCode = bundleVersionCode2;
                        }
                    } while (it2.hasNext());
                }
            }
            if (bundleInfo != null) {
                try {
                    // This path catches Throwable, which is wider than the Exception caught on the
                    // cached path, so Errors thrown by a rule also become a null result.
                    BundleVersionChecker.INSTANCE.checkAll(bundleInfo, this.interceptors);
                } catch (Throwable e) {
                    passedCheck = false;
                }
                if (passedCheck) {
                    result = bundleInfo;
                }
            }
        }
        return result;
    }

    /**
     * 检查指定 bundleId 是否有新版本
     *
     * @param bundleId bundleId
     *
     * @return 是否有更新
     */
    public final boolean hasNewerBundle(@NotNull String bundleId) {
        // 网络接口中该版本信息
        BundleInfo findCachedBundle = ResponseCache.instance.findCachedBundle(this.platformType, bundleId);
        // 响应缓存（网络接口响应信息缓存）中找不到目标 bundle，认为没有更新
        if (findCachedBundle == null) {
            // With no cached server response there is nothing to compare against, so the answer is
            // false even when the bundle is missing locally.
            logInfo$default(this, "bundle " + bundleId + " can not be found in response cache, consider no newer bundle", null, 2, null);
            return false;
        }
        // 本地存储中的 Bundle 信息
        ObviLioInfo obviLioInfo = findLocalBundle(bundleId);
        // 本地存储中找不到目标 bundle，认为有更新
        if (obviLioInfo == null) {
            // findLocalBundle also returns null when every local version is blacklisted or fails a
            // rule, so those cases also report an update.
            logInfo$default(this, "bundle " + bundleId + " can not be found in local cache, consider newer bundle", null, 2, null);
            return true;
        }
        // 本地版本 >= 网络版本时认为没有更新
        Integer networkVersionCode = findCachedBundle.getVersionCode();
        // A missing server version code is read as 0, which any local version code of 0 or more
        // meets. Local 3 against server 5 gives true; local 3 against a null server version gives
        // false.
        if (obviLioInfo.getVersionCode() >= (networkVersionCode != null ? networkVersionCode.intValue() : 0)) {
            logInfo$default(this, "bundle " + bundleId + ", local version >= network version, consider no newer bundle", null, 2, null);
            return false;
        }
        return true;
    }

    /**
     * 判断已安装 bundle 是否与 App 版本一致
     */
    public final boolean isAppChanged(@NotNull String bundleId) {
        // Uses the same filtered, rule-checked lookup as findLocalBundle, so a bundle hidden by
        // the blacklist or by a rule counts as absent and the answer is false.
        ObviLioInfo obviLioInfo = findLocalBundle(bundleId);
        if (obviLioInfo == null) {
            logInfo$default(this, "bundle " + bundleId + " can not be found in local cache, app is not changed", null, 2, null);
            return false;
        }
        long installAppVersion = obviLioInfo.getEntity().getInstallAppVersion();
        // An installAppVersion of 0 is taken as never recorded and is reported as a change.
        if (installAppVersion == 0L) {
            logInfo$default(this, "bundle " + bundleId + " do not have installAppVersion, app is changed", null, 2, null);
            return true;
        }
        // Any nonzero value other than the current app version code, lower or higher, falls
        // through to true.
        if (installAppVersion == AppVersionInfo.instance.getVersionCode()) {
            logInfo$default(this, "bundle " + bundleId + " installAppVersion is equal to app version, app is not changed", null, 2, null);
            return false;
        }
        return true;
    }

    /**
     * 按 bundleId 删除本地 bundle 记录
     */
    @NotNull
    public final Single<Boolean> deleteBundles(@NotNull final List<String> bundleIds) {
        // The removal runs inside fromCallable, so it happens only when the returned Single is
        // subscribed. A store exception arrives as onError instead of TRUE.
        Single<Boolean> single = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BundleLoader.this.localStore.removeByIds(bundleIds);
                return Boolean.TRUE;
            }
        });
        return RxThreadExtKt.subscribeOnWorkThread(single);
    }

    /**
     * 按 bundle 信息删除本地 bundle 记录
     */
    @NotNull
    public final Single<Boolean> deleteBundleInfos(@NotNull final List<ObviLioInfo> bundleInfos) {
        Single<Boolean> single = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BundleLoader.this.localStore.removeByInfos(bundleInfos);
                return Boolean.TRUE;
            }
        });
        return RxThreadExtKt.subscribeOnWorkThread(single);
    }

    /**
     * 将 bundle 信息写入本地记录；同一 bundle、版本和目录的旧记录被替换
     */
    @NotNull
    public final Single<Boolean> insertBundles(@NotNull final List<ObviLioInfo> bundleInfos) {
        Single<Boolean> single = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each info becomes one store entry, and the entries keep the order of the input
                // list.
                ArrayList<LocalBundleEntry> entries = new ArrayList<>();
                for (ObviLioInfo info : bundleInfos) {
                    // An info read from the store carries its record; one built elsewhere gets a
                    // record with what it knows.
                    entries.add(info.entity != null ? info.entity : new LocalBundleEntry(info.getBundleId(),
                            info.getSource(), info.getVersionCode(), info.getVersionName(), null, null, null,
                            info.getInstallDirPath(), info.getTaskId(), 0, null, null, null, info.getExtraInfo(),
                            info.getFiltersInfo(), 0L));
                }
                // All entries reach the store in a single insert after the loop, so an exception
                // while building them means nothing is written.
                BundleLoader.this.localStore.insert(entries);
                return Boolean.TRUE;
            }
        });
        return RxThreadExtKt.subscribeOnWorkThread(single);
    }

    /**
     * Formats a message as "[NAME] -> msg", where NAME is the enum name of platformType, and sends
     * it to the shared logger at error level.
     */
    public final void logError(String msg, Throwable throwable) {
        LoggerHolder.getLogger().error("[" + this.platformType.name() + "] -> " + msg, throwable);
    }

    /**
     * 从本地找指定 {@code bundleId} 的最新 bundle 记录
     *
     * @param shouldRecordLoad 是否记录 load 计数
     *
     * @return 本地最新的 bundle 记录
     */
    public final Single<ObviLioInfo> queryBundle(String bundleId, boolean shouldRecordLoad) {
        // Uses the loader's default rules; shouldRecordLoad decides whether LoadHistory counts
        // this lookup.
        return queryInstalledBundleWith(bundleId, this.interceptors, shouldRecordLoad);
    }

    public final Observable<ObviLioInfo> observeInstalledBundle(String bundleId, Predicate<ObviLioInfo> bundleFilter, BundleListener listener) {
        // Records no load, so loadBundle's own recordLoad stays the only count. A bundle rejected
        // by bundleFilter gives an empty Maybe, and the Observable completes without items, which
        // lets the next concatenated source run. onInstallSuccess fires only for a bundle that
        // passed the filter.
        return queryBundle(bundleId, false).filter(bundleFilter).doOnSubscribe(new StartListenerAction<>(listener)).doOnSuccess(new FoundInstalledAction<>(listener)).doOnError(new FailedInstalledAction<>(listener)).toObservable();
    }

    public final Observable<ObviLioInfo> observeLocalBundle(final String bundleId, Predicate<ObviLioInfo> bundleFilter, BundleListener listener) {
        // findLocalBundle returns null when nothing qualifies. RxJava 2 fromCallable turns that
        // null into a NullPointerException error, so a miss reaches onUpdateFailed and, inside
        // loadBundle, moves the chain on to the next source.
        Single single = Single.fromCallable(new Callable<ObviLioInfo>() {
            @Override
            public ObviLioInfo call() {
                return BundleLoader.this.findLocalBundle(bundleId);
            }
        });
        // The listener gets the update-start, update-success and update-failed callbacks here, not
        // the install callbacks used by observeInstalledBundle.
        return RxThreadExtKt.subscribeOnWorkThread(single).filter(bundleFilter).doOnSubscribe(new RequestStartAction<>(listener)).doOnSuccess(new SucceededRequestAction<>(listener)).doOnError(new FailedRequestAction<>(listener)).toObservable();
    }

    public final Single<ObviLioInfo> queryInstalledBundleWith(final String bundleId, List<? extends BundleVersionRule> list, boolean shouldRecordLoad) {
        // The load is counted when this method is called, not when the Single is subscribed.
        if (shouldRecordLoad) {
            LoadHistory.INSTANCE.recordLoad(this.platformType, bundleId);
        }
        Single entrySingle = Single.fromCallable(new Callable() {
            @Override
            public Object call() {
                // Runs on the worker thread at subscription; the entries for one id are
                // blacklist-filtered before anything else.
                List<LocalBundleEntry> entries = BundleLoader.this.localStore.queryEntries(bundleId);
                List<LocalBundleEntry> allowedEntries = VersionBlackListFilter.INSTANCE.filterBundles(BundleLoader.this.platformType, entries);
                // A miss is reported as a KxbException with code UNKNOWN, so this path signals
                // absence as an error, not as an empty result.
                if (allowedEntries.isEmpty()) {
                    throw new KxbException(KxbExceptionCode.UNKNOWN, "fail to find installed bundle", null, 4, null);
                }
                // 取版本最高的记录
                Iterator<LocalBundleEntry> it = allowedEntries.iterator();
                LocalBundleEntry latestEntry;
                if (!it.hasNext()) {
                    latestEntry = null;
                } else {
                    latestEntry = it.next();
                    if (it.hasNext()) {
                        int versionCode = latestEntry.getVersionCode();
                        do {
                            LocalBundleEntry nextEntry = it.next();
                            int nextVersionCode = nextEntry.getVersionCode();
                            if (versionCode < nextVersionCode) {
                                latestEntry = nextEntry;
                                versionCode = nextVersionCode;
                            }
                        } while (it.hasNext());
                    }
                }
                return latestEntry;
            }
        });
        // The highest entry is converted by DiskBundleMapper (tag "DISK") and then checked against
        // the given rules. A rule that throws fails the stream, since InterceptorApplier never
        // returns false.
        io.reactivex.Maybe maybe = RxThreadExtKt.subscribeOnWorkThread(entrySingle).map(DiskBundleMapper.INSTANCE).filter(new InterceptorApplier<>(list));
        // Turns the filtered Maybe back into a Single with no default value, so an empty Maybe
        // would surface as a NoSuchElementException.
        return io.reactivex.plugins.RxJavaPlugins.onAssembly(new MaybeToSingle<>(maybe, null));
    }

    /**
     * 拉取指定 bundle，并记录 load 计数
     *
     * @param minBundleVersion 最低 bundle 版本，-1 表示不限制
     * @param downloadPriority 下载优先级
     * @param listener         下载回调
     *
     * @return 拉取到的 bundle 信息
     */
    @NotNull
    public final Single<ObviLioInfo> fetchBundle(@NotNull String bundleId, @NotNull DownloadPriority downloadPriority, int minBundleVersion, @Nullable BundleListener listener) {
        // Records a load and passes null for idDiffUpdate, so the fallback's rule choice depends
        // only on the error and on the not-fallback id list. Unlike updateBundleObservable, the
        // result gets no InterceptorFilter and no start, success or failure callbacks.
        return updateBundleFromNetwork(bundleId, downloadPriority, minBundleVersion, null, true, listener);
    }

    /**
     * Every info message in this class goes through here and is written by logError with no
     * throwable; the throwable, mask and marker arguments are not read.
     */
    public static void logInfo$default(BundleLoader bundleLoader, String msg, Throwable throwable, int mask, Object marker) {
        bundleLoader.logError(msg, null);
    }

    /**
     * 从服务端拉取最新的 bundle 信息，并尝试更新
     *
     * @param minBundleVersion 最低 bundle 版本，-1 表示不限制
     * @param listener         下载回调
     * @param downloadPriority 下载优先级
     *
     * @return 最新的 Bundle 信息
     */
    public final Observable<ObviLioInfo> updateBundleObservable(String bundleId, DownloadPriority downloadPriority, int minBundleVersion, Boolean idDiffUpdate, List<? extends BundleVersionRule> list, BundleListener listener) {
        // Passes shouldRecordLoad false, so loadBundle records the load once. The caller's rules
        // are checked on the result whether it came from the network or from the local fallback,
        // and a rejection surfaces as an error through NetworkFailedAction.
        return updateBundleFromNetwork(bundleId, downloadPriority, minBundleVersion, idDiffUpdate, false, listener).filter(new InterceptorFilter<>(list)).doOnSubscribe(new NetworkStartAction<>(listener)).doOnSuccess(new NetworkSuccessAction<>(listener)).doOnError(new NetworkFailedAction<>(listener)).toObservable();
    }

    /**
     * 从服务端拉取最新的 bundle 信息，并尝试更新；失败时回退到本地已安装的 bundle
     *
     * @param minBundleVersion 最低 bundle 版本，-1 表示不限制
     * @param listener         下载回调
     * @param downloadPriority 下载优先级
     * @param shouldRecordLoad 是否记录 load 计数
     *
     * @return 最新的 Bundle 信息
     */
    public final Single<ObviLioInfo> updateBundleFromNetwork(final String bundleId, final DownloadPriority downloadPriority, final int minBundleVersion, final Boolean idDiffUpdate, boolean shouldRecordLoad, final BundleListener listener) {
        // The empty-id guard applies only when its switch is on; with the switch off, an empty id
        // goes on to the request. This error is returned before the resume function is attached,
        // so it gets no local fallback.
        if (SwitchConfig.INSTANCE.isCheckEmptyBundleIdEnabled() && bundleId.length() == 0) {
            Logger2.LoggerUtils.errorDefault(LoggerHolder.getLogger(), "update from network failed, bundleId should not be empty", null, 2, null);
            return Single.error(new KxbException(KxbExceptionCode.INVALID_PARAM_ERROR, "bundleId should not be empty", null, 4, null));
        }
        if (shouldRecordLoad) {
            LoadHistory.INSTANCE.recordLoad(this.platformType, bundleId);
        }
        // After observeOn, flatMap runs on the Android main thread, so the request is started from
        // there whatever thread subscribes.
        Single remoteSingle = Single.just(bundleId).observeOn(AndroidSchedulers.mainThread()).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object value) {
                String id = (String) value;
                Single<BundleListResult> resultSingle;
                // When this remote config flag is true, no request is sent. The resulting error
                // then goes through the same fallback decision as a network failure, because its
                // code is neither of the two handled specially.
                if (SwitchConfig.INSTANCE.getConfigValue("kxb_forbidden_enter_page_request", boolean.class, Boolean.FALSE).booleanValue()) {
                    resultSingle = Single.error(new KxbException(KxbExceptionCode.FORBIDDEN_ENTER_PAGE_REQUEST_ERROR, "request is forbidden.", null, 4, null));
                } else {
                    // minBundleVersion and idDiffUpdate are forwarded as given, so -1 and null
                    // reach the request unchanged.
                    resultSingle = BundleLoader.this.remoteStore.requestBundle(id, downloadPriority, false, false, minBundleVersion, idDiffUpdate, listener);
                }
                return resultSingle;
            }
        }).map(NetworkBundleMapper.INSTANCE);
        // Resume function for any upstream error, including NetworkBundleMapper's empty-response
        // error: it picks a rule list and answers with the installed bundle instead.
        io.reactivex.functions.Function function = new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object value) {
                Throwable error = (Throwable) value;
                BundleLoader bundleLoader = BundleLoader.this;
                String id = bundleId;
                int minVersion = minBundleVersion;
                Boolean diffUpdate = idDiffUpdate;
                // 为 true 时回退到本地 bundle 不做版本校验
                boolean skipVersionCheck = true;
                decide:
                {
                    // Outcome of this block: DUMMY_FALLBACK_LOCAL_BUNDLE_ERROR keeps true, and
                    // MIN_BUNDLE_VERSION_CHECK_ERROR forces false. Any other error takes
                    // idDiffUpdate when it is given, and otherwise true unless bundleId is in
                    // SwitchConfig's not-fallback list.
                    if (error instanceof KxbException) {
                        KxbException kxbException = (KxbException) error;
                        if (kxbException.getCode() == KxbExceptionCode.DUMMY_FALLBACK_LOCAL_BUNDLE_ERROR) {
                            break decide;
                        }
                        if (kxbException.getCode() == KxbExceptionCode.MIN_BUNDLE_VERSION_CHECK_ERROR) {
                            skipVersionCheck = false;
                            break decide;
                        }
                    }
                    if (diffUpdate != null) {
                        skipVersionCheck = diffUpdate;
                    } else {
                        // For example, with idDiffUpdate null and bundleId in
                        // requestNotFallbackConfigLazy, skipVersionCheck becomes false and the
                        // fallback bundle must pass the default rules.
                        skipVersionCheck = !((List) SwitchConfig.requestNotFallbackConfigLazy.getValue()).contains(id);
                    }
                }
                List list;
                if (skipVersionCheck) {
                    list = CollectionsKt.emptyList();
                } else {
                    ArrayList arrayList = new ArrayList<>();
                    arrayList.addAll(bundleLoader.interceptors);
                    // -1 means no minimum. For example, minBundleVersion 5 after a
                    // MIN_BUNDLE_VERSION_CHECK_ERROR gives KSwitchVersionRule, PresetVersionRule
                    // and MinBundleVersionRule(5); with -1 only the first two apply.
                    if (minVersion != -1) {
                        arrayList.add(new MinBundleVersionRule(minVersion));
                    }
                    list = arrayList;
                }
                // shouldRecordLoad is false here, so the fallback does not count the load a second
                // time. The failure consumer receives the original network error along with the
                // id.
                return bundleLoader.queryInstalledBundleWith(id, list, false).doOnSuccess(new FallbackSuccessConsumer<>(bundleLoader, id)).doOnError(new FallbackFailureConsumer<>(bundleLoader, id, error));
            }
        };
        ObjectHelper.requireNonNull(function, "resumeFunctionInCaseOfError is null");
        // SingleResumeNext subscribes to the fallback only after remoteSingle fails, so the local
        // lookup does not run when the network succeeds.
        return io.reactivex.plugins.RxJavaPlugins.onAssembly(new SingleResumeNext<>(remoteSingle, function));
    }

    /**
     * 加载 Bundle
     *
     * @param bundleId         BundleId
     * @param minBundleVersion 最低 bundle 版本，-1 表示不限制
     * @param downloadPriority 下载优先级
     * @param loadType         加载方式
     * @param listener         下载回调
     */
    @NotNull
    public final Single<ObviLioInfo> loadBundle(@NotNull final String bundleId, int minBundleVersion, @Nullable Boolean idDiffUpdate, @NotNull DownloadPriority downloadPriority, @NotNull LoadType loadType, @Nullable List<? extends BundleVersionRule> list, @Nullable BundleListener listener) {
        // Counted once per call, when the method is called; every source built below passes false
        // for its own recording.
        LoadHistory.INSTANCE.recordLoad(this.platformType, bundleId);
        // Built from minBundleVersion and the caller's rules and applied to both local sources;
        // the network source is checked by InterceptorFilter with the rules alone.
        BundleFilter bundleFilter = new BundleFilter<>(minBundleVersion, list);
        // A missing listener is replaced so that every callback, and the getState() calls in the
        // report hooks, have a target.
        final BundleListener bundleListener = listener != null ? listener : new EmptyLoadListener();
        ArrayList arrayList = new ArrayList<>();
        // Each case adds sources in the order they are tried, and the first one to emit a bundle
        // wins.
        switch (loadType) {
            // NetworkFirst：先尝试从网络拉取，失败则取本地
            case REMOTE_FIRST:
                arrayList.add(updateBundleObservable(bundleId, downloadPriority, minBundleVersion, idDiffUpdate, list, bundleListener));
                arrayList.add(observeInstalledBundle(bundleId, bundleFilter, bundleListener));
                break;
            // LocalFirst：先尝试查找本地，找到则返回，找不到则从网络拉取，网络也无结果才返回异常
            case LOCAL_FIRST:
                arrayList.add(observeLocalBundle(bundleId, bundleFilter, bundleListener));
                arrayList.add(observeInstalledBundle(bundleId, bundleFilter, bundleListener));
                arrayList.add(updateBundleObservable(bundleId, downloadPriority, minBundleVersion, idDiffUpdate, list, bundleListener));
                break;
            // LocalOnly：本地读不到则直接返回异常
            case LOCAL_ONLY:
                arrayList.add(observeLocalBundle(bundleId, bundleFilter, bundleListener));
                arrayList.add(observeInstalledBundle(bundleId, bundleFilter, bundleListener));
                break;
            // Any other load type leaves the list empty, so nothing can emit and firstOrError
            // fails with NoSuchElementException.
            default:
                break;
        }
        // Used only in the report; the sources were already chosen by the switch.
        final boolean localOnly = loadType == LoadType.LOCAL_ONLY;
        // Shared mutable holder: the subscribe hook writes the start time, and both report
        // callbacks read it. It stays 0 until subscription.
        final kotlin.jvm.internal.Ref.LongRef startTime = new kotlin.jvm.internal.Ref.LongRef();
        startTime.element = 0L;
        // concatDelayError subscribes to each source only after the previous one finishes, and
        // holds back errors, so a failed or empty source hands over to the next. firstOrError
        // takes the first bundle and disposes the chain, so later sources never run. If no source
        // emits, the delayed errors become the result, or NoSuchElementException when none failed.
        Single single = Observable.concatDelayError(arrayList).firstOrError().doOnSubscribe(new StartTimeRecorder<>(startTime)).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                ObviLioInfo obviLioInfo = (ObviLioInfo) value;
                ReportParamsFactory reportParamsFactory = ReportParamsFactory.instance;
                PlatformType platformType = BundleLoader.this.platformType;
                boolean isLocalOnly = localOnly;
                long startTimeMillis = startTime.element;
                long currentTimeMillis = System.currentTimeMillis();
                boolean stateEnabled = bundleListener.getState().getEnabled();
                // Status 1 marks success, and the report adds the bundle's cache type, source,
                // version and task id.
                Map<String, Object> buildReportParams = reportParamsFactory.buildReportParams(1, isLocalOnly, platformType, startTimeMillis, currentTimeMillis, stateEnabled);
                buildReportParams.put("cacheType", obviLioInfo.getCacheType());
                buildReportParams.put("bundleId", obviLioInfo.getBundleId());
                buildReportParams.put("bundleVersionCode", Integer.valueOf(obviLioInfo.getVersionCode()));
                buildReportParams.put("bundleVersion", obviLioInfo.getVersionName());
                buildReportParams.put("bundleSource", obviLioInfo.getSource());
                buildReportParams.put("taskId", obviLioInfo.getTaskId());
                buildReportParams.put("low_disk_state", reportParamsFactory.debugFlag());
                AppStores.getSettingsStore().logEventMap("kxb_v2_load_result", buildReportParams, true);
            }
        }).doOnError(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                ReportParamsFactory reportParamsFactory = ReportParamsFactory.instance;
                PlatformType platformType = BundleLoader.this.platformType;
                boolean isLocalOnly = localOnly;
                long startTimeMillis = startTime.element;
                long currentTimeMillis = System.currentTimeMillis();
                boolean stateEnabled = bundleListener.getState().getEnabled();
                String id = bundleId;
                // Status 0 marks failure; only bundleId and the disk-state flag are added, since
                // no bundle is known.
                Map<String, Object> buildReportParams = reportParamsFactory.buildReportParams(0, isLocalOnly, platformType, startTimeMillis, currentTimeMillis, stateEnabled);
                buildReportParams.put("bundleId", id);
                buildReportParams.put("low_disk_state", reportParamsFactory.debugFlag());
                AppStores.getSettingsStore().logEventMap("kxb_v2_load_result", buildReportParams, true);
            }
        });
        return single;
    }
}
