/*
 * Sets up the Yoda web-view container once per process and wires app behaviour into it. initYoda
 * and initYodaOnce are guarded by initStarted. They fire "yoda_init_start", run initMinimum
 * (guarded by minimumInitDone) for the web-view pool, cookie names and a background environment
 * task, then run configureYoda. configureYoda builds a YodaInitConfig from providers, a host
 * whitelist and a class resolver, installs loading providers and a launch listener, and registers
 * the JavaScript bridge functions. It then marks the bridge ready, schedules YodaInitTask, sets
 * initFinished and fires "yoda_init_end" to everything in eventListeners.
 */
package com.velbeno.gifshow.webview.yoda.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import app.devtool.UnsupportedDevToolManager;
import app.deviceinfo2.YodaFunctionRegistry;
import app.feed.AppLaunchTracker;
import app.jsbridge.RecordSceneBridge;
import app.session3.AppStartInfo;
import app.session3.InitSDKInfo;
import app.switchconfig.ClassResolver;
import app.switchconfig.WebViewPool;
import app.utils.AssertUtil;
import app.utils.LogUtil2;
import app.webview.bridge.BridgeFunctionRegistry;
import app.webview.bridge.DetailFeedPageHost;
import app.webview.bridge.KeyConfigStore;
import app.webview.bridge.ShowErrorPageFunction;
import app.yoda.profiling.YodaBridgeHandler;

import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.kwai.async.AsyncExecutor;
import com.kwai.performance.fluency.tti.monitor.TeldaTor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.bridge.AppListJsInvoker;
import com.velbeno.gifshow.webview.bridge.ResourceInjectInfo;
import com.velbeno.gifshow.webview.bridge.WebViewBridgeFunctions;
import com.velbeno.gifshow.webview.cookie.CookieWhitelist;

