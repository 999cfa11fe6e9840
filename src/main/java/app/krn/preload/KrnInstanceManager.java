/*
 * Keeps one ReactInstanceCache per JS framework, REACT and VUE, and hands out Krn React instances:
 * a preloaded one when the caller allows it and the pool has one, otherwise a newly created one.
 * Taking a preloaded instance can schedule tryAsyncPreload, which later calls preloadAll on a
 * background thread or during an idle main-looper pass. Memory callbacks registered in the
 * constructor clean the pools or forward trim levels to instances. Every method except
 * isBundleUpdated and removeDevtoolsAgent is synchronized on the manager, and the callbacks lock
 * the same monitor, so pool access is serialized.
 */
package app.krn.preload;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;

import reflect.FieldReader;
import app.rn.memory.MemoryManager;
import app.thread.MainThreadUtils;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.modules.diskcache.MetaDiskCache;
import com.kuaishou.krn.bundle.preload.KrnCodeCachePathManager;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.model.LoadingStateTrack;
import com.kwai.async.Async;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import krn.bundle.BundleManagerRegistry;
import krn.codecache.CodeCacheInfo;
import krn.config.KrnConfig;
import krn.feature.FeatureFlags;
import krn.instance.KrnInstanceConfig;
import krn.instance.KrnReactInstance;
import krn.instance.ReactInstanceLogger;
import krn.instancecache.ReactInstanceCache;
import log.KrnLog;
import krn.manager.KrnManager;
import krn.memory.BundleInfo;
import krn.instance.KrnReactInstanceMonitor;
import krn.tracker.PreloadTracker;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KrnInstanceManager {
    /**
     * Read-only map fixed at construction with exactly the keys REACT and VUE; a lookup for any
     * other framework returns null.
     */
    public final Map< JsFramework, ReactInstanceCache> instancePools;

    /**
     * Both pools share the cache size and strategy from config, and the memory callbacks below are
     * registered on the given context.
     */
    public KrnInstanceManager(@NotNull final Context context, @NotNull KrnInstanceConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        instancePools = MapsKt.mapOf(TuplesKt.to(JsFramework.REACT, new ReactInstanceCache(config.getCacheSize(), config.getCacheStrategy(), JsFramework.REACT)), TuplesKt.to(JsFramework.VUE, new ReactInstanceCache(config.getCacheSize(), config.getCacheStrategy(), JsFramework.VUE)));
        context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onLowMemory() {
                // Frees every pool under the manager lock. It then passes level 80, the value of
                // TRIM_MEMORY_COMPLETE, to MemoryManager and reports the remaining instances.
                KrnLog.e("[onLowMemory]try to clean on low memory");
                synchronized (KrnInstanceManager.this) {
                    Iterator it = KrnInstanceManager.this.instancePools.entrySet().iterator();
                    while (it.hasNext()) {
                        ((ReactInstanceCache) ((Map.Entry) it.next()).getValue()).clean(true);
                    }
                }
                MemoryManager.INSTANCE.trimMemory(80);
                KrnInstanceManager.this.notifyInstances("onLowMemory");
            }

            @Override
            public void onTrimMemory(int level) {
                // Only levels 80 (TRIM_MEMORY_COMPLETE) and 15 (TRIM_MEMORY_RUNNING_CRITICAL) are
                // forwarded to the pooled instances. MemoryManager receives every level, so level
                // 20, for example, goes to MemoryManager only.
                if (level == 80 || level == 15) {
                    synchronized (KrnInstanceManager.this) {
                        Iterator it = KrnInstanceManager.this.instancePools.entrySet().iterator();
                        while (it.hasNext()) {
                            for (KrnReactInstance instance : ((ReactInstanceCache) ((Map.Entry) it.next()).getValue()).getInstances()) {
                                instance.onTrimMemory(level);
                            }
                        }
                    }
                }
                MemoryManager.INSTANCE.trimMemory(level);
            }

            @Override
            public void onConfigurationChanged(@NotNull Configuration newConfig) {
                Intrinsics.checkNotNullParameter(newConfig, "newConfig");
            }
        });
    }

    /**
     * Bumps both counters on the instance under the manager lock; no method here lowers them.
     */
    public final synchronized void enterPage(@NotNull KrnReactInstance reactInstance) {
        Intrinsics.checkNotNullParameter(reactInstance, "reactInstance");
        reactInstance.enterPageCount++;
        reactInstance.useCount++;
        logInstance(reactInstance.getJsFramework(), "enter krn page: " + reactInstance);
    }

    /**
     * Returns without doing anything when KrnManager disables preload or KrnConfig does not enable
     * it. VUE is never preloaded, so only REACT reaches its cache.
     */
    public final synchronized void preloadFramework(@Nullable Long startPreloadTime, @NotNull JsFramework jsFramework) {
        Intrinsics.checkNotNullParameter(jsFramework, "jsFramework");
        KrnManager krnManager = KrnManager.get();
        Intrinsics.checkNotNullExpressionValue(krnManager, "KrnManager.get()");
        if (krnManager.isPreloadDisabled()) {
            return;
        } else {
            KrnConfig instance = KrnConfig.get();
            if (!instance.isPreloadEnabled()) {
                return;
            } else if (jsFramework == JsFramework.VUE) {
                return;
            } else {
                ReactInstanceCache instanceCache = this.instancePools.get(jsFramework);
                if (instanceCache != null) {
                    instanceCache.preload(startPreloadTime);
                }
                // Reports even when no cache exists for the framework.
                notifyInstances("preload " + jsFramework);
            }
        }
    }

    /**
     * Goes over both pool keys. The nested synchronized preloadFramework re-enters the same
     * monitor, and the VUE call returns early.
     */
    public final synchronized void preloadAll(@Nullable Long startPreloadTime) {
        Iterator<JsFramework> it = this.instancePools.keySet().iterator();
        while (it.hasNext()) {
            preloadFramework(startPreloadTime, it.next());
        }
    }

    /**
     * Picks a pool by the params' framework, prefers a preloaded instance when usePreload is set,
     * and otherwise creates one. Both paths then copy the load state and code-cache use into
     * track, register track as a marker listener, and report all instances.
     */
    @NotNull
    public final synchronized KrnReactInstance getReactInstance(@NotNull InstanceParams reactInstanceParams, @NotNull LoadingStateTrack track, boolean enableFallback) {
        KrnReactInstance preloadedInstance;
        Intrinsics.checkNotNullParameter(reactInstanceParams, "reactInstanceParams");
        Intrinsics.checkNotNullParameter(track, "track");
        // Wall-clock millis, whereas the instance ready time below uses
        // SystemClock.elapsedRealtime; the two values come from different clocks.
        track.loadInfo.instanceStartTime = System.currentTimeMillis();
        ReactInstanceCache instanceCache = this.instancePools.get(reactInstanceParams.getJsFramework());
        // Throws when the framework has no pool, which is anything other than REACT or VUE.
        Intrinsics.checkNotNull(instanceCache);
        ReactInstanceCache reactInstanceCache = instanceCache;
        KrnReactInstance reactInstance = null;
        if (reactInstanceParams.usePreload) {
            preloadedInstance = reactInstanceCache.obtainPreloadedInstance(reactInstanceParams);
        } else {
            preloadedInstance = null;
        }
        if (preloadedInstance != null) {
            reactInstance = preloadedInstance;
            // The preloaded instance gets the bundle's meta disk cache only when the feature is on
            // and code-cache info exists for that bundle id; track then records that the cache was
            // used.
            if (FeatureFlags.isMetaDiskCacheEnabled()) {
                CodeCacheInfo codeCacheInfo = KrnCodeCachePathManager.getInstance().getCodeCacheInfo(reactInstanceParams.getBundleId());
                if (codeCacheInfo != null) {
                    MetaDiskCache cache = MetaDiskCache.d(null, codeCacheInfo.metaDiskCachePath, track, codeCacheInfo.maxCacheSize);
                    CatalystInstance catalystInstance = preloadedInstance.getCatalystInstance();
                    if (catalystInstance != null) {
                        catalystInstance.setMetaDiskCache(cache);
                    }
                    track.setUseMetaDiskCache(true);
                }
            }
            // Source 1 marks a preloaded instance; source 0 below marks a created one.
            track.setInstanceSource(1);
            track.setInstanceReadyTime(SystemClock.elapsedRealtime());
            // When this pick leaves the pool with no ready instance, a preload is queued. It is
            // posted to the main thread because the idle-handler path of tryAsyncPreload uses the
            // calling thread's Looper queue.
            if (((Boolean) FeatureFlags.PRELOAD_WHEN_EMPTY.getValue()).booleanValue() && reactInstanceCache.getReadyCount() == 0) {
                MainThreadUtils.post(new Runnable() {
                    @Override
                    public final void run() {
                        KrnInstanceManager.this.tryAsyncPreload(5L);
                    }
                });
                KrnLog.e("[perfOpt] readyInstanceCount.size <= 0, then tryAyncPreload-Async.execute");
            }
            // Independent of the empty-pool check, so a single call may queue both preloads.
            if (((Boolean) FeatureFlags.DELAYED_PRELOAD.getValue()).booleanValue()) {
                long delay = ((Number) FeatureFlags.DELAYED_PRELOAD_TIME.getValue()).longValue();
                KrnLog.e("[perfOpt] tryAyncPreload-Async.execute, delayTime is " + delay);
                MainThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        KrnInstanceManager.this.tryAsyncPreload(2L);
                    }
                }, delay);
            }
        } else {
            track.setInstanceSource(0);
            // Pool size is recorded only when tracking is verbose.
            if (PreloadTracker.verbose) {
                int size = reactInstanceCache.getInstances().size();
                track.loadInfo.instanceCount = size;
            }
            InstanceParams instanceParams = reactInstanceParams;
            LoadingStateTrack loadingStateTrack = track;
            // Normal loading is requested for a NORMAL_BUSINESS_BUNDLE load type or when
            // FORCE_NORMAL_LOAD is set. enableFallback is passed through unchanged and is also set
            // as the catalyst's load-monitor flag below.
            KrnReactInstance createdInstance = reactInstanceCache.createInstance(reactInstanceParams.getBundleSource(), instanceParams.getBundleId(), instanceParams.extras, loadingStateTrack, track.getLoadType() == LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE || ((Boolean) FeatureFlags.FORCE_NORMAL_LOAD.getValue()).booleanValue(), enableFallback);

            reactInstance = createdInstance;
        }
        CatalystInstance catalyst = reactInstance.getCatalystInstance();
        if (catalyst != null) {
            catalyst.setReportLoadMonitor(enableFallback);
        }
        track.setLoadState(reactInstance.getInstanceManager().getLoadState());
        if (reactInstance.getInstanceManager().isCodeCacheUsed()) {
            track.loadInfo.codeCacheUsed = 1;
        }
        ReactMarker.addDirectionalMarkerListener(track);
        MetaDiskCache metaDiskCache = reactInstance.getInstanceManager().metaDiskCache;
        if (metaDiskCache != null) {
            synchronized (metaDiskCache) {
                metaDiskCache.h = track;
            }
        }
        notifyInstances("getReactInstance");
        return reactInstance;
    }

    /**
     * Not synchronized. Returns true only when the installed bundle's version code is strictly
     * greater than the instance's: installed 12 over instance 10 gives true, while 10 over 10
     * gives false. The "core" bundle, a missing BundleInfo and a bundle that is not installed all
     * give false.
     */
    public final boolean isBundleUpdated(KrnReactInstance krnReactInstance) {
        if (Intrinsics.areEqual(krnReactInstance.getBundleId(), "core")) {
            logInstance(krnReactInstance.getJsFramework(), "bundle id is core");
            return false;
        }
        BundleInfo bundleInfo = krnReactInstance.getBundleInfo();
        if (bundleInfo == null) {
            logInstance(krnReactInstance.getJsFramework(), "bundle meta is null");
            return false;
        }
        ObviLioInfo installedBundle = BundleManagerRegistry.INSTANCE.getManager(krnReactInstance.getJsFramework()).getInstalledBundle(krnReactInstance.getBundleId());
        if (installedBundle == null) {
            logInstance(krnReactInstance.getJsFramework(), "can't find installed bundle");
            return false;
        } else if (installedBundle.getVersionCode() <= bundleInfo.versionCode) {
            return false;
        } else {
            logInstance(krnReactInstance.getJsFramework(), "bundle has updated, current: " + installedBundle.getVersionCode() + ", instance: " + bundleInfo.versionCode);
            return true;
        }
    }

    /**
     * Removes the instance from its framework's pool; if the framework has no pool, the call is
     * only logged.
     */
    public final synchronized void destroyInstance(@NotNull KrnReactInstance krnReactInstance) {
        Intrinsics.checkNotNullParameter(krnReactInstance, "reactInstance");
        logInstance(krnReactInstance.getJsFramework(), "try destroyedInstance, KrnReactInstance=" + krnReactInstance);
        ReactInstanceCache instanceCache = this.instancePools.get(krnReactInstance.getJsFramework());
        if (instanceCache != null) {
            // mask 2 leaves the boolean argument at its default value
            ReactInstanceCache.removeInstance$default(instanceCache, krnReactInstance, false, 2, null);
        }
    }

    /**
     * Returns the pool's instance list, or an empty list when the framework has no pool or the
     * list is null.
     */
    @NotNull
    public final synchronized List<KrnReactInstance> getReadyInstances(@NotNull JsFramework jsFramework) {
        List<KrnReactInstance> list;
        Intrinsics.checkNotNullParameter(jsFramework, "jsFramework");
        ReactInstanceCache instanceCache = this.instancePools.get(jsFramework);
        if (instanceCache != null) {
            list = instanceCache.getInstances();
            if (list != null) {
                return list;
            }
        }
        list = CollectionsKt.emptyList();
        return list;
    }

    /**
     * Flattens the instance lists of both pools into one list for KrnReactInstanceMonitor; pools
     * holding 2 and 1 instances, for example, give a 3-item list. The 10 is a default initial
     * capacity, used only when the source has no size.
     */
    public final synchronized void notifyInstances(String msg) {
        Iterable iterable = this.instancePools.values();
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            collection.add(((ReactInstanceCache) it.next()).getInstances());
        }
        List<KrnReactInstance> list = CollectionsKt.flatten(collection);
        KrnReactInstanceMonitor instance = KrnReactInstanceMonitor.INSTANCE;
        instance.reportStatistics(list, msg);
    }

    /**
     * Example: REACT with "bundle id is core" logs as "[REACT] ==> bundle id is core".
     */
    public final synchronized void logInstance(JsFramework jsFramework, String str) {
        ReactInstanceLogger.INSTANCE.log("[" + jsFramework + "] ==> " + str);
    }

    /**
     * Not synchronized. Logs every call, then does nothing for a null id or when devtools are
     * disabled. Otherwise it looks up the devtools manager by reflection and calls removeAgent
     * only if an instance came back.
     */
    public final void removeDevtoolsAgent(String instanceId) {
        KrnLog.e("KdsDevtools: removeDevtoolsAgentIfEnabled: " + instanceId);
        if (instanceId == null) {
            return;
        }
        KrnConfig instance = KrnConfig.get();
        if (!instance.isDevtoolsEnabled()) {
            return;
        }
        Object devtoolsManager = FieldReader.invokeStatic("com.kuaishou.krn.debug.devtools.KdsDevtoolsManager", "getInstance");
        if (devtoolsManager != null) {
            FieldReader.invoke(devtoolsManager, "removeAgent", instanceId);
        }
    }

    /**
     * startTime is taken at scheduling time and passed on as the preload start. delayMs only
     * offsets the value given to PreloadTracker.markPreload: 5 gives 105 on the Async path and 205
     * on the idle path.
     */
    public final synchronized void tryAsyncPreload(long delayMs) {
        final long startTime = SystemClock.elapsedRealtime();
        if (FeatureFlags.isAsyncPreloadEnabled()) {
            // With async preload on, preloadAll runs on an Async worker and waits there for the
            // manager lock.
            Async.execute(new Runnable() {
                @Override
                public final void run() {
                    KrnLog.e("[perfOpt]tryAyncPreload-Async.execute");
                    PreloadTracker.markPreload(delayMs + 100, startTime);
                    KrnInstanceManager.this.preloadAll(startTime);
                }
            });
        } else {
            // Runs on the next idle pass of the calling thread's queue, so the caller needs a
            // Looper. Returning false removes the handler after a single run.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public final boolean queueIdle() {
                    KrnLog.e("[perfOpt]tryAyncPreload-addIdleHandler");
                    PreloadTracker.markPreload(delayMs + 200, startTime);
                    KrnInstanceManager.this.preloadAll(startTime);
                    return false;
                }
            });
        }
    }


}
