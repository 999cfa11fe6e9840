/*
 * Answers a debug and host bridge interface by looking things up in shared singletons, such as the
 * engine's instance cache, the container and context registry, KrnManager, config and switch
 * managers, and then returning a value or forwarding the call. Integer ids resolve to containers,
 * then to contexts, delegates or root views. Arguments typed as Object or Context are
 * type-checked, and values of the wrong type are ignored. The preload methods all end in
 * KrnManager.preload with a scene name. Most failures are logged rather than thrown, with null, -1
 * or an empty list as the fallback.
 */
package app.krn.bridge3;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.krn.container.BottomSheetCallbacks;

import app.bridge.context.BridgeRequestContext;

import bundlekey.BundleKey;

import bundlestore.BundlePathResolver;
import bundlestore.BundleStore;

import cache.CacheKey;

import app.net.callback.ResultCallback;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.facebook.base.cityhash.CityHash;
import com.facebook.base.tracing.TracingManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.MetaDiskCacheManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.deviceinfo.DeviceInfoModule;
import com.facebook.react.modules.diskcache.MetaDiskCache;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.kuaishou.krn.bundle.preload.KrnCodeCachePathManager;
import com.kuaishou.krn.bundle.preload.KrnReactRootPreloadManager;
import com.kuaishou.krn.bundle.preload.PreloadType;
import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.instance.BaseJsExecutorType;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstanceState;
import com.kuaishou.krn.page.KrnFragment;
import com.kuaishou.krn.prerequest.KrnPreRequestManager;
import com.kuaishou.krn.widget.react.KrnReactRootView;
import com.kwai.async.AsyncExecutor;
import com.kwai.kxb.PlatformType;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import config.KrnConfig;

import container.KrnContainer;
import container.KrnContainerBase;

import display.ChildLayoutHost;
import display.ChildLayoutResolver;
import display.KrnInitializer;

import engine.KrnEngineManager;
import engine.KrnEventSender;
import engine.KrnManager;

import executor.JsExecutorMapper;

import features.FeatureFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.NoWhenBranchMatchedException;

import com.kuaishou.krn.context.KrnContext;
import com.kuaishou.krn.context.KrnContextUtils;

import log.KrnLog;

import krnplugin.KrnDebugBridge;

import app.bundle2.BundleLoader;
import app.bundle2.KxbManager;

import obvilio.ObviLioInfo;

import app.lifecycle.BaseLifecycleCallback;

import logging.KrnLogger;

import io.reactivex.Single;

import krn.memory.BundleInfo;
import krn.memory.KrnLaunchModel;

import netprefetch.PreRequestRunnable;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.react.perf.LoadCallback;
import perf.PerfRecord;
import perf.PerfReportTask;
import perf.PerfTracker;

import preload.CodeCacheEntry;
import preload.PreloadBundle;

import prefs.EditorCompat;

import reactinstance.KrnReactInstance;
import reactinstance.ReactInstanceInfo;

import recorder.EventRecorder;

import reflect.FieldReader;

import switches.KrnSwitches;

import app.tracing.TraceController;
import app.tracing.TracingCallbacks;

import util.UriUtils;

public class KrnManagerImpl implements KrnDebugBridge {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    @NotNull
    public Single<Fragment> getDebugHomeFragment() {
        // Loads the debug home fragment through FieldReader when the method is called, and wraps
        // the result in a Single that emits it at once.
        return Single.just((Fragment) FieldReader.loadClass("com.kuaishou.krn.debug.fragments.KdsDebugHomeFragment"));
    }

    @Override
    @Nullable
    public Boolean isKrnDebugEnabled() {
        // The KrnManager instance is fetched and discarded before the config is read; several
        // methods below follow the same pattern.
        KrnManager.getInstance();
        return KrnConfig.getInstance().isNetDebugEnabled();
    }

    @Override
    @NotNull
    public Double getMtrCurrentTimeUs() {
        // When this TracingManager check returns false, 0.0 is returned instead of a native time
        // reading.
        if (TracingManager.f()) {
            return TracingManager.jniMtrCurrentTimeUS();
        }
        return 0.0d;
    }

    @Override
    public void stopTracing() {
        TraceController.stopTracing();
    }

    @Override
    public void registerLifecycleCallback(@Nullable BaseLifecycleCallback lifecycleCallback) {
    }

