package app.krn;

import android.app.Application;
import android.os.SystemClock;

import app.context.AppContextHolder;

import batteryconfig.BatteryMonitorConfig;

import com.facebook.soloader.SoLoader;
import com.kuaishou.krn.event.KrnEventManager;
import com.kuaishou.krn.exception.KrnException;
import com.kuaishou.krn.jsexecutor.JsExecutorType;
import com.kuaishou.krn.lifecycle.AppLifecycleManager;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.krn.init.network.LocalNetworkProvider;
import com.kwai.performance.overhead.battery.monitor.BatteryMonitor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.SystemUtil;

import density.DensityConfig;

import app.krn.density.DensityHook;

import executors.DefaultJsExecutorProvider;
import executors.JsExecutorProvider;

import fonts.FontLoader;

import functions.Invocable;

import image.HookRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import kdslog.KdsLogger;

import krnconfig.CookieProvider;
import krnconfig.DefaultCookieProvider;
import krnconfig.InstanceConfig;

import app.model4.KrnLifecycleForwarder;

import krnfactory.DefaultEventHandler;
import krnfactory.JsExecutorFactory;

import krnhost.DefaultKrnHost;

import krn.image.KrnImageProvider;

import app.krn2.ElvoToImpl;
import krnimpl.KrnSwitchManager;
import app.krn2.KwaiCookieProvider;

import logging.KrnLogger;

import krnsdk.KrnManager;
import krnsdk.KrnSetup;

import leakdetect.LeakDetector;
import leakdetect.LeakDetectorTask;
import leakdetect.PendingTasks;

import nativelibs.SoLoaderContext;

import netconfig.KrnNetworkConfig;

import perfmonitor.CommonConfig;
import perfmonitor.DefaultLoopHandlerInvoker;
import perfmonitor.MemoryMonitor;
import perfmonitor.MemoryMonitorInstaller;

import prefs.AccountPrefs;

import reactflags.FeatureFlags;

import json.JsonSerializer;

import startup.StartupTimer;

import threads.KsLooperHandler;

import trace.SectionMarker;

import typeface.TypefaceManager;

/**
 * Process-wide singleton: the constructor performs the whole KRN setup, and the Holder idiom runs
 * it at most once, on the first getInstance() call.
 */
public class KrnInitializer {
    /**
     * The JVM initializes Holder once, on first access, so concurrent first callers all see the
     * same fully built instance without extra locking.
     */
    public static KrnInitializer getInstance() {
        return Holder.instance;
    }

    /**
     * Field initializers run before the constructor body, so this switch is already read when
     * setup starts.
     */
    public final boolean coldLaunchOptimize = SwitchConfigManager.getInstance().getBooleanValue("krnColdLaunchOptimize", false);

