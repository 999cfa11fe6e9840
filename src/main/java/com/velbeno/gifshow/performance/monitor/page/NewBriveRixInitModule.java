/*
 * Builds the page monitor configuration and fills its page registry from switch values, with
 * PerformancePreferences as the store between the two. The task queued in execute() saves each
 * switch under its own pref key, setupBriveRix reads those keys back, and onInitEvent saves the
 * page config list, either fetched through PageConfigApi or taken from the pageConfig switch.
 * PerformancePreferences.registerFromSp() chooses how pages get registered: from the
 * ABTestHighRatePage list the task builds, or from the page to switch-key map it copies. Each
 * invoker in the config is built around this module instance. When FluencyDebug and MonitorEnv are
 * enabled, execute() also shows a floating view once overlay permission is granted.
 */
package com.velbeno.gifshow.performance.monitor.page;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.WindowManager;

import app.context.AppContextHolder;
import appenv.AppFlags;

import com.google.gson.Gson;
import com.kwai.framework.init.InitExecutor;
import com.kwai.performance.fluency.page.monitor.PageMonitor;
import com.velbeno.gifshow.performance.monitor.PerformanceBaseInitModule;
import com.velbeno.utility.SystemUtil;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import debug.DebugFlags;

import floatview.FluencyFloatView;

import floatwindow.FloatWindowManager;

import fluency.FluencyDebug;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import json.JsonSerializer;

import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;

import tr1.InitFinishedEvent;

import network.NetworkStrategy;

import org.jetbrains.annotations.NotNull;

import pageapi.PageConfigApi;

import pageconfig.PageConfig;
import pageconfig.PageContext;
import pageconfig.PageStrategy;

import pageinvoker.AbPageSwitchCondition;
import pageinvoker.BusinessPredicateInvoker;
import pageinvoker.FailRateIgnorePageInvoker;
import pageinvoker.FailRateThresholdInvoker;
import pageinvoker.FrameDropLimitInvoker;
import pageinvoker.IgnorePagesInvoker;
import pageinvoker.OnlineSystracePageInvoker;
import pageinvoker.PageConfigsInvoker;
import pageinvoker.SampleRateInvoker;
import pageinvoker.WaitTimeoutInvoker;

import app.briverix.BriveRixConfig;

import pagesource.PageSourceDispatcher;

import performanceprefs.PerformancePreferences;

import logging.Logger;
import perfbase.MonitorEnv;
import perfbase.MonitorRegistry;

import prefs.EditorCompat;

/**
 * Sets up the page monitor. execute() copies remote switches into PerformancePreferences on a separate
 * task. The BriveRixInitOnExecute pref decides whether setupBriveRix runs in execute() or in
 * onInitEvent. Setup may still read values saved earlier if the copy task has not finished.
 */
public final class NewBriveRixInitModule extends PerformanceBaseInitModule {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Full generic List<PageConfig> type for Gson. The same token parses the krnPageConfig switch
     * in execute's task and the pageConfig switch in onInitEvent.
     */
    @NotNull
    public final Type pageConfigType = new DefaultPageConfigListType().getType();
    @NotNull
    public final Type pageWrapperType = new PageWrapperListType().getType();
    /**
     * Copy-on-write list: an iterator sees the array as it was when iteration began, so a read on
     * another thread never hits a ConcurrentModificationException.
     */
    @NotNull
    public List<PageConfig> pageConfigs = new CopyOnWriteArrayList<>();
    /**
     * Held in the same copy-on-write kind of list as pageConfigs.
     */
    @NotNull
    public List<PageConfig> pendingPageConfigs = new CopyOnWriteArrayList<>();
    /**
     * ConcurrentHashMap, so a put with a null key or a null value throws NullPointerException
     * instead of storing it.
     */
    @NotNull
    public Map<String, Long> pageLongMap = new ConcurrentHashMap<>();
    /**
     * Computed once when the module is built, and true only for a debuggable build running in the
     * main process. setupBriveRix passes it into the config. Whenever it is true, onInitEvent
     * takes the pageConfig switch path, even with PageConfigWithKeep set.
     */
    public final boolean briveRixEnabled = SystemUtil.isDebuggable() && SystemUtil.isMainProcess(AppContextHolder.context);

