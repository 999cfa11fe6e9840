/*
 * Keeps a pool of React Native instances for one JS framework, hands them to callers, prepares
 * "core" instances ahead of time, and trims or destroys them. acquireInstance tries a shareable
 * instance already keyed for the caller, then a preloaded one for the bundle, then the most
 * advanced "core" instance. prepareInstance and createCoreInstance build core instances,
 * optionally a V8_LITE one before a V8_JIT one, and a readiness listener then runs
 * removeV8LiteInstances. createInstance attaches a listener that marks new instances READY and, in
 * its other callback, removes the matching instance from every pool. Most members lock on the
 * cache object, while group ids and the first-instance flag are static and shared by all caches.
 */
package krn.instancecache;

import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;

import app.krn.preload.InstanceParams;
import app.krn.preload.KrnInstanceManager;
import app.tracing.TraceController;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.kuaishou.krn.instance.BaseJsExecutorType$Type;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstanceState;
import com.kuaishou.krn.model.KrnBundleLoadInfo;
import com.kuaishou.krn.model.LoadingStateTrack;
import com.kwai.async.AsyncExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import krn.bundle.BundleInfoConverter;
import krn.bundle.BundleInfoRepository;
import krn.config.KrnConfig;
import krn.core.KrnEngineManager;
import krn.core.KrnManager;
import krn.debug.BundleCacheEntry;
import krn.flags.FeatureFlags;
import krn.flags.VideoFileLimit;
import vallazo.JsLibraryPreparer;
import log.KrnLog;
import krn.memory.BundleInfo;
import krn.perf.PreloadPerfStats;
import krn.reactinstance.ExecutorConfig;
import krn.reactinstance.KrnReactInstance;
import krn.reactinstance.ReactInstanceHelper;
import krn.reactinstance.ReactInstanceLogger;
import krn.reactinstance.ShareEngineChecker;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.MainThreadRunner;

/**
 * RN实例缓存池
 */
public final class ReactInstanceCache {
    /**
     * Exposes the static firstInstancePending flag to callers outside the class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Upper bound on "core" instances checked by prepareInstance; the readiness listener in
     * createCoreInstance also compares the V8 core count against it.
     */
    public final int maxReadyInstances;
    /**
     * How many unused instances may stay cached; getUnusedInstancesToRelease returns only the
     * excess above this count.
     */
    public final int maxUnusedDirtyCount;

    /**
     * Tags every log line, is passed to each created instance, and supplies the bundle id for
     * preload load tracking.
     */
    @NotNull
    public final JsFramework framework;

    /**
     * Copy-on-write list, so the unsynchronized readers (getInactiveInstances,
     * findPreloadedInstance, and callers of getInstances) iterate a snapshot while locked writers
     * add or remove.
     */
    public final CopyOnWriteArrayList<KrnReactInstance> instances = new CopyOnWriteArrayList();
    /**
     * Static, so fresh group ids keep counting across every cache in the process; allocateGroupId
     * returns 0 when grouping is off.
     */
    public static int nextGroupId = 2;
    /**
     * Static flag cleared by the first addInstance on any cache and read through Companion.
     */
    public static boolean firstInstancePending = true;
    /**
     * Group ids in handout order, oldest at the head; allocateGroupId keeps its length at most the
     * max LRU size flag.
     */
    public final LinkedList<Integer> lruGroupIds = new LinkedList();

    @NotNull
    public synchronized final List<KrnReactInstance> getInstances() {
        return instances;
    }

    @Nullable
    public synchronized final KrnReactInstance acquireInstance(@NotNull InstanceParams params) {
        log("getCandidate: " + params);
        if (KrnConfig.get().isCacheDisabled()) {
            return null;
        }

        // meta stays null when the repository has no info for the bundle id; findPreloadedInstance
        // then rejects every preloaded instance because it needs a matching version code.
        BundleInfo meta = null;
        ObviLioInfo krnBundleInfo = BundleInfoRepository.Companion.getGroup(params.getPackageName()).getBundleInfo(params.getBundleId());
        if (krnBundleInfo != null) {
            meta = BundleInfoConverter.toBundleInfo(krnBundleInfo);
        }

        // Sharing comes first because it reuses an instance already keyed for this caller; the
        // preloaded and core paths run only when none qualifies.
        KrnReactInstance instance = findShareableInstance(params, meta);
        if (instance == null) {
            instance = findPreloadedInstance(params, meta);
        }

        if (instance != null) {
            // Re-keying a core instance removes it from countCoreInstances, so the next
            // prepareInstance sees room for a new core instance.
            instance.setInstanceKey(params.getInstanceKey());
            instance.setAutoDestroy(false);
            return instance;
        }
        return null;
    }