    @Override
    @NotNull
    public List<ReactInstanceInfo> getReactInstances() {
        ArrayList arrayList = new ArrayList();
        // React instances are collected first, then Vue ones, and the result keeps that order;
        // with 2 React and 1 Vue instance it has 3 entries, React first.
        arrayList.addAll(KrnEngineManager.INSTANCE.getInstanceCache().getInstances(JsFramework.REACT));
        arrayList.addAll(KrnEngineManager.INSTANCE.getInstanceCache().getInstances(JsFramework.VUE));
        // The capacity is the collected count, because the argument is a collection; the default
        // of 10 applies only to non-collections.
        ArrayList<ReactInstanceInfo> infoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            KrnReactInstance krnReactInstance = (KrnReactInstance) it.next();
            String bundleId = krnReactInstance.getBundleId();
            BundleInfo bundleInfo = krnReactInstance.getBundleInfo();
            String componentName = bundleInfo != null ? bundleInfo.componentName : null;
            BundleInfo versionBundleInfo = krnReactInstance.getBundleInfo();
            // Without bundle info, the component name is null and the version code falls back to
            // 0.
            infoList.add(new ReactInstanceInfo(bundleId, componentName, versionBundleInfo != null ? versionBundleInfo.versionCode : 0, krnReactInstance.getState()));
        }
        return infoList;
    }

    @Override
    @Nullable
    public KrnLaunchModel getLaunchModel(int i) {
        KrnContainer containerById = KrnContextUtils.getContainerById(i);
        // Unknown container ids yield null instead of throwing; the same lookup drives
        // getActivity, getBundleKeyByInstance, setFullScreen and the id-based sendEvent.
        return containerById != null ? containerById.getLaunchModel() : null;
    }

    @Override
    @Nullable
    public Activity getActivity(int reactInstance) {
        KrnContainer krnContainer = KrnContextUtils.getContainerById(reactInstance);
        return krnContainer != null ? krnContainer.getActivity() : null;
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        KrnManager.getInstance();
        KrnConfig.getInstance().setDebugEnabled(enabled);
    }

    @Override
    public void updateDimensions(@NotNull Context context) {
        KrnManager.getInstance();
        try {
            // Initialization reruns with the given context before any events are sent, inside the
            // try, so a failure in either step is logged and not thrown.
            KrnInitializer.init(context);
            List<KrnReactInstance> instances = KrnEngineManager.INSTANCE.getInstanceCache().getInstances(JsFramework.REACT);
            int size = instances.size();
            int i = 0;
            while (i < size) {
                KrnReactInstance reactInstance = instances.get(i);
                // Only instances that pass this state check and own a ReactContext with an active
                // catalyst instance get the dimensions event; the rest are skipped silently.
                if (reactInstance.getState().isAtMost(KrnReactInstanceState.READY)) {
                    ReactContext reactContext = reactInstance.getReactInstanceManager2().p();
                    if (reactContext != null && reactContext.hasActiveCatalystInstance()) {
                        reactContext.getNativeModule(DeviceInfoModule.class).emitUpdateDimensionsEvent();
                    }
                }
                i++;
            }
        } catch (Throwable throwable) {
            KrnLog.error("ReactNative", "KrnManager#updateDimensions", throwable);
        }
    }

    @Override
    public void removePreloadInstance(@NotNull PreloadBundle preloadBundle) {
        KrnManager.getInstance();
        CopyOnWriteArraySet<String> preloadingBundles = KrnReactRootPreloadManager.preloadingBundles;
        KrnReactInstance krnReactInstance = null;
        JsFramework framework = preloadBundle.getFramework();
        List<KrnReactInstance> instances = KrnEngineManager.INSTANCE.getInstanceCache().getInstances(framework);
        Iterator<KrnReactInstance> it = instances.iterator();
        while (true) {
            if (it.hasNext()) {
                KrnReactInstance candidate = it.next();
                // The first preload instance with the same bundle id is chosen. When the bundle's
                // preload type is the code-cache generating one, no candidate can match and
                // nothing is removed. Any matching instances after the first stay in the cache.
                if (candidate.getBundleId().equals(preloadBundle.getBundleId()) && candidate.isPreload() && preloadBundle.preloadType != PreloadType.GENERATE_CODE_CACHE.ordinal()) {
                    krnReactInstance = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        KrnReactInstance removePreloadReactInstance = krnReactInstance;
        if (removePreloadReactInstance != null) {
            KrnLog.debug("removePreloadReactInstance:" + removePreloadReactInstance);
            KrnEngineManager.INSTANCE.getInstanceCache().removeInstance(removePreloadReactInstance);
        }
    }

    @Override
    @Nullable
    public BundleKey getBundleKeyByView(@NotNull View view) {
        // Views failing isKrnView return null early. A ReactViewGroup passes that check, but the
        // resolver must still yield a KrnReactRootView.
        if (!isKrnView(view)) {
            return null;
        }
        ChildLayoutHost resolve = ChildLayoutResolver.resolve(view);
        if (!(resolve instanceof KrnReactRootView)) {
            return null;
        }
        KrnDelegate delegate = ((KrnReactRootView) resolve).getKrnDelegate();
        if (delegate == null) {
            return null;
        }
        KrnContext krnContext = delegate.getKrnContext();
        if (krnContext == null) {
            return null;
        }
        String bundleId = krnContext.getBundleId();
        String componentName = krnContext.getComponentName();
        int versionCode = krnContext.getVersionCode();
        String bundleVersion = krnContext.getBundleVersion();
        // The key is built from four fields of the delegate's context; a null at any step of the
        // view, delegate and context chain gives null instead.
        return new BundleKey(bundleId, componentName, versionCode, bundleVersion);
    }

    @Override
    @Nullable
    public BottomSheetCallbacks getBottomSheetCallbacks(int i) {
        KrnContext krnContextById = KrnContextUtils.getKrnContextById(i);
        // An unknown id falls back to getKrnContext(null) rather than returning null straight
        // away.
        if (krnContextById == null) {
            krnContextById = KrnContextUtils.getKrnContext(null);
        }
        if (krnContextById != null) {
            KrnContainerBase container = krnContextById.getContainer();
            // Only a KrnFragment container whose parent fragment implements BottomSheetCallbacks
            // yields callbacks; activities and other containers give null.
            if (container instanceof KrnFragment) {
                Fragment parentFragment = ((KrnFragment) container).getParentFragment();
                if (parentFragment instanceof BottomSheetCallbacks) {
                    return (BottomSheetCallbacks) parentFragment;
                }
            }
        }
        return null;
    }

    @Override
    public void prefetchNetwork(@Nullable Uri uri) {
        KrnPreRequestManager preRequestManager = KrnPreRequestManager.getInstance();
        // There are three outcomes. With no pre-request config, only an info line is logged. A
        // null uri is reported as a failure under the manager's current key. Otherwise the request
        // is handed to AsyncExecutor and this method returns at once.
        if (KrnManager.getInstance().getInitConfig().getKrnNetPreRequestConfig() == null) {
            KrnLog.info("KrnNetworkOptimizer: getKrnNetPreRequestConfig is null");
        } else if (uri == null) {
            KrnPreRequestManager.getInstance().reportFailure(preRequestManager.currentKey, "total", "null == uri");
        } else {
            AsyncExecutor.execute(new PreRequestRunnable(preRequestManager, uri));
        }
    }

    @Override
    @Nullable
    public BundleKey getBundleKeyByInstance(int i) {
        KrnContainer krnContainer = KrnContextUtils.getContainerById(i);
        KrnContext krnContext = krnContainer != null ? krnContainer.getKrnContext() : null;
        if (krnContext == null) {
            return null;
        }
        String bundleId = krnContext.getBundleId();
        String componentName = krnContext.getComponentName();
        int versionCode = krnContext.getVersionCode();
        String bundleVersion = krnContext.getBundleVersion();
        return new BundleKey(bundleId, componentName, versionCode, bundleVersion);
    }

    @Override
    public boolean isKrnDebugUrl(@Nullable String url) {
        if (url == null || !new Regex("^(sampleapp|samplestudio)://(((krn|krn_download|ark)\\?)|kds/).*$").matches(url)) {
            return false;
        }
        if (url.length() == 0) {
            return false;
        }
        Uri uri = UriUtils.parse(url);
        return (uri == null || UriUtils.getQueryParameter(uri, "bundleId") == null || UriUtils.getQueryParameter(uri, "componentName") == null) ? false : true;
    }

    @Override
    public void clearCodeCache(@NotNull PreloadBundle preloadBundle) {
        KrnManager.getInstance();
        KrnCodeCachePathManager krnCodeCachePathManager = KrnCodeCachePathManager.getInstance();
        CodeCacheEntry cacheInfo = krnCodeCachePathManager.getCacheInfo(preloadBundle.getBundleId());
        // Without stored cache info for the bundle, nothing is cleared: neither disk entries nor
        // the preference entry.
        if (cacheInfo != null) {
            MetaDiskCache diskCache = MetaDiskCache.d(null, cacheInfo.metaDiskCachePath, null, cacheInfo.maxCacheSize);
            // The key seed is the 32-bit CityHash of the bundle's absolute install directory path,
            // resolved through the bundle store for the bundle's framework; it is passed on as a
            // decimal string.
            int jniCityHash32 = CityHash.jniCityHash32(BundlePathResolver.resolve((ObviLioInfo) BundleStore.INSTANCE.getQuery(preloadBundle.getFramework()).withBundleId(preloadBundle.getBundleId()).getInfo()).installDir.getAbsolutePath());
            // The same flag fills both boolean arguments of the key generator, so the keys match
            // those built under the current code cache config.
            boolean enable = FeatureFlags.codeCacheConfig.get().enable;
            // Remove the code cache entries of both V8 executor types.
            Iterator it = Arrays.asList(JsExecutorMapper.toExecutorType(BaseJsExecutorType.Type.V8_JIT), JsExecutorMapper.toExecutorType(BaseJsExecutorType.Type.V8_LITE)).iterator();
            while (it.hasNext()) {
                String genSnapshotCacheKey = MetaDiskCacheManager.genSnapshotCacheKey(String.valueOf(jniCityHash32), (JavaScriptExecutor.Type) it.next(), MetaDiskCacheManager.CacheType.CODE_CACHE, enable, enable);
                diskCache.i(new CacheKey(genSnapshotCacheKey));
            }
            // The bundle's entry in the path manager's preferences is removed last, after the keys
            // for both executor types.
            EditorCompat.apply(krnCodeCachePathManager.prefs.edit().remove(preloadBundle.getBundleId()));
        }
    }

    @Override
    public void preloadBundles(@NotNull List<PreloadBundle> list) {
        // Both preload methods pass the fixed scene name OTHER, while preloadScene passes its own
        // scene name.
        KrnManager.getInstance().preload("OTHER", list);
    }

    @Override
    public void preloadBundle(@NotNull PreloadBundle preloadBundle) {
        KrnManager.getInstance().preload("OTHER", CollectionsKt.listOf(preloadBundle));
    }

    /**
     * Any argument that is not a KrnContext is passed on as a null context.
     */
    @Override
    @Nullable
    public Object createLoadCallback(@NotNull Object krnContext) {
        // Kotlin default-arguments constructor: mask 2 leaves the second argument at its default.
        return new LoadCallback(krnContext instanceof KrnContext ? (KrnContext) krnContext : null, null, 2, null);
    }

    @Override
    public boolean isKrnView(@Nullable View view) {
        // A view counts when it is a KrnReactRootView or any ReactViewGroup.
        return isKrnReactRootView(view) || (view instanceof com.facebook.react.views.view.ReactViewGroup);
    }

    @Override
    public void initKrn(@NotNull Context context) {
        KrnInitializer.init(context);
    }

    @Override
    public void handleLaunchModel(@Nullable KrnLaunchModel krnLaunchModel) {
        KrnPreRequestManager.getInstance().setLaunchModel(krnLaunchModel);
    }

    @Override
    public boolean isKrnReactRootView(@Nullable View view) {
        return view instanceof KrnReactRootView;
    }

    @Override
    public void setResultCallback(@Nullable ResultCallback resultCallback) {
        // The callback goes into a static field read by the tracing code; each call replaces the
        // previous callback, and null clears it.
        TracingCallbacks.callback = resultCallback;
    }

    @Override
    public void bindBridgeData(@NotNull String key, @Nullable Object data) {
        try {
            // The data is handed by reflection to a static bindData method of a debug class; any
            // Exception is logged and swallowed.
            FieldReader.invokeStatic("com.kuaishou.krn.debug.bridges.KrnRouterTestDataProvider", "bindData", key, data);
        } catch (Exception e) {
            KrnLogger.getLogger().error("bindBridgeHookData error", e);
        }
    }

    @Override
    @Nullable
    public View getNativeView(@Nullable Object context, int reactTag) {
        ReactContext reactContext;
        View view = null;
        if (context instanceof KrnContext) {
            ReactInstanceManager reactInstanceManager2 = ((KrnContext) context).getReactInstanceManager();
            // Null when context is not a KrnContext, it has no instance manager, or no context is
            // available.
            if (!(reactInstanceManager2 == null || (reactContext = reactInstanceManager2.p()) == null)) {
                try {
                    // A failed resolve is logged and leaves the result null, so callers see the
                    // same null as for a missing context.
                    view = reactContext.getNativeModule(UIManagerModule.class).resolveView(reactTag);
                } catch (Exception e) {
                    KrnLogger.getLogger().error("getView fail", e);
                }
            }
        }
        return view;
    }

    @Override
    @Nullable
    public View getReactRootView(@Nullable Object context, int reactTag) {
        ReactContext reactContext;
        View view = null;
        if (context instanceof KrnContext) {
            ReactInstanceManager reactInstanceManager2 = ((KrnContext) context).getReactInstanceManager();
            if (!(reactInstanceManager2 == null || (reactContext = reactInstanceManager2.p()) == null)) {
                try {
                    UIManagerModule nativeModule = reactContext.getNativeModule(UIManagerModule.class);
                    // The tag is first mapped to its root tag, so any tag inside a tree returns
                    // that tree's root view; errors are logged and give null.
                    view = nativeModule.resolveView(nativeModule.resolveRootTagFromReactTag(reactTag));
                } catch (Exception e) {
                    KrnLogger.getLogger().error("getReactRootView fail", e);
                }
            }
        }
        return view;
    }

    @Override
    public void preloadScene(@NotNull String scene, boolean enabled) {
        List list;
        try {
            // The switch value is read as a map from scene name to bundle list through
            // BundleMapTypeToken, with an empty map as the default. A scene missing from the map
            // gives null here, which is replaced by an empty list.
            list = (List) SwitchConfigManager.getInstance().getValue("KdsPreloadPreloadBundlePreLoadList", new BundleMapTypeToken().getType(), MapsKt.emptyMap()).get(scene);
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        } catch (Exception e) {
            // A parse failure is logged and treated as an empty list, so a bad switch value never
            // throws to the caller.
            KrnLogger.getLogger().error("Preload解析预加载业务Bundle列表错误", e);
            list = CollectionsKt.emptyList();
        }
        // Preloading starts only for a non-empty list.
        if (!list.isEmpty()) {
            KrnManager.getInstance().preload(scene, list);
        }
    }

    @Override
    public int getBundleVersionCode(@Nullable String bundleId, @NotNull JsFramework jsFramework) {
        // A null or empty bundle id, a bundle missing from the platform's local store, or a
        // version code of zero or less all give -1; for example, a local version of 0 returns -1,
        // while 12 returns 12.
        if (bundleId == null || bundleId.length() == 0) {
            return -1;
        }
        BundleLoader platformState;
        // React maps to the KDS_REACT platform and Vue to KDS_VUE; any other framework value
        // throws NoWhenBranchMatchedException.
        switch (jsFramework) {
            case REACT:
                platformState = KxbManager.INSTANCE.getPlatformState(PlatformType.KDS_REACT);
                break;
            case VUE:
                platformState = KxbManager.INSTANCE.getPlatformState(PlatformType.KDS_VUE);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ObviLioInfo localBundle = platformState.findLocalBundle(bundleId);
        if (localBundle == null || localBundle.getVersionCode() <= 0) {
            return -1;
        }
        return localBundle.getVersionCode();
    }

    @Override
    public void reportBridgeTime(@Nullable Object context, @NotNull BridgeRequestContext innerBridgeContex) {
        KrnContext krnContext = context instanceof KrnContext ? (KrnContext) context : null;
        if (krnContext == null) {
            return;
        }
        PerfTracker perfTracker = krnContext.getPerfTracker();
        if (perfTracker == null) {
            return;
        }
        String nameSpace = innerBridgeContex.getNameSpace();
        String methodName = innerBridgeContex.getMethodName();
        long enterTime = innerBridgeContex.getEnterTime();
        long checkTime = innerBridgeContex.getCheckTime();
        // A zero enter or check time, or a disabled tracker, skips the report.
        if (enterTime == 0 || checkTime == 0 || !perfTracker.enabled) {
            return;
        }
        long cost = checkTime - enterTime;
        // Only costs strictly above the slowThreshold switch are reported. With enter 1000 and
        // check 1350 the cost is 350, which is sent when the threshold is 300 but not when it is
        // 350.
        if (((Number) KrnSwitches.slowThreshold.getValue()).doubleValue() < ((double) cost)) {
            PerfRecord perfRecord = new PerfRecord(nameSpace, methodName, "", "", cost);
            // The record leaves its two middle name fields empty and is handed to AsyncExecutor
            // for reporting.
            AsyncExecutor.execute(new PerfReportTask(perfTracker, perfRecord));
        }
    }

    @Override
    public void recordLifecycleEvent(@NotNull String name, @Nullable String value) {
        EventRecorder.shared.record(name, value);
    }

    @Override
    public void putData(@NotNull String name, @Nullable Object value) {
        // The value is stored under the given name in the KrnManager singleton.
        KrnManager.getInstance().putValue(name, value);
    }

    @Override
    public void setFullScreen(int id, boolean fullScreen) {
        KrnContainer container = KrnContextUtils.getContainerById(id);
        if (container != null) {
            // Unknown container ids are ignored.
            container.setFullScreen(fullScreen);
        }
    }

    @Override
    public void sendEvent(@Nullable Context context, @NotNull String eventName, @Nullable Object value) {
        // A ReactContext receives the event directly, and an Activity sends it through its
        // window's decor view. Any other context, or an Activity without a window or decor view,
        // drops the event.
        if (context instanceof ReactContext) {
            KrnEventSender.sendEvent((ReactContext) context, eventName, value);
        } else if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    KrnEventSender.sendEvent(decorView, eventName, value);
                }
            }
        }
    }

    @Override
    public void sendEvent(@Nullable Fragment fragment, @NotNull String eventName, @Nullable Object value) {
        if (fragment != null) {
            // A fragment's view is null before it is created or after it is destroyed, and then no
            // event is sent.
            View view = fragment.getView();
            if (view != null) {
                KrnEventSender.sendEvent(view, eventName, value);
            }
        }
    }

    @Override
    public void sendEvent(int containerId, @NotNull String event, @Nullable Object params) {
        KrnContainer containerById = KrnContextUtils.getContainerById(containerId);
        // The event goes to the container's root view, reached through its delegate; a missing
        // container, delegate or root view drops it silently.
        KrnDelegate krnDelegate = containerById != null ? containerById.getKrnDelegate() : null;
        if (krnDelegate != null) {
            KrnReactRootView krnReactRootView = krnDelegate.getKrnReactRootView();
            if (krnReactRootView != null) {
                KrnEventSender.sendEvent((View) krnReactRootView, event, params);
            }
        }
    }

    @Override
    public void sendEvent(@Nullable View view, @NotNull String eventName, @Nullable Object value) {
        if (view != null) {
            KrnEventSender.sendEvent(view, eventName, value);
        }
    }

    @Override
    public void receiveTouches(@Nullable Context context, @NotNull String eventName, @Nullable Object touches, @Nullable Object changedIndices) {
        // Touches are forwarded only when both arrays are WritableArray and the context is a
        // ReactContext with an active catalyst instance; anything else is dropped without a log.
        if ((context instanceof ReactContext) && (touches instanceof WritableArray) && (changedIndices instanceof WritableArray)) {
            ReactContext reactContext = (ReactContext) context;
            if (reactContext.hasActiveCatalystInstance()) {
                reactContext.getJSModule(RCTEventEmitter.class).receiveTouches(eventName, (WritableArray) touches, (WritableArray) changedIndices);
            }
        }
    }

    @Override
    public void receiveEvent(@Nullable Context context, int i, @NotNull String eventName, @Nullable Object event) {
        // As in receiveTouches, a non-WritableMap event or an inactive catalyst instance drops the
        // event; i is passed through as the target tag for RCTEventEmitter.
        if ((context instanceof ReactContext) && (event instanceof WritableMap)) {
            ReactContext reactContext = (ReactContext) context;
            if (reactContext.hasActiveCatalystInstance()) {
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(i, eventName, (WritableMap) event);
            }
        }
    }
}