    public KrnInitializer() {
        // Time from process start (StartupTimer) to this point, handed off to an async task so
        // setup does not wait on it.
        long startUpDuration = SystemClock.elapsedRealtime() - StartupTimer.getStartTime();
        com.kwai.async.AsyncRunner.submit(new StartupDelayTask(startUpDuration));

        long startTime = SystemClock.elapsedRealtime();
        KrnLogger.getLogger().info("ReactNative-KrnInitializer", "krn init start...");
        KrnSetup.setApplication(AppContextHolder.getApplication());
        KrnSetup.setSerializer(JsonSerializer.INSTANCE);
        KrnEventManager.getInstance().lifecycleListener = new KrnLifecycleForwarder();
        if (SwitchConfigManager.getInstance().getBooleanValue("vue_use_local_network", true)) {
            KrnNetworkConfig.provider = LocalNetworkProvider.INSTANCE;
        }
        // The flag is set before SoLoader.init so that init sees it.
        SoLoader.b = true;
        SoLoader.init(SoLoaderContext.context, false);
        InstanceConfig.Builder builder = new InstanceConfig.Builder();
        builder.jitExecutorProvider = JsExecutorFactory.create();
        builder.liteExecutorProvider = JsExecutorFactory.create();
        builder.switchManager = new KrnSwitchManager();
        builder.reactInstanceConfig = ErrorHandlers.INSTANCE;
        builder.cookieProvider = new KwaiCookieProvider();
        builder.bridgeUseInnerCanIUse = SwitchConfigManager.getInstance().getBooleanValue("bridgeUseInnerCanIUse", false);
        builder.eventHandler = new DefaultEventHandler();
        builder.netPreRequestConfig = new ElvoToImpl();
        builder.hostConfig = new DefaultKrnHost();
        // unset executor providers fall back to V8 JIT / V8 Lite, an unset cookie provider to the default one
        JsExecutorProvider jitExecutorProvider = builder.jitExecutorProvider;
        // Both providers are assigned just above, so these fallbacks only apply when
        // JsExecutorFactory.create() returns null.
        if (jitExecutorProvider == null) {
            jitExecutorProvider = new DefaultJsExecutorProvider(JsExecutorType.V8_JIT);
        }
        JsExecutorProvider liteExecutorProvider = builder.liteExecutorProvider;
        if (liteExecutorProvider == null) {
            liteExecutorProvider = new DefaultJsExecutorProvider(JsExecutorType.V8_LITE);
        }
        CookieProvider cookieProvider = builder.cookieProvider == null ? new DefaultCookieProvider() : builder.cookieProvider;
        InstanceConfig config = new InstanceConfig(builder.debug, jitExecutorProvider, liteExecutorProvider,
                builder.switchManager, builder.reactInstanceConfig, Collections.unmodifiableMap(builder.tags),
                cookieProvider, builder.asyncInit, builder.preload, builder.bridgeUseInnerCanIUse,
                builder.exceptionHandler, builder.eventHandler, builder.bundleInterceptor, builder.hostConfig,
                builder.netPreRequestConfig, null);
        // KrnManager accepts a configuration only once; a second KrnInitializer construction, e.g.
        // a direct "new" after getInstance(), throws here.
        if (KrnManager.onceCalled.get()) {
            throw new KrnException("getOnce only called once");
        }
        KrnManager.onceCalled.set(true);
        KrnManager krnManager = KrnManager.Holder.INSTANCE;
        ImageEditComponent commonParamsProvider = new ImageEditComponent();
        krnManager.instanceConfig = config;
        krnManager.commonParamsProvider = commonParamsProvider;
        // getCommonParams() must return a ResourceInjectInfo, otherwise this cast throws and setup
        // aborts.
        krnManager.context = ((ResourceInjectInfo) commonParamsProvider.getCommonParams()).getContext();

        Application application = AppContextHolder.getApplication();
        IccSegmentIdentifier callback = null;
        // Without an Application the memory and battery monitors are never configured; the rest of
        // setup still runs.
        if (application != null) {
            CommonConfig.Builder configBuilder = new CommonConfig.Builder();
            configBuilder.application = application;
            // The switch defaults to true; when it is off, or nothing is set, the monitor falls
            // back to DefaultLoopHandlerInvoker.
            if (SwitchConfigManager.getInstance().getBooleanValue("monitorUseKsThread", true)) {
                configBuilder.loopHandlerInvoker = KsLooperHandler::getHandler;
            }
            Invocable loopHandlerInvoker = configBuilder.loopHandlerInvoker == null
                    ? DefaultLoopHandlerInvoker.INSTANCE : configBuilder.loopHandlerInvoker;
            CommonConfig commonConfig = new CommonConfig(configBuilder.application, loopHandlerInvoker, null);
            MemoryMonitor.configHolder.setCommonConfig(commonConfig);
            MemoryMonitor.needDegrade = ExifSegmentIdentifier.INSTANCE;
            // Monitor setup failures are logged and swallowed so that leak detection and feature
            // flags below still get configured.
            try {
                // The memory monitor is installed only once the battery monitor has its init
                // config.
                if (BatteryMonitor.getInstance().initConfig != null) {
                    MemoryMonitorInstaller.INSTANCE.install(commonConfig);
                    BatteryMonitor batteryMonitor = BatteryMonitor.getInstance();
                    IccApp1Segment2 extraCallback = new IccApp1Segment2(this);
                    BatteryMonitorConfig monitorConfig = batteryMonitor.monitorConfig;
                    // The extra callback is attached only when the battery config exists and
                    // enables extra callbacks.
                    if (monitorConfig != null && monitorConfig.isEnableExtraCallback()) {
                        batteryMonitor.extraCallbacks.add(extraCallback);
                    }
                }
            } catch (Exception e) {
                KdsLogger.INSTANCE.error("ReactNative-KrnInitializer", "CPU Initialize Exception", e);
            }
        }

        HookRegistry.processor = PostMaskPresenter.INSTANCE;
        KrnImageProvider.provider = HookRegistry.INSTANCE;

        // A build counts as release only if it is not a debug build and its versionName does not
        // end in "99999"; such versions get debug behaviour below.
        boolean isRelease = !SystemUtil.isDebugBuild() && !AppContextHolder.versionName.endsWith("99999");
        // 检测对象泄漏
        boolean enableLeakDetector = SwitchConfigManager.getInstance().getBooleanValue("kdsEnableLeakDetector", true);
        if (enableLeakDetector) {
            // The leak callback is installed only outside release; in release it stays null.
            if (!isRelease) {
                callback = IccSegmentIdentifier.INSTANCE;
            }
            // LOCK plus the initialized flag make this block one-time even if reached from several
            // threads; the queue has its own lock because PendingTasks shares it separately.
            synchronized (LeakDetector.LOCK) {
                if (!LeakDetector.initialized) {
                    LeakDetector.callback = callback;
                    LeakDetector.isRelease = isRelease;
                    LeakDetectorTask task = LeakDetectorTask.INSTANCE;
                    ArrayList<Runnable> queue = PendingTasks.queue;
                    synchronized (queue) {
                        queue.add(task);
                    }
                    // An existing worker reference is reused; only a missing one is created, and
                    // it is held weakly.
                    if (PendingTasks.workerRef == null) {
                        PendingTasks.workerRef = new WeakReference<>(new PendingTasks.Worker());
                    }
                    LeakDetector.initialized = true;
                }
            }
        }
        FeatureFlags.closeMultiSourceDiskCacheQuery = SwitchConfigManager.getInstance().getBooleanValue("enableCloseMultiSourceDiskCacheQuery", false);
        FeatureFlags.removeRootViewCrashFix = SwitchConfigManager.getInstance().getBooleanValue("KdsTempFixRemoveRootViewCrash", true);
        FeatureFlags.skipDebugCheck = false;
        // Follows isRelease, not isDebugBuild, so "99999" versions also run with debug flags.
        FeatureFlags.debugBuild = !isRelease;
        AppLifecycleManager.registerActivityLifecycleCallbacks = true;
        ActivityContext.registerListener(new ActivityContextCallback(this));
        TypefaceManager.getInstance().fontLoader = new FontLoader();

        DensityConfig.densityHook = new DensityHook();
        // These markers are emitted only in debug builds.
        if (SystemUtil.isDebugBuild()) {
            SectionMarker.mark("leakCanaryInit");
            if (AccountPrefs.prefs.getBoolean("closeKrnLeakCanary", false)) {
                SectionMarker.mark("closeLeakCanary");
            }
        }
        // Cost is in milliseconds of elapsedRealtime since the start of this constructor's own
        // setup.
        KrnLogger.getLogger().info("ReactNative-KrnInitializer", "krn init end and cost:" + (SystemClock.elapsedRealtime() - startTime));
    }

    public static final class Holder {
        public static final KrnInitializer instance = new KrnInitializer();
    }

    public boolean callSourceLogged = false;

    /**
     * Only the first source passed in is logged; later calls do nothing.
     */
    public void logCallSource(String source) {
        if (!callSourceLogged) {
            KrnLogger.getLogger().info("ReactNative-KrnInitializer", "call source is : " + source);
            callSourceLogged = true;
        }
    }

}