    /**
     * Counts instances keyed "core" in any state; for example three core instances and one keyed
     * for a page give 3.
     */
    public synchronized final int countCoreInstances() {
        CopyOnWriteArrayList<KrnReactInstance> instances = this.instances;
        if (instances instanceof Collection && instances.isEmpty()) {
            return 0;
        }
        int count = 0;
        Iterator<KrnReactInstance> it = instances.iterator();
        while (it.hasNext()) {
            // The increment-and-check throws only if the count wraps past Integer.MAX_VALUE into a
            // negative number.
            if (Intrinsics.areEqual(it.next().getInstanceKey(), "core") && (count = count + 1) < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        return count;
    }

    /**
     * Considers only READY instances keyed "core" and splits them by executor type: V8 and NEW_V8
     * in one group, everything else in the other.
     */
    public synchronized final void removeV8LiteInstances() {
        log("try to remove V8_Lite");
        CopyOnWriteArrayList<KrnReactInstance> instances = this.instances;
        ArrayList arrayList = new ArrayList();
        Iterator<KrnReactInstance> iterator = instances.iterator();
        while (iterator.hasNext()) {
            KrnReactInstance instance = iterator.next();
            if (Intrinsics.areEqual(instance.getInstanceKey(), "core") && instance.getState() == KrnReactInstanceState.READY) {
                arrayList.add(instance);
            }
        }

        List v8Instances = new ArrayList(2);
        List otherInstances = new ArrayList(2);
        for (Object item : arrayList) {
            KrnReactInstance krnReactInstance = (KrnReactInstance) item;
            CatalystInstance catalystInstance = krnReactInstance.getCatalystInstance();
            // An instance with no catalyst or no executor keeps a null type and lands in
            // otherInstances, so it is removed along with the non-V8 ones.
            JavaScriptExecutor.Type type = null;
            JavaScriptExecutor javaScriptExecutor = catalystInstance != null ? catalystInstance.getJsExecutor() : null;
            if (javaScriptExecutor != null) {
                type = javaScriptExecutor.getType();
            }
            if (type != null) {
                switch (type) {
                    case V8:
                    case NEW_V8:
                        v8Instances.add(item);
                        continue;
                    default:
                        break;
                }
            }
            otherInstances.add(item);
        }
        // only drop the other core instances once a V8 one is ready to take over
        if (v8Instances.size() >= 1) {
            log("try to remove V8_Lite and v8_jit count >= 1");
            for (Object item : otherInstances) {
                log("start removeV8Lite");
                // Passing true selects the delayed idle-destroy path in removeInstance when the
                // destroy-on-idle flag is on. Example: one ready V8 and one ready V8_LITE core
                // instance remove the V8_LITE one; two V8_LITE ones and no V8 remove nothing.
                removeInstance((KrnReactInstance) item, true);
            }
        }
    }

    /**
     * The contains check keeps duplicates out; the static first-instance flag is cleared even when
     * the instance was already present.
     */
    public synchronized final void addInstance(KrnReactInstance instance) {
        if (!instances.contains(instance)) {
            instances.add(instance);
            log("add react instance to cache: " + instance);
        }
        if (firstInstancePending) {
            firstInstancePending = false;
        }
    }

    /**
     * Takes the instance out of the list first, then destroys it by one of three paths chosen by
     * feature flags; the release task, when configured, is posted before the list change.
     */
    public synchronized final void removeInstance(@NotNull KrnReactInstance reactInstance, boolean isV8Lite) {
        log("remove instance: " + reactInstance);
        if (KrnConfig.get().isReleaseOnRemoveEnabled()) {
            MainThreadRunner.post(new ReleaseInstanceTask(reactInstance));
        }

        instances.remove(reactInstance);
        if (FeatureFlags.isDestroyOnIdle() && isV8Lite) {
            // For V8-lite removals with the flag on, destruction waits for the flag's delay and
            // then for the next idle moment of the posting looper.
            MainThreadRunner.postDelayed(new DestroyOnIdleTask(reactInstance), ((Number) FeatureFlags.destroyDelayFlag.getValue()).longValue());
        } else if (FeatureFlags.isDestroyOnIdleEnabled()) {
            // destroyPending is set before the 3000 ms wait; findShareableInstance returns null
            // for any instance carrying this flag.
            reactInstance.destroyPending = true;
            MainThreadRunner.postDelayed(new DelayedDestroyOnIdleTask(reactInstance), 3000L);
        } else {
            // Without either flag the instance is destroyed right away on the calling thread.
            ReactInstanceHelper.destroy(reactInstance);
        }
    }

    /**
     * With all true, removes every inactive instance and every unused one; with all false, removes
     * inactive ones plus the unused ones beyond maxUnusedDirtyCount. The set makes an instance
     * found by both queries be removed once.
     */
    public synchronized final void releaseInstances(boolean all) {
        Set instances = new HashSet();
        instances.addAll(getInactiveInstances(all));
        if (!all) {
            instances.addAll(getUnusedInstancesToRelease());
        }
        Iterator<KrnReactInstance> it = instances.iterator();
        while (it.hasNext()) {
            KrnReactInstance inst = it.next();
            // Every removal here passes false for isV8Lite, so the V8-lite delay path is not
            // taken.
            removeInstanceDefault(this, inst, false, 2, null);
        }
    }

    /**
     * Only instances whose state is at or after READY in the enum's order can count as inactive;
     * with force, any instance ReactInstanceHelper reports as unused is also returned, whatever
     * its state.
     */
    public final List<KrnReactInstance> getInactiveInstances(boolean force) {
        CopyOnWriteArrayList<KrnReactInstance> instances = this.instances;
        ArrayList arrayList = new ArrayList();
        for (Object item : instances) {
            KrnReactInstance instance = (KrnReactInstance) item;
            // a started instance whose catalyst is gone counts as inactive
            boolean inactive = false;
            if (instance.getState().compareTo(KrnReactInstanceState.READY) >= 0) {
                ReactContext reactContext = instance.getReactInstanceManager().p();
                inactive = reactContext == null || !reactContext.hasActiveCatalystInstance();
            }
            // && binds tighter than ||, so this reads inactive || (force && unused).
            if (inactive || force && ReactInstanceHelper.isUnused(instance)) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Returns the lowest-ranked unused instances beyond maxUnusedDirtyCount; the total-size check
     * skips the scan when the whole pool is within the limit.
     */
    public final List<KrnReactInstance> getUnusedInstancesToRelease() {
        if (instances.size() <= maxUnusedDirtyCount) {
            return CollectionsKt.emptyList();
        }
        CopyOnWriteArrayList<KrnReactInstance> instances = this.instances;
        ArrayList arrayList = new ArrayList();
        for (Object item : instances) {
            if (ReactInstanceHelper.isUnused((KrnReactInstance) item)) {
                arrayList.add(item);
            }
        }
        List unused = arrayList;
        log("found " + unused.size() + " unused react instance. (maxUnusedDirtyInstanceCount=" + maxUnusedDirtyCount + ")");
        if (unused.size() <= maxUnusedDirtyCount) {
            return CollectionsKt.emptyList();
        }
        // Example: max 2 and five unused instances ranked 1 to 5 sort ascending and take 5 - 2 =
        // 3, releasing ranks 1, 2 and 3.
        return CollectionsKt.take(CollectionsKt.sortedWith(unused, new ReactInstanceRankComparator<>()), unused.size() - maxUnusedDirtyCount);
    }

    /**
     * Prefixes every message with this cache's framework.
     */
    public final void log(String content) {
        ReactInstanceLogger.INSTANCE.log(framework, content);
    }

    /**
     * Default-argument helper: bit 2 of the mask resets z to false; every call in this class
     * passes mask 2 with false, so removeInstance receives false.
     */
    public static void removeInstanceDefault(ReactInstanceCache reactInstanceCache, KrnReactInstance krnReactInstance, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        reactInstanceCache.removeInstance(krnReactInstance, z);
    }

    /**
     * Returns 0 unless the group whitelist is non-empty, the video file limit is enabled and the
     * max LRU size is nonzero; called from createInstance, which holds the cache lock.
     */
    public final int allocateGroupId(String instanceKey) {
        int group;
        if (FeatureFlags.getGroupWhitelist().isEmpty() || !VideoFileLimit.isEnabled() || FeatureFlags.getMaxLruSize() == 0) {
            return 0;
        }
        int lruSize = lruGroupIds.size();
        // hand out new ids until the LRU is full, then reuse the oldest one
        if (lruSize < FeatureFlags.getMaxLruSize()) {
            // Example with max LRU size 2 and nextGroupId 2: the first call returns 2, the second
            // 3, the third pops and returns 2, leaving the queue as [3, 2].
            group = nextGroupId;
            nextGroupId = group + 1;
        } else {
            Object obj = lruGroupIds.pop();
            group = ((Number) obj).intValue();
        }
        // offer appends at the tail, so a reused id becomes the newest and is reused last.
        lruGroupIds.offer(group);
        KrnLog.log("findGroupId " + instanceKey + ' ' + group);
        return group;
    }

    /**
     * Preloaded instances are matched by having their key equal to the bundle id; one is accepted
     * only if its bundle version is at least minVersionCode and equals the current bundle's
     * version. Example: preload 12, min 10, current 12 accepts; current 13 or an unknown current
     * bundle rejects. Otherwise falls back to a core instance with no version check.
     */
    public final KrnReactInstance findPreloadedInstance(InstanceParams instanceParams, BundleInfo bundle) {
        KrnReactInstance preloadedInstance;
        if (FeatureFlags.isPreloadEnabled()) {
            Iterator<KrnReactInstance> iterator = instances.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    preloadedInstance = null;
                    break;
                }
                KrnReactInstance next = iterator.next();
                if (next.isPreloaded() && Intrinsics.areEqual(next.getInstanceKey(), instanceParams.getBundleId())) {
                    preloadedInstance = next;
                    break;
                }
            }
            if ((preloadedInstance != null ? preloadedInstance.getBundle() : null) == null) {
                preloadedInstance = null;
                log("preload bundle is null");
            } else {
                BundleInfo preloadBundle = preloadedInstance.getBundle();
                Intrinsics.checkNotNull(preloadBundle);
                if (preloadBundle == null || preloadBundle.versionCode < instanceParams.minVersionCode) {
                    preloadedInstance = null;
                    log("check min bundle version failed, " + preloadBundle);
                } else {
                    int preloadVersionCode = preloadBundle.versionCode;
                    if (bundle == null || preloadVersionCode != bundle.versionCode) {
                        preloadedInstance = null;
                        log("versionCode is different, preload:" + preloadBundle.versionCode + ", current:" + bundle);
                    }
                }
            }
        } else {
            preloadedInstance = null;
            log("preload is disabled");
        }
        if (preloadedInstance != null) {
            // Only an accepted preloaded instance takes the caller's key; a rejected one keeps its bundle id.
            preloadedInstance.setInstanceKey(instanceParams.getInstanceKey());
            log("found the preloaded react instance: " + instanceParams.getInstanceKey() + ", " + preloadedInstance);
            return preloadedInstance;
        }
        // The fallback considers core instances in every state, including ones not yet READY.
        CopyOnWriteArrayList<KrnReactInstance> instances = this.instances;
        ArrayList arrayList = new ArrayList();
        for (Object item : instances) {
            if (Intrinsics.areEqual(((KrnReactInstance) item).getInstanceKey(), "core")) {
                arrayList.add(item);
            }
        }
        // take the core instance with the most advanced state, the first one on ties
        KrnReactInstance candidate = null;
        Iterator coreIterator = arrayList.iterator();
        if (coreIterator.hasNext()) {
            candidate = (KrnReactInstance) coreIterator.next();
            KrnReactInstanceState maxState = candidate.getState();
            while (coreIterator.hasNext()) {
                KrnReactInstance next = (KrnReactInstance) coreIterator.next();
                KrnReactInstanceState state = next.getState();
                if (maxState.compareTo(state) < 0) {
                    candidate = next;
                    maxState = state;
                }
            }
        }
        if (candidate == null) {
            return null;
        }
        log("found the ready react instance: " + candidate);

        String instanceId = instanceParams.getInstanceKey();
        BundleInfo cacheBundle = null;

        // With bundle cache on, the bundle of the first instance already keyed with the caller's
        // key is copied onto the core candidate; the candidate keeps the key "core" until
        // acquireInstance re-keys it.
        boolean isCacheEnabled = instanceParams.isBundleCacheEnabled();
        if (isCacheEnabled) {
            KrnReactInstance backupInst = null;
            Iterator<KrnReactInstance> cacheIterator = this.instances.iterator();
            while (cacheIterator.hasNext()) {
                KrnReactInstance cached = cacheIterator.next();
                if (Intrinsics.areEqual(cached.getInstanceKey(), instanceId) && cached.getBundle() != null) {
                    backupInst = cached;
                    break;
                }
            }
            if (backupInst == null) {
                log("did not found instance in stack");
            } else {
                log("found bundle cache: " + backupInst.getBundle());
                cacheBundle = backupInst.getBundle();
            }
        } else {
            log("bundle cache is disabled");
        }
        if (cacheBundle != null) {
            candidate.setBundle(cacheBundle);
        }
        return candidate;
    }

    /**
     * Candidates share the caller's instance key and are not in ERROR; the chosen one is still
     * rejected if destroyPending is set or, without bundle cache, if its version differs from the
     * current bundle.
     */
    public final KrnReactInstance findShareableInstance(InstanceParams instanceParams, BundleInfo bundle) {
        boolean canShare = ShareEngineChecker.INSTANCE.canShare(instanceParams, bundle);
        if (!canShare) {
            return null;
        }
        log("try to share engine");
        String instanceId = instanceParams.getInstanceKey();
        CopyOnWriteArrayList<KrnReactInstance> instances = this.instances;
        List arrayList = new ArrayList();
        Iterator<KrnReactInstance> iterator = instances.iterator();
        while (iterator.hasNext()) {
            KrnReactInstance instance = iterator.next();
            if (Intrinsics.areEqual(instance.getInstanceKey(), instanceId) && instance.getState() != KrnReactInstanceState.ERROR) {
                arrayList.add(instance);
            }
        }
        // Orders candidates by ShareEngineFilter's value, then ShareEngineSelector's; the loop
        // keeps the lowest and, because it replaces only on a strict greater-than, the first one
        // seen on ties.
        Comparator<KrnReactInstance> priority = ComparisonsKt.compareBy(ShareEngineFilter.INSTANCE, ShareEngineSelector.INSTANCE);
        KrnReactInstance prioritizedInstance = null;
        Iterator candidates = arrayList.iterator();
        if (candidates.hasNext()) {
            prioritizedInstance = (KrnReactInstance) candidates.next();
            while (candidates.hasNext()) {
                KrnReactInstance next = (KrnReactInstance) candidates.next();
                if (priority.compare(prioritizedInstance, next) > 0) {
                    prioritizedInstance = next;
                }
            }
        }
        if ((prioritizedInstance != null ? prioritizedInstance : null) != null) {
            if (prioritizedInstance.destroyPending) {
                return null;
            }
            // With bundle cache enabled, the version check is skipped and any non-pending
            // candidate is returned.
            boolean acceptAnyVersion = instanceParams.isBundleCacheEnabled();
            boolean versionCodeMatch = true;
            if (acceptAnyVersion) {
                log("found the share engine instance: " + prioritizedInstance);
                return prioritizedInstance;
            }

            // When the current bundle is unknown, versionCodeMatch stays true and the candidate is
            // returned. Example: current 7 and instance 7 match; instance 6 or an instance with no
            // bundle yields null.
            if (bundle != null) {
                int endVersion = bundle.versionCode;
                BundleInfo instBundle = prioritizedInstance.getBundle();
                versionCodeMatch = instBundle != null && endVersion == instBundle.versionCode;
            }
            if (versionCodeMatch) {
                log("found the share engine instance: " + prioritizedInstance);
                return prioritizedInstance;
            }
            StringBuilder append = new StringBuilder().append("check bundle version failed, current:");
            Integer valueOf = bundle != null ? Integer.valueOf(bundle.versionCode) : null;
            BundleInfo instanceBundle = prioritizedInstance.getBundle();
            log(append.append(valueOf).append(", ").append("instance:").append(instanceBundle != null ? Integer.valueOf(instanceBundle.versionCode) : null).toString());
            return null;
        }
        return null;
    }

    public ReactInstanceCache(int maxReadyInstances, int maxUnusedDirtyCount, @NotNull JsFramework jsFramework) {
        this.maxReadyInstances = maxReadyInstances;
        this.maxUnusedDirtyCount = maxUnusedDirtyCount;
        this.framework = jsFramework;
    }

    /**
     * Returns early once countCoreInstances reaches maxReadyInstances. When V8-lite is enabled but
     * the V8 loader is not ready, a V8_LITE core instance is made first; without the blocking flag
     * a V8_JIT one follows in the same call, so maxReadyInstances 1 and zero core instances give
     * two new core instances.
     */
    public final synchronized void prepareInstance(@Nullable final Long startTime) {
        log("try to prepare react instance");
        int coreCount = countCoreInstances();
        if (coreCount >= this.maxReadyInstances) {
            log("ready instance's count is " + coreCount + ", not less than " + this.maxReadyInstances);
            return;
        }
        KrnEngineManager engineManager = KrnEngineManager.instance;
        boolean prepareV8Lite = engineManager.getInitParams().getV8LiteConfig().isEnabled()
                && !engineManager.getInitParams().getV8Loader().isReady();
        if (prepareV8Lite) {
            log("v8Library is not Ready and start prepare V8_LITE");
            createCoreInstance(startTime, new ExecutorConfig(BaseJsExecutorType$Type.V8_LITE, false), true);
            if ((Boolean) FeatureFlags.needBlockBeforePrepareV8.getValue()) {
                log("needBlockBeforePrepareV8 is true and start prepare v8Library");
                try {
                    // The first consumer creates a V8_JIT core instance with watchReady true; the
                    // second only logs; the catch logs a throw raised while starting the load, and
                    // no V8_JIT instance is made here then.
                    JsLibraryPreparer.INSTANCE.loadLibrary(LoadingStateTrack.LoadType.PRE_BASIC_BUNDLE).v(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            ReactInstanceCache.this.log("prepare v8Library end and start prepare V8_JIT");
                            // createCoreInstance is synchronized, so this callback takes the cache
                            // lock on whatever thread it runs.
                            ReactInstanceCache.this.createCoreInstance(startTime, new ExecutorConfig(BaseJsExecutorType$Type.V8_JIT, false), true);
                        }
                    }, new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            ReactInstanceCache.this.log("needBlockBeforePrepareV8 is true and prepare v8Library end");
                        }
                    });
                } catch (Throwable e) {
                    log("needBlockBeforePrepareV8 is true and prepare v8Library failed");
                }
                // Skips the immediate V8_JIT creation below; in this branch that instance comes
                // only from the first consumer.
                return;
            }
        }
        log("v8Library is Ready and start prepare V8_JIT");
        // watchReady equals prepareV8Lite, so the readiness listener is attached only when a
        // V8_LITE instance was made just before.
        createCoreInstance(startTime, new ExecutorConfig(BaseJsExecutorType$Type.V8_JIT, false), prepareV8Lite);
    }

    /**
     * A load track is built only when startTime is given, recording the preload start and creation
     * times and the framework's bundle id. With watchReady, a listener is registered that, once,
     * optionally posts a trim and then runs removeV8LiteInstances.
     */
    public final synchronized void createCoreInstance(Long startTime, ExecutorConfig executorConfig, boolean watchReady) {
        LoadingStateTrack track;
        if (startTime != null) {
            track = new LoadingStateTrack(LoadingStateTrack.LoadType.PRE_BASIC_BUNDLE);
            long startTimeValue = startTime;
            KrnBundleLoadInfo loadInfo = track.loadInfo;
            loadInfo.preloadStartTime = startTimeValue;
            loadInfo.preloadCreateTime = System.currentTimeMillis();
            if (loadInfo.traceEnabled) {
                // Emits a trace marker only when the track's load info has tracing on.
                TraceController.trace(0L, "SdkToBridgeInitTime", TraceController.nextCookie(), 4L);
            }
            track.setBundleId(framework.getBundleId());
        } else {
            track = null;
        }
        // createInstance may return an existing READY or DIRTY core instance instead of building
        // one, when its cache conditions hold.
        final KrnReactInstance coreInstance = createInstance("core", "core", executorConfig, track, false, false);
        if (watchReady) {
            coreInstance.getReactInstanceManager().b(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void b(@Nullable ReactContext reactContext) {
                    // The listener unregisters itself first, so its body runs once per instance.
                    coreInstance.getReactInstanceManager().M(this);
                    if ((Boolean) FeatureFlags.checkV8CountAfterReady.getValue()) {
                        int v8Count = 0;
                        synchronized (ReactInstanceCache.this) {
                            for (KrnReactInstance instance : ReactInstanceCache.this.instances) {
                                if (!Intrinsics.areEqual(instance.getInstanceKey(), "core")) {
                                    continue;
                                }
                                CatalystInstance catalystInstance = instance.getCatalystInstance();
                                JavaScriptExecutor javaScriptExecutor = catalystInstance != null ? catalystInstance.getJsExecutor() : null;
                                JavaScriptExecutor.Type type = javaScriptExecutor != null ? javaScriptExecutor.getType() : null;
                                // Only Type.V8 is counted here, while removeV8LiteInstances also
                                // treats NEW_V8 as V8.
                                if (type == JavaScriptExecutor.Type.V8 && ++v8Count < 0) {
                                    CollectionsKt.throwCountOverflow();
                                }
                            }
                        }
                        // Example: maxReadyInstances 2 and one V8 core instance post TrimCacheTask
                        // to the main thread.
                        if (v8Count < ReactInstanceCache.this.maxReadyInstances) {
                            KrnLog.log("[perfOpt] tryAyncPreload-Async.execute by removeV8LiteInstance");
                            MainThreadRunner.post(TrimCacheTask.INSTANCE);
                        }
                    }
                    // With the async flag, removeV8LiteInstances runs on the executor thread and
                    // takes the cache lock there.
                    if ((Boolean) FeatureFlags.removeV8LiteAsync.getValue()) {
                        AsyncExecutor.execute(new Runnable() {
                            @Override
                            public final void run() {
                                ReactInstanceCache.this.removeV8LiteInstances();
                            }
                        });
                    } else {
                        ReactInstanceCache.this.removeV8LiteInstances();
                    }
                }
            });
        }
        if (track != null) {
            // Recorded after the instance is created, as 1 when the readiness listener was
            // requested and 0 otherwise.
            track.loadInfo.preloadV8Lite = watchReady ? 1 : 0;
        }
    }

    /**
     * Sorts ascending by rank using compareValues, so the lowest ranks come first and are the ones
     * getUnusedInstancesToRelease releases.
     */
    public static final class ReactInstanceRankComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            return ComparisonsKt.compareValues(((KrnReactInstance) t).getRank(), ((KrnReactInstance) t2).getRank());
        }
    }

    /**
     * Returns an existing READY or DIRTY instance with the same key when the bundle matches and
     * either cache setting is on; that reuse skips the listener, group id and addInstance.
     * Otherwise builds a new instance, attaches ReactContextInitListener, optionally applies a
     * debug host, and adds it to the pool.
     */
    @NotNull
    public final synchronized KrnReactInstance createInstance(@NotNull String instanceId, @NotNull String bundleId,
            @NotNull ExecutorConfig executorConfig, @Nullable LoadingStateTrack track, boolean isPreload, boolean enableLoadMonitor) {
        log("create a new react instance for: " + instanceId);
        if (KrnEngineManager.isBundleMatched(bundleId, null)
                && (KrnConfig.get().isInstanceCacheEnabled() || KrnManager.get().getInitConfig().isInstanceCacheEnabled())) {
            KrnReactInstance cachedInstance = null;
            Iterator<KrnReactInstance> iterator = instances.iterator();
            while (iterator.hasNext()) {
                KrnReactInstance next = iterator.next();
                if (Intrinsics.areEqual(next.getInstanceKey(), instanceId)
                        && (next.getState() == KrnReactInstanceState.READY || next.getState() == KrnReactInstanceState.DIRTY)) {
                    cachedInstance = next;
                    break;
                }
            }
            if (cachedInstance != null) {
                log("find a cache react instance for: " + instanceId);
                return cachedInstance;
            }
        }
        // allocateGroupId runs for every new instance, so each creation takes a fresh group id or
        // recycles the oldest one.
        KrnReactInstance instance = ReactInstanceHelper.createReactInstance(framework, instanceId, bundleId, track, isPreload, executorConfig, allocateGroupId(instanceId));
        instance.getReactInstanceManager().b(new ReactContextInitListener(instance, this, bundleId, enableLoadMonitor));
        if (KrnEngineManager.isBundleMatched(bundleId, null) && KrnConfig.get().isDebugHostEnabled()) {
            BundleCacheEntry debugHost = null;
            Iterator<BundleCacheEntry> iterator = KrnConfig.get().getDebugHosts().iterator();
            while (iterator.hasNext()) {
                BundleCacheEntry entry = iterator.next();
                if (Intrinsics.areEqual(entry.getBundleId(), bundleId)) {
                    debugHost = entry;
                    break;
                }
            }
            if (debugHost != null) {
                // The host is passed as a "hostIp:hostPort" string from the first debug entry
                // whose bundle id matches.
                instance.getReactInstanceManager().q().p(debugHost.hostIp + ":" + debugHost.hostPort);
            }
        }
        addInstance(instance);
        return instance;
    }

    /**
     * Holds the instance, its owning cache, bundle id and load-monitor setting for the two
     * callbacks below: b finishes setup on the new context, a removes the instance from the pools.
     */
    public static final class ReactContextInitListener implements ReactInstanceManager.ReactInstanceEventListener {
        private final KrnReactInstance instance;
        private final ReactInstanceCache cache;
        private final String bundleId;
        private final boolean enableLoadMonitor;

        public ReactContextInitListener(KrnReactInstance instance, ReactInstanceCache cache, String bundleId, boolean enableLoadMonitor) {
            this.instance = instance;
            this.cache = cache;
            this.bundleId = bundleId;
            this.enableLoadMonitor = enableLoadMonitor;
        }

        @Override
        public void b(@Nullable ReactContext reactContext) {
            // jsRuntimeFinished is static, so the runtime cost is recorded once per process, for
            // the first "core" instance of the REACT framework. Example: a create time of 1000 and
            // an elapsedRealtime of 1450 give a cost of 450.
            if (Intrinsics.areEqual("core", this.bundleId) && this.cache.framework == JsFramework.REACT && !PreloadPerfStats.jsRuntimeFinished) {
                PreloadPerfStats.jsRuntimeFinished = true;
                long runtimeCreateTime = KrnManager.get().getRuntimeInfo().getCreateTime();
                PreloadPerfStats.jsRuntimeCost = SystemClock.elapsedRealtime() - runtimeCreateTime;
                KrnLog.log("[perfOpt]onKrnPreloadJsRuntimeFinish=" + PreloadPerfStats.jsRuntimeCost);
            }
            // The instance is marked initialized and READY even when reactContext is null; the
            // queue tasks and load monitor below need a non-null context.
            this.instance.markInitialized();
            KrnReactInstance initedInstance = this.instance;
            initedInstance.setState(KrnReactInstanceState.READY);
            ReactInstanceLogger.INSTANCE.log(initedInstance.getLogTag(), "instance has created: " + initedInstance);
            if (reactContext != null) {
                ReactInstanceManager manager = this.instance.getReactInstanceManager();
                if (reactContext.hasCatalystInstance()) {
                    CatalystInstance catalyst = reactContext.getCatalystInstance();
                    if (catalyst != null) {
                        ReactQueueConfiguration queueConfiguration = catalyst.getReactQueueConfiguration();
                        if (queueConfiguration != null) {
                            MessageQueueThread jsQueueThread = queueConfiguration.getJSQueueThread();
                            if (jsQueueThread != null) {
                                // Each task is queued only when its thread exists; both receive
                                // the cache, manager and catalyst.
                                jsQueueThread.runOnQueue(new JsQueueTask(this.cache, manager, catalyst));
                            }
                            MessageQueueThread nativeModulesQueueThread = queueConfiguration.getNativeModulesQueueThread();
                            if (nativeModulesQueueThread != null) {
                                nativeModulesQueueThread.runOnQueue(new NativeModulesQueueTask(this.cache, manager, catalyst));
                            }
                        }
                    }
                }
                // Applies the load-monitor setting whenever a catalyst is returned, even if
                // hasCatalystInstance was false above.
                CatalystInstance catalystInstance = reactContext.getCatalystInstance();
                if (catalystInstance != null) {
                    catalystInstance.setReportLoadMonitor(this.enableLoadMonitor);
                }
            }
        }

        @Override
        public void a(@NotNull ReactContext reactContext, @Nullable CatalystInstance catalyst) {
            // Unregisters first so this callback runs once; nothing more happens when the manager
            // is already destroyed.
            this.instance.getReactInstanceManager().M(this);
            if (KrnManager.get().isDestroyed()) {
                return;
            }
            MainThreadRunner.post(new Runnable() {
                @Override
                public final void run() {
                    KrnInstanceManager instanceManager = KrnEngineManager.instance.getInstanceManager();
                    // Instances are matched by their manager's hashCode, read on the main thread;
                    // every pool is scanned under the instance manager's lock and the first match
                    // in each is removed, with a notification per removal.
                    int managerHash = ReactContextInitListener.this.instance.getReactInstanceManager().hashCode();
                    synchronized (instanceManager) {
                        for (Map.Entry entry : instanceManager.instancePools.entrySet()) {
                            instanceManager.logInstance((JsFramework) entry.getKey(), "try to clean when catalyst is destroyed, instanceKey=" + managerHash);
                            ReactInstanceCache pool = (ReactInstanceCache) entry.getValue();
                            KrnReactInstance destroyed = null;
                            Iterator<KrnReactInstance> iterator = pool.getInstances().iterator();
                            while (iterator.hasNext()) {
                                KrnReactInstance next = iterator.next();
                                if (next.getReactInstanceManager().hashCode() == managerHash) {
                                    destroyed = next;
                                    break;
                                }
                            }
                            if (destroyed != null) {
                                // removeInstance locks the pool while the instance manager's lock
                                // is still held.
                                ReactInstanceCache.removeInstanceDefault(pool, destroyed, false, 2, null);
                                instanceManager.notifyInstances("destroyCatalyst");
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Singleton runnable posted to the main thread by the readiness listener; it asks the instance
     * manager for tryAsyncPreload with argument 4.
     */
    public static final class TrimCacheTask implements Runnable {
      public static final TrimCacheTask INSTANCE = new TrimCacheTask();

      @Override
      public final void run() {
        KrnEngineManager.instance.getInstanceManager().tryAsyncPreload(4L);
      }
    }


    /**
     * Runs on the thread it was posted to and defers destruction to that looper's next idle
     * moment.
     */
    public static final class DestroyOnIdleTask implements Runnable {
      private final KrnReactInstance instance;

      @Override
      public final void run() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public final boolean queueIdle() {
                ReactInstanceHelper.destroy(DestroyOnIdleTask.this.instance);
                // Returning false removes the idle handler after one run, so the instance is
                // destroyed once.
                return false;
            }
        });
      }

      public DestroyOnIdleTask(KrnReactInstance krnReactInstance) {
        this.instance = krnReactInstance;
      }
    }


    /**
     * Same idle-time destruction, used by removeInstance after the fixed 3000 ms delay on the
     * destroyPending path.
     */
    public static final class DelayedDestroyOnIdleTask implements Runnable {
      private final KrnReactInstance instance;

      @Override
      public final void run() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public final boolean queueIdle() {
                ReactInstanceHelper.destroy(DelayedDestroyOnIdleTask.this.instance);
                // Returning false unregisters the handler, so this destroy runs once.
                return false;
            }
        });
      }

      public DelayedDestroyOnIdleTask(KrnReactInstance krnReactInstance) {
        this.instance = krnReactInstance;
      }
    }

    /**
     * Reads the static first-instance flag; it is true until any cache adds its first instance.
     */
    public static final class Companion {
        public final boolean isFirstInstancePending() {
            return firstInstancePending;
        }
    }
}