    /**
     * Defaults to true, so without the pref, setup happens in execute(). Both execute() and
     * onInitEvent test this same pref to pick which of them calls setupBriveRix.
     */
    public final boolean isInitOnExecute() {
        return PerformancePreferences.prefs.getBoolean("BriveRixInitOnExecute", true);
    }

    /**
     * Builds the config from provider singletons, the prefs below and invokers bound to this
     * module, registers it, then registers pages. Only page registration sits inside the try. An
     * exception from build() or register() therefore reaches the caller, where onInitEvent's catch
     * handles it.
     */
    public final void setupBriveRix() {
        BriveRixConfig.BriveRixConfigBuilder briveRixConfigBuilder = new BriveRixConfig.BriveRixConfigBuilder();
        briveRixConfigBuilder.timeoutSecondProvider = PageTimeoutSecondProvider.INSTANCE;
        briveRixConfigBuilder.writeScreenSecondProvider = PageWriteScreenSecondProvider.INSTANCE;
        briveRixConfigBuilder.showAtLessTimeProvider = ShowAtLessTimeProvider.INSTANCE;
        briveRixConfigBuilder.failRateSampleRateProvider = FailRateSampleRateProvider.INSTANCE;
        SharedPreferences sharedPreferences = PerformancePreferences.prefs;
        // Both default to true, matching the switch defaults the copy task uses, so a run before
        // any copy behaves as if the switches were unset.
        briveRixConfigBuilder.enablePageTimeEvent = sharedPreferences.getBoolean("EnablePageTimeEvent", true);
        briveRixConfigBuilder.enableHybridPageDropEvent = sharedPreferences.getBoolean("EnableHybridPageDropEvent", true);
        briveRixConfigBuilder.briveRixEnabled = this.briveRixEnabled;
        briveRixConfigBuilder.debugInfoSampleRateProvider = DebugInfoSampleRateProvider.INSTANCE;
        // Only ever switched on here; when FluencyDebug is off the builder keeps its own value.
        if (FluencyDebug.isEnabled()) {
            briveRixConfigBuilder.enableFluency = true;
        }
        briveRixConfigBuilder.kwaiRnFragmentPredicate = KwaiRnFragmentPredicate.INSTANCE;
        briveRixConfigBuilder.webViewFragmentPredicate = WebViewFragmentPredicate.INSTANCE;
        briveRixConfigBuilder.lazyInitSupportedFragmentPredicate = LazyInitSupportedFragmentPredicate.INSTANCE;
        briveRixConfigBuilder.fragmentPredicate = FragmentPredicate.INSTANCE;
        // The invokers below are new objects on every call, each constructed with this module.
        briveRixConfigBuilder.waitTimeoutInvoker = new WaitTimeoutInvoker(this);
        briveRixConfigBuilder.frameDropLimitInvoker = new FrameDropLimitInvoker(this);
        briveRixConfigBuilder.businessPredicateInvoker = new BusinessPredicateInvoker(this);
        briveRixConfigBuilder.ignorePagesInvoker = new IgnorePagesInvoker(this);
        OnlineSystracePageInvoker onlineSystracePageInvoker = new OnlineSystracePageInvoker(this);
        briveRixConfigBuilder.onlineSystracePageInvoker = onlineSystracePageInvoker;
        briveRixConfigBuilder.pageConfigsInvoker = new PageConfigsInvoker(this);
        FailRateIgnorePageInvoker failRateIgnorePageInvoker = new FailRateIgnorePageInvoker(this);
        briveRixConfigBuilder.failRateIgnorePageInvoker = failRateIgnorePageInvoker;
        briveRixConfigBuilder.sampleRateInvoker = new SampleRateInvoker(this);
        briveRixConfigBuilder.failRateThresholdInvoker = new FailRateThresholdInvoker(this);
        briveRixConfigBuilder.pageObjectWeakRefPredicate = PageObjectWeakRefPredicate.INSTANCE;
        MonitorRegistry.register(briveRixConfigBuilder.build());
        try {
            // Pages come either from the AB-test high-rate list or from the page to switch map.
            if (PerformancePreferences.registerFromSp()) {
                // The pref holds "" until the copy task first saves it. Gson returns null for
                // empty input, so this branch registers no pages in that case.
                Iterable<String> iterable = JsonSerializer.GSON.fromJson(sharedPreferences.getString("ABTestHighRatePage", ""), new PageNameListType().getType());
                if (iterable != null) {
                    for (String registerPage : iterable) {
                        // These pages already passed their switch check in the copy task, so each
                        // gets the shared AlwaysTrueProvider instead of an AbPageSwitchCondition.
                        PageMonitor.INSTANCE.registerPage(registerPage, AlwaysTrueProvider.INSTANCE);
                    }
                }
            } else {
                // The map comes from the briveRixABPageMap switch that execute() copied. Each
                // page is registered with its own entry of switch keys.
                Map<String, List<String>> map = JsonSerializer.GSON.fromJson(sharedPreferences.getString("ABPageKSwitchMap", ""), new AbPageSwitchMapType().getType());
                // The same empty-pref rule applies here. A value such as {"PageA":["k1","k2"]}
                // yields one entry: page PageA with keys k1 and k2.
                if (map != null) {
                    for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                        PageMonitor.INSTANCE.registerPage(entry.getKey(), new AbPageSwitchCondition(entry));
                    }
                }
            }
            // These four pages are registered whichever branch ran above, but only if that branch
            // did not throw; malformed JSON in either pref skips them.
            PageMonitor briveRix = PageMonitor.INSTANCE;
            briveRix.registerOnlyTrackPage("com.velbeno.gifshow.camera.record.video.StandardCameraFragment", BriveRixEnabledSupplier.INSTANCE);
            briveRix.registerOnlyTrackPage("com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment", BriveRixConfigSupplier.INSTANCE);
            briveRix.registerOnlyTrackPage("com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment", BriveRixSwitchSupplier.INSTANCE);
            briveRix.registerOnlyTrackPage("com.velbeno.gifshow.camera.record.album.RecordAlbumActivity", BriveRixSampleSupplier.INSTANCE);
        } catch (Throwable th2) {
            // The error is logged with its stack trace and not rethrown, so the caller carries on.
            Logger.error("NewBriveRixInitModule", ExceptionsKt.stackTraceToString(th2));
        }
    }

    @Override
    public void execute() {
        // With initEnabled off, no switch is copied, no floating view is shown and setupBriveRix
        // is not called here. onInitEvent then calls it only when BriveRixInitOnExecute is false.
        if (AppFlags.initEnabled) {
            InitExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    // On internal builds the list holds one built-in page config, which is passed
                    // as the default for krnPageConfig. On other builds the default is empty.
                    List<PageConfig> list = new ArrayList<>();
                    if (AppContextHolder.isInternalBuild()) {
                        PageConfig pageConfig = new PageConfig();
                        pageConfig.pageName = "com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment";
                        pageConfig.setSampleRate(1.0f);
                        PageContext pageContext = new PageContext();
                        pageContext.pageCodes = CollectionsKt.mutableListOf(new String[]{"KL_HOME"});
                        pageConfig.context = pageContext;
                        pageConfig.dynamicType = 0;
                        PageStrategy pageStrategy = new PageStrategy();
                        NetworkStrategy networkStrategy = new NetworkStrategy();
                        networkStrategy.api = "/app/homepage/mix";
                        pageStrategy.network = networkStrategy;
                        pageConfig.strategy = pageStrategy;
                        list.add(pageConfig);
                    }
                    Gson gson = JsonSerializer.GSON;
                    // The switch value, or the default list, is written back as JSON under
                    // KrnPageConfig; an empty list is saved as "[]".
                    String p = gson.toJson(SwitchConfigManager.getInstance().getObjectValue("krnPageConfig", NewBriveRixInitModule.this.pageConfigType, list));
                    SharedPreferences sharedPreferences = PerformancePreferences.prefs;
                    // Each value from here on is saved through its own editor and apply call, one
                    // pref key per value.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("KrnPageConfig", p);
                    EditorCompat.apply(edit);
                    // Saved as PageConfigWithKeep; onInitEvent reads it to choose between the
                    // network fetch and the pageConfig switch.
                    boolean booleanValue = SwitchConfigManager.getInstance().getBooleanValue("pageConfigKeepOpenRate", false);
                    SharedPreferences.Editor edit2 = sharedPreferences.edit();
                    edit2.putBoolean("PageConfigWithKeep", booleanValue);
                    EditorCompat.apply(edit2);
                    boolean booleanValue2 = SwitchConfigManager.getInstance().getBooleanValue("abTestRegisterFromSP", true);
                    SharedPreferences.Editor edit3 = sharedPreferences.edit();
                    edit3.putBoolean("registerFromSP", booleanValue2);
                    EditorCompat.apply(edit3);
                    long longValue = SwitchConfigManager.getInstance().getLongValue("pageWriteScreenSecond", 5000L);
                    SharedPreferences.Editor edit4 = sharedPreferences.edit();
                    edit4.putLong("PageWriteScreenSecond", longValue);
                    EditorCompat.apply(edit4);
                    String stringValue = SwitchConfigManager.getInstance().getStringValue("firstFrameIgnoreParent", "");
                    SharedPreferences.Editor edit5 = sharedPreferences.edit();
                    edit5.putString("FirstFrameIgnoreParent", stringValue);
                    EditorCompat.apply(edit5);
                    long longValue2 = SwitchConfigManager.getInstance().getLongValue("pageTimeoutSecond", 10000L);
                    SharedPreferences.Editor edit6 = sharedPreferences.edit();
                    edit6.putLong("PageTimeoutSecond", longValue2);
                    EditorCompat.apply(edit6);
                    long longValue3 = SwitchConfigManager.getInstance().getLongValue("pageShowAtLessTime", 200L);
                    SharedPreferences.Editor edit7 = sharedPreferences.edit();
                    edit7.putLong("ShowAtLessTime", longValue3);
                    EditorCompat.apply(edit7);
                    long longValue4 = SwitchConfigManager.getInstance().getLongValue("pageConfigUpdateInterval", 604800000L);
                    SharedPreferences.Editor edit8 = sharedPreferences.edit();
                    edit8.putLong("PageConfigUpdateInterval", longValue4);
                    EditorCompat.apply(edit8);
                    // Read as a Double and stored in its string form: the default 0.001 is saved
                    // as "0.001", and debugInfoSampleRate's default 0.0 as "0.0".
                    String obj = SwitchConfigManager.getInstance().getValue("failRateSampleRate", Double.TYPE, 0.001).toString();
                    SharedPreferences.Editor edit9 = sharedPreferences.edit();
                    edit9.putString("FailRateSampleRate", obj);
                    EditorCompat.apply(edit9);
                    String obj2 = SwitchConfigManager.getInstance().getValue("debugInfoSampleRate", Double.TYPE, 0.0).toString();
                    SharedPreferences.Editor edit10 = sharedPreferences.edit();
                    edit10.putString("DebugInfoSampleRate", obj2);
                    EditorCompat.apply(edit10);
                    boolean booleanValue3 = SwitchConfigManager.getInstance().getBooleanValue("enableFluencyBriveRix", false);
                    SharedPreferences.Editor edit11 = sharedPreferences.edit();
                    edit11.putBoolean("EnableFluencyBriveRix", booleanValue3);
                    EditorCompat.apply(edit11);
                    boolean booleanValue4 = SwitchConfigManager.getInstance().getBooleanValue("enablePageTimeEvent", true);
                    SharedPreferences.Editor edit12 = sharedPreferences.edit();
                    edit12.putBoolean("EnablePageTimeEvent", booleanValue4);
                    EditorCompat.apply(edit12);
                    boolean booleanValue5 = SwitchConfigManager.getInstance().getBooleanValue("enableHybridPageDropEvent", true);
                    SharedPreferences.Editor edit13 = sharedPreferences.edit();
                    edit13.putBoolean("EnableHybridPageDropEvent", booleanValue5);
                    EditorCompat.apply(edit13);
                    // Raw JSON page-to-switch-keys map. setupBriveRix parses it when
                    // registerFromSP is off.
                    String stringValue2 = SwitchConfigManager.getInstance().getStringValue("briveRixABPageMap", "");
                    SharedPreferences.Editor edit14 = sharedPreferences.edit();
                    edit14.putString("ABPageKSwitchMap", stringValue2);
                    EditorCompat.apply(edit14);
                    // The remaining string switches default to "" and are stored unchanged, so an
                    // unset switch writes an empty string.
                    String stringValue3 = SwitchConfigManager.getInstance().getStringValue("failRateIgnorePage", "");
                    SharedPreferences.Editor edit15 = sharedPreferences.edit();
                    edit15.putString("FailRateIgnorePage", stringValue3);
                    EditorCompat.apply(edit15);
                    String stringValue4 = SwitchConfigManager.getInstance().getStringValue("firstFrameManualTrackPage", "");
                    SharedPreferences.Editor edit16 = sharedPreferences.edit();
                    edit16.putString("FirstFrameManualTrackPage", stringValue4);
                    EditorCompat.apply(edit16);
                    String stringValue5 = SwitchConfigManager.getInstance().getStringValue("useSelectedApiPage", "");
                    SharedPreferences.Editor edit17 = sharedPreferences.edit();
                    edit17.putString("UseSelectedApiPage", stringValue5);
                    EditorCompat.apply(edit17);
                    String stringValue6 = SwitchConfigManager.getInstance().getStringValue("checkJumpOutPage", "");
                    SharedPreferences.Editor edit18 = sharedPreferences.edit();
                    edit18.putString("checkJumpOutPage", stringValue6);
                    EditorCompat.apply(edit18);
                    // Internal builds always store true; other builds store the
                    // editMonitorQosSampleSwitch switch with false as its default.
                    boolean z = true;
                    if (!AppContextHolder.isInternalBuild()) {
                        z = SwitchConfigManager.getInstance().getBooleanValue("editMonitorQosSampleSwitch", false);
                    }
                    SharedPreferences.Editor edit19 = sharedPreferences.edit();
                    edit19.putBoolean("EditMonitorQosSampleSwitch", z);
                    EditorCompat.apply(edit19);
                    // After this, page changes from the dispatcher reach RecentPageSourceListener,
                    // which forwards only those whose int argument is 4.
                    PageSourceDispatcher.INSTANCE.addListener(RecentPageSourceListener.INSTANCE);
                    try {
                        // Runs only in the mode where setupBriveRix reads ABTestHighRatePage
                        // instead of ABPageKSwitchMap.
                        if (PerformancePreferences.registerFromSp()) {
                            // Collects the pages whose switch list has at least one enabled switch.
                            Map<String, List<String>> map = gson.fromJson(SwitchConfigManager.getInstance().getStringValue("briveRixABPageMap", ""), new PageGroupMapType().getType());
                            // The map is read from the switch itself, not from the
                            // ABPageKSwitchMap copy saved above. An empty switch value parses to
                            // null and leaves this list empty.
                            List<String> arrayList2 = new ArrayList<>();
                            if (map != null) {
                                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                                    for (String switchKey : (Iterable<String>) entry.getValue()) {
                                        // Each key is looked up as a boolean switch with false as
                                        // the default.
                                        if (SwitchConfigManager.getInstance().getBooleanValue(switchKey, false)) {
                                            arrayList2.add(entry.getKey());
                                        }
                                    }
                                }
                            }
                            // With no enabled switches this saves "[]", which setupBriveRix
                            // parses to no pages.
                            String p2 = JsonSerializer.GSON.toJson(arrayList2);
                            SharedPreferences.Editor edit20 = PerformancePreferences.prefs.edit();
                            edit20.putString("ABTestHighRatePage", p2);
                            EditorCompat.apply(edit20);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "FluencyBriveRix_Kswitch");
            if (isInitOnExecute()) {
                setupBriveRix();
            }
            // The floating view needs both FluencyDebug and MonitorEnv enabled.
            if (FluencyDebug.isEnabled()) {
                FloatWindowManager floatWindowManager = FloatWindowManager.INSTANCE;
                if (MonitorEnv.isEnabled()) {
                    // The floating view needs the overlay permission; ask for it first.
                    if (!Settings.canDrawOverlays(MonitorRegistry.getContext())) {
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        intent.setData(floatWindowManager.parseUri("package:" + MonitorRegistry.getContext().getPackageName()));
                        floatWindowManager.startActivity(MonitorRegistry.getContext(), intent);
                        // Returns without creating the view, so the view is attached only by a
                        // later call made after the permission is granted.
                        return;
                    }
                    // Created once and kept in FloatWindowManager's static field, so repeat calls
                    // reuse the same view.
                    if (FloatWindowManager.floatView == null) {
                        FloatWindowManager.floatView = new FluencyFloatView(MonitorRegistry.getContext());
                    }
                    FluencyFloatView floatView = FloatWindowManager.floatView;
                    if (floatView != null) {
                        // The flag is set before start(), so the view is started at most once
                        // across repeat calls.
                        if (!floatView.started) {
                            floatView.started = true;
                            floatView.start();
                        }
                        if (!floatView.attached) {
                            // If addView throws, attached stays false and a later call tries
                            // again.
                            try {
                                WindowManager windowManager = floatView.windowManager;
                                if (windowManager != null) {
                                    windowManager.addView(floatView, floatView.layoutParams);
                                }
                                floatView.attached = true;
                            } catch (Throwable th2) {
                                // The failure is printed only when DebugFlags.level is nonzero;
                                // otherwise it is dropped.
                                if (DebugFlags.level != 0) {
                                    th2.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onInitEvent(@NotNull InitFinishedEvent event) {
        // The base handler runs first, before any setup or config saving here.
        super.onInitEvent(event);
        try {
            if (!isInitOnExecute()) {
                setupBriveRix();
            }
            // PageConfigWithKeep comes from the pageConfigKeepOpenRate switch the copy task saved
            // and defaults to false. When it is set and briveRixEnabled is false, the config is
            // fetched through PageConfigApi and PageConfigResponseConsumer saves it. The return
            // then skips the switch path below.
            if (PerformancePreferences.prefs.getBoolean("PageConfigWithKeep", false) && !this.briveRixEnabled) {
                PageConfigApi.get().fetchPageConfig().subscribe(PageConfigResponseConsumer.INSTANCE);
                return;
            }
            // Otherwise the pageConfig switch is saved as JSON; with the empty-list default this
            // saves "[]".
            PerformancePreferences.savePageConfig(JsonSerializer.GSON.toJson(SwitchConfigManager.getInstance().getObjectValue("pageConfig", this.pageConfigType, CollectionsKt.emptyList())));
        } catch (Throwable th2) {
            // Also catches anything setupBriveRix throws, including failures while building or
            // registering the config.
            Logger.error("NewBriveRixInitModule", ExceptionsKt.stackTraceToString(th2));
        }
    }

    /**
     * Parses a JSON string array. For an empty string Gson returns null, and the method returns
     * that null as is. The empty list comes back only when parsing throws, for example on "{}",
     * after the error is logged.
     */
    public final List<String> parsePageList(String str) {
        List<String> list = new ArrayList<>();
        try {
            Object parsed = JsonSerializer.GSON.fromJson(str, new StringListType().getType());
            return (List<String>) parsed;
        } catch (Throwable th2) {
            Logger.error("NewBriveRixInitModule", th2.toString());
            return list;
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