import androidx.annotation.NonNull;
import appcheck.CheckAppInstalledFunction;
import appconfig.AppConfigHolder;
import bridgefunction.DefaultFunction;
import bridgefunction.MethodFunction;
import config.ConfigManagerHolder;
import cookiestore.CookieKeys;
import hybrid.preload.LaunchListenerRegistry;
import launch.LaunchState;
import loadingproviders.CustomLoadingProvider;
import loadingproviders.DefaultLoadingProvider;
import offline.OfflinePackageHandler;
import service.ServiceLocator;
import stringres.StringRegistry;
import theme.ThemeHelper;
import webview.yoda.glue.ValueRegistry;
import yoda.loading.LoadingManager;
import yoda.ui.ImageLoadingFactory;
import yoda.webview.AssetConfigProvider;
import yoda.webview.LaunchModelConfigurer;
import yoda.webview.YodaInitTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YodaInitializer {
    /**
     * initStarted is set before any setup work, so a configureYoda that throws still blocks later
     * attempts. initFinished is set only as the last state change in configureYoda, so true means
     * every registration ran.
     */
    public static boolean initStarted;
    public static boolean initFinished;
    /**
     * The single pattern ".*" is shared as the regex list of every whitelisted host, and
     * singletonList makes it immutable.
     */
    public static final List<String> allowAllWhitelist = Collections.singletonList(".*");
    /**
     * dispatchEvent iterates this list without a lock and skips null entries.
     */
    public static List<yodaevents.YodaEventListener> eventListeners = new ArrayList();
    public static yodaevents.YodaEventLogger eventLogger = new yodaevents.YodaEventLogger();

    /**
     * Builds a fresh snapshot on each call and is handed to the SDK as launchInfoProvider.
     * appColdStart is true only when launch has not finished and the tracker reports a cold start.
     * For example, a cold start whose launch has finished yields appColdStart false, while the
     * map's "isColdStart" stays true.
     */
    public static AppStartInfo getLaunchInfo() {
        AppStartInfo info = new AppStartInfo();
        info.appColdStart = !LaunchState.launchFinished
                && ((AppLaunchTracker) ServiceLocator.get(-1343064608)).isColdStart();
        HashMap<String, Boolean> launchInfo = new HashMap<>();
        launchInfo.put("isColdStart", ((AppLaunchTracker) ServiceLocator.get(-1343064608)).isColdStart());
        launchInfo.put("IS_LAUNCH_FINISHED", LaunchState.launchFinished);
        launchInfo.put("IS_COLD_START", LaunchState.coldStart);
        launchInfo.put("IS_WARM_START", LaunchState.warmStart);
        // Reports whether the featured page's time-to-interactive mark has completed.
        launchInfo.put("IS_TTI_FINISHED", TeldaTor.isFinished("FEATURED_PAGE_TTI"));
        info.appLaunchInfo = launchInfo;
        return info;
    }

    /**
     * This flag is not synchronized itself. It is only serialized when initMinimum is reached
     * through the synchronized initYodaOnce.
     */
    public static boolean minimumInitDone = false;

    public static void initMinimum() {
        if (minimumInitDone) {
            return;
        }
        minimumInitDone = true;

        // The pool's factory is reset to the default before the SDK's minimum init runs.
        WebViewPool.getInstance().factory = WebViewPool.defaultFactory;

        LogUtil2.logWarning("Yoda_minimum_init");
        Yoda.get().minimumInit(null);

        // The cookie whitelist names are converted to an array before CookieKeys receives them.
        CookieKeys.setCookieNames(CookieWhitelist.names.toArray(new String[0]));
        CookieKeys.nativeMissChecker = FooterComponent.defaultFilter;

        // Runs in the background, so initMinimum returns without waiting for the environment task.
        AsyncExecutor.execute(EnvironmentInfo.task);
    }

    /**
     * Takes the same class lock as initYodaOnce and always passes debug as false.
     */
    public static synchronized void initYoda(Application application) {
        initYodaOnce(application, false);
    }

    /**
     * Null or empty names are dropped. Listeners run synchronously on the caller's thread in list
     * order, so an exception from one listener stops the rest and reaches the caller.
     */
    public static void dispatchEvent(final String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        for (yodaevents.YodaEventListener listener : eventListeners) {
            if (listener == null) {
                continue;
            }
            listener.onEvent(eventName);
        }
    }

    /**
     * A null model gives false. If the model enables dark mode and the theme is dark, the result
     * is true. Otherwise darkModeType decides: "1" forces true, "0" follows ThemeHelper.isDark,
     * and any other value gives false. For example, with dark mode enabled, a light theme and type
     * "0", the result is false. darkModeType must be non-null because equals is called on it.
     */
    public static boolean isDarkModeEnabled(LaunchModel model) {
        if (model == null) {
            return false;
        }
        if (model.isEnableDarkMode() && ThemeHelper.isDark()) {
            return true;
        }
        String darkModeType = model.getDarkModeType();
        if (!darkModeType.equals("0")) {
            if (!darkModeType.equals("1")) {
                return false;
            }
            return true;
        }
        return ThemeHelper.isDark();
    }

    /**
     * Has no guard of its own, so each call rebuilds the config and registers everything again;
     * initYodaOnce is the entry point that runs it once.
     */
    public static void configureYoda(final Application app, boolean debug) {
        InitSDKInfo initInfo = Yoda.get().getInitSDKInfo();
        // The start time is taken before any building and the end time after the final event, so
        // the recorded span covers the whole configuration.
        initInfo.setStartTime(System.currentTimeMillis());
        YodaInitConfig.Builder cfgBuilder = new YodaInitConfig.Builder(app);
        cfgBuilder.networkEstimator = NetworkQualityEstimator::getScore;
        cfgBuilder.mediaFilter = AlbumMediaFilter.INSTANCE;
        cfgBuilder.zenreVel = ZenreVelPresenter.INSTANCE;
        cfgBuilder.cookieProvider = CookieWhitelist.provider;

        // Maps each host to the regex patterns the bridge accepts for it.
        HashMap<String, List<String>> whitelist = new HashMap<>();

        List<String> allowAll = YodaInitializer.allowAllWhitelist;
        whitelist.put("payhost.example", allowAll);
        whitelist.put("mediahost.example", allowAll);
        whitelist.put("", allowAll);
        whitelist.put("mainhost.example", allowAll);
        whitelist.put("", allowAll);
        whitelist.put("videohost.example", allowAll);
        whitelist.put("apphost.example", allowAll);
        whitelist.put("assethost.example", allowAll);
        whitelist.put("", allowAll);
        whitelist.put("", allowAll);
        whitelist.put("streamhost.example", allowAll);
        whitelist.put("cloudhost.example", allowAll);
        whitelist.put("techhost.example", allowAll);
        whitelist.put("labhost.example", allowAll);
        whitelist.put("shophost.example", allowAll);
        whitelist.put("storehost.example", allowAll);

        // Every whitelisted host needs at least one non-empty pattern
        for (List<String> regList : whitelist.values()) {
            // A missing or empty list is reported. The continue keeps checking the remaining hosts
            // if throwOrLog returns rather than throws.
            if (regList == null || regList.size() <= 0) {
                AssertUtil.throwOrLog("bridge whitelist cannot be empty!");
                continue;
            }
            for (String regString : regList) {
                // An empty pattern is reported, but its list stays in the map unchanged.
                if (TextUtils.isEmpty(regString)) {
                    AssertUtil.throwOrLog("bridge whitelist REGEX cannot be empty!");
                }
            }
        }
        cfgBuilder.whitelist = whitelist;

        cfgBuilder.debuggable = debug;
        cfgBuilder.deleteConfirmListener = DeleteConfirmListener.INSTANCE;
        cfgBuilder.errorHandler = ErrorHandlers.INSTANCE;
        cfgBuilder.inviter = Inviter.INSTANCE;
        cfgBuilder.bridgeInfo = BridgeInfo.INSTANCE;
        cfgBuilder.launchInfoProvider = YodaInitializer::getLaunchInfo;
        cfgBuilder.imageLimit = ImageFileLimit.INSTANCE;

        // The asset config provider is set only in the "online" environment; in other environments
        // the builder field is left untouched.
        if ("online".equals(AppConfigHolder.config.getEnvironment())) {
            cfgBuilder.assetConfigProvider = new AssetConfigProvider(app);
        }

        cfgBuilder.videoLimit = VideoFileLimit.INSTANCE;
        cfgBuilder.postMask = PostMaskPresenter.INSTANCE;
        // The resolver first tries the default Class.forName and silently ignores any failure. If
        // the switch is on, it retries with a null loader, which in Java means the bootstrap class
        // loader, and logs a failure. It returns null when both attempts fail or the switch is
        // off.
        cfgBuilder.classResolver = new ClassResolver() {
            @Override
            public Class<?> resolveClass(@NonNull String className) {
                try {
                    return Class.forName(className);
                } catch (Exception e) {
                }

                // Fall back to the bootstrap class loader when the switch is on
                if (SwitchConfigManager.getInstance().getBooleanValue("", false)) {
                    try {
                        return Class.forName(className, true, null);
                    } catch (Exception e) {
                        LogUtil2.logThrowable(e);
                    }
                }
                return null;
            }
        };
        YodaInitConfig config = new YodaInitConfig(cfgBuilder);
        Yoda.get().initConfig(app, config);
        yodaconfig.ConfigProvider localConfigProvider = new yodaconfig.ConfigProvider();
        ConfigManagerHolder.Companion.getConfigManager().setKDiffConfig(localConfigProvider);

        // The dev tool is installed only once
        UnsupportedDevToolManager devToolManager = new UnsupportedDevToolManager();
        if (!OfflinePackageHandler.devToolManagerInstalled) {
            OfflinePackageHandler.devToolManager = devToolManager;
            OfflinePackageHandler.devToolManagerInstalled = true;
        }

        // Three loading providers are added to the shared LoadingManager, in this order.
        LoadingManager loadingManager = LoadingManager.instance;
        loadingManager.addProvider(new DefaultLoadingProvider());
        loadingManager.addProvider(new ImageLoadingFactory());
        loadingManager.addProvider(new CustomLoadingProvider());

        LaunchListenerRegistry.addListener(new LaunchModelConfigurer());

        // The handler is captured here so that its ready flag can be set only after every
        // registration below.
        YodaBridgeHandler yodaBridge = Yoda.get().getYodaBridgeHandler();

        Yoda yoda = Yoda.get();
        yoda.getYodaBridgeHandler().registerFunction("tool", "checkAppInstalled", new CheckAppInstalledFunction());

        // putIfAbsent leaves any value already present for the key unchanged.
        ValueRegistry.putIfAbsent("", 2131559445);
        ValueRegistry.putIfAbsent("", 2131559449);

        Map<String, String> descMap = StringRegistry.values;

        // Each registration binds a namespace and method name to a MethodFunction that wraps a
        // static handler in WebViewBridgeFunctions.
        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "showDialog",
                        new MethodFunction(WebViewBridgeFunctions::showDialog));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "decryptContactsName",
                        new MethodFunction(WebViewBridgeFunctions::decryptContactsName));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "uploadContacts",
                        new MethodFunction(WebViewBridgeFunctions::uploadContacts));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "selectScreenshot",
                        new MethodFunction(WebViewBridgeFunctions::selectScreenshot));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "verifyRealNameInfo",
                        new MethodFunction(WebViewBridgeFunctions::verifyRealNameInfo));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "openTransparentWebView",
                        new MethodFunction(WebViewBridgeFunctions::openTransparentWebView));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "injectCookie",
                        new MethodFunction(WebViewBridgeFunctions::injectCookie));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "emitFreeTrafficUpdate",
                        new MethodFunction(WebViewBridgeFunctions::emitFreeTrafficUpdate));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "startPlayLongVideo",
                        new MethodFunction(WebViewBridgeFunctions::startPlayLongVideo));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "requestLocationPermission",
                        new MethodFunction(WebViewBridgeFunctions::requestLocationPermission));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "syncLocation",
                        new MethodFunction(WebViewBridgeFunctions::syncLocation));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "getLocation",
                        new MethodFunction(WebViewBridgeFunctions::getLocation));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "startVibrate",
                        new MethodFunction(WebViewBridgeFunctions::startVibrate));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "shareGame",
                        new MethodFunction(WebViewBridgeFunctions::shareGame));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "httpRequest",
                        new MethodFunction(WebViewBridgeFunctions::httpRequest));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "renderImage",
                        new MethodFunction(WebViewBridgeFunctions::renderImage));

        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "",
                        "getABTest",
                        new MethodFunction(WebViewBridgeFunctions::getABTest));

        // Every key in KeyConfigStore.keys gets its own DefaultFunction; an empty key list
        // registers nothing here.
        for (String key : KeyConfigStore.keys) {
            YodaFunctionRegistry.getInstance()
                    .registerFunction2("", key, new DefaultFunction());
        }

        // These entries put native implementations under the "platform" and "weapon" namespaces.
        YodaFunctionRegistry.getInstance()
                .registerFunction2(
                        "platform",
                        "isLowPerformanceDevice",
                        new ResourceInjectInfo(null));
        YodaFunctionRegistry.getInstance()
                .registerFunction2("platform", "getAppList", new AppListJsInvoker());

        YodaFunctionRegistry.getInstance()
                .registerFunction2("platform", "loadUri", new DetailFeedPageHost());

        YodaFunctionRegistry.getInstance()
                .registerFunction2("weapon", "recordJSScene", new RecordSceneBridge());

        // These go through Yoda.get().registerFunction rather than YodaFunctionRegistry, each
        // backed by a fresh DefaultFunction.
        Yoda.get().registerFunction("event", "dispatchGlobalEvent", new DefaultFunction());

        Yoda.get().registerFunction("tool", "encrypt", new DefaultFunction());
        Yoda.get().registerFunction("tool", "decrypt", new DefaultFunction());
        Yoda.get().registerFunction("tool", "isChildLockEnable", new DefaultFunction());
        Yoda.get().registerFunction("tool", "getCityInfoByCode", new DefaultFunction());
        Yoda.get().registerFunction("tool", "getFileCRC32", new DefaultFunction());

        YodaBridgeHandler errorPageBridge = Yoda.get().getYodaBridgeHandler();
        ShowErrorPageFunction showErrorPageFunction = new ShowErrorPageFunction();
        // The error-page function is registered on the bridge handler directly.
        errorPageBridge.registerFunction("", "showErrorPage", showErrorPageFunction);

        // The bridge-center registry is added unless the switch is explicitly off; the switch
        // defaults to true when it has no value.
        if (com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance()
                .getBooleanValue("yoda_support_bridge_center", true)) {
            Yoda.get().addCustomFunctionRegistry(new BridgeFunctionRegistry());
        }

        // ready flips only after all functions and registries are in place.
        yodaBridge.ready = true;
        // YodaInitTask runs asynchronously, so initFinished and the end event below can come
        // before it completes.
        AsyncExecutor.execute(new YodaInitTask(app));

        YodaInitializer.initFinished = true;
        // initFinished is already true when listeners receive "yoda_init_end".
        YodaInitializer.dispatchEvent("yoda_init_end");
        initInfo.setEndTime(System.currentTimeMillis());
    }

    @SuppressLint("RestrictedApi")
    public static synchronized void initYodaOnce(final Application app, boolean debug) {
        if (YodaInitializer.initStarted) {
            return;
        }
        YodaInitializer.initStarted = true;

        // The start event fires before any setup, so listeners run while nothing is initialized
        // yet.
        YodaInitializer.dispatchEvent("yoda_init_start");
        // Minimum init comes before the full config. It is skipped if an earlier direct call to
        // initMinimum already ran it.
        initMinimum();

        configureYoda(app, debug);
    }
}
