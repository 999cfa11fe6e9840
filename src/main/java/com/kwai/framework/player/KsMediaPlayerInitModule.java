/*
 * Configures the video playback stack at startup. onInit sets up the native library loader when
 * enabled, initializes the cache and then the media player, and feeds many switch-config values
 * into HodorConfig. It then registers listeners for later policy changes, wires the Gotham player
 * environment and submits follow-up preload tasks. The Wayne SDK is started by initWayneSdk,
 * reachable from onDeferredInit, from onInit behind the initWayne switch, and from a runnable
 * handed to InjectInitor. A class-level lock plus the volatile initialized flag make every call
 * after the first successful one return at once.
 */
package com.kwai.framework.player;

import android.app.Application;

import app.context.AppContextHolder;

import com.kwai.framework.cache.CacheManager;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.init.InitExecutor;
import com.kwai.framework.player.config.PhotoPlayerConfig;
import com.kwai.framework.player.gotham.impl.GothamDebugReportSwitch;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheInitConfig;
import com.kwai.video.hodor.HodorConfig;
import com.kwai.video.hodor.HodorConfigManager;
import com.kwai.video.hodor.HodorLogObserver;
import com.kwai.video.hodor.logEvent.CdnLogReporter;
import com.kwai.video.hodor.logEvent.CdnStatEvent;
import com.kwai.video.hodor.logEvent.LogStatEvent;
import com.kwai.video.hodor.util.ContextUtil;
import com.kwai.video.player.KlogObserver;
import com.kwai.video.player.KsMediaPlayerInitConfig;
import com.kwai.video.player.KsSoLoader;
import com.kwai.video.player.PlayerLibraryLoader;
import com.kwai.video.wayne.extend.WayneExtendInitHelper;
import com.kwai.video.wayne.extend.config.ISdkConfigManager;
import com.kwai.video.wayne.player.InjectInitor;
import com.kwai.video.wayne.player.InjectConfig;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.utility.KLogger;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import debug.DebugFlags;

import app.diffinfo.KeyConfig;
import app.diffinfo.KeyConfigManager;

import gotham.GothamPlayer;

import gothamenv.GothamEnv;

import gothamhost.GothamPlayerConfigImpl;
import gothamhost.GothamPlayerDelegate;

import java.io.UnsupportedEncodingException;

import com.google.gson.JsonElement;

import logconfig.LogConfig;

import playercomponent.PlayerComponent;

import player.config.PlayerInjectConfig;

import app.player2.P2spConfigListener;
import app.player2.PeakTrafficConfigListener;
import app.player2.PlayerLogger;

import gotham.playerkit.GothamCommonPlugins;

import playerlog.GothamLogger;
import playerlog.WayneLogImpl;

import registry.ComponentRegistry;

import app.evmero.report.EvmeroLogger;

import service.ServiceLocator;

import com.getkeepsafe.relinker.ReLinker;

import videoinfo.VideoInfoHelper;

import videoinfoimpl.VideoInfoProviderImpl;

public class KsMediaPlayerInitModule extends InitModule {
    /**
     * Holds the peak-traffic JSON text read in onInit. It stays empty unless
     * enablePeakTrafficConfigCdn is on and the latest key config carries a peakTraffic value.
     */
    public static String peakTrafficConfig = "";
    /**
     * Volatile, so a thread sees the flag written by another thread's completed initWayneSdk. It
     * is set only after every step, so an exception in any step leaves it false and the next call
     * tries again.
     */
    public static volatile boolean initialized;

    /**
     * Receives CDN statistics from Hodor's log stat events and forwards them to EvmeroLogger;
     * onInit installs it through LogStatEvent.
     */
    public class CdnStatReporter implements CdnLogReporter {
        @Override
        public void fillStatEvent(AcCallBackInfo acCallBackInfo, CdnStatEvent cdnStatEvent) {
        }

        @Override
        public void logCacheUsage(String str) {
        }

        @Override
        public void logTaskStat(String str) {
        }

        @Override
        public void logReport(AcCallBackInfo acCallBackInfo, CdnStatEvent cdnStatEvent) {
            // Null callback info is dropped; otherwise its cdnStatJson string becomes the event
            // payload.
            if (acCallBackInfo != null) {
                EvmeroLogger.reportSimpleEvent("valmedex_cdn_event", acCallBackInfo.cdnStatJson);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The static synchronized modifier and the inner block both lock the class object; Java
     * monitors are reentrant, so the nested lock succeeds. Injection, context setup and the config
     * and log bindings all come before the two WayneExtendInitHelper init calls, which run
     * before-download first and then after-download.
     */
    public static synchronized void initWayneSdk() {
        synchronized (KsMediaPlayerInitModule.class) {
            if (initialized) {
                int i = DebugFlags.debugEnabled;
                return;
            }
            boolean injectFlag = DebugFlags.isDebug;
            InjectConfig.inject(new PlayerInjectConfig());
            Application application = AppContextHolder.getApplication();
            ContextUtil.init(application);
            WayneExtendInitHelper.setSdkConfigManager(new ISdkConfigManager() {
                @Override
                public String getConfig(String str) {
                    // Each Wayne config lookup is answered from the switch config, passing null as
                    // the default for keys without a value.
                    return SwitchConfigManager.getInstance().getStringValue(str, null);
                }
            });
            WayneExtendInitHelper.setLogImpl(new WayneLogImpl());
            WayneExtendInitHelper.initBeforeSoDowanload(application);
            WayneExtendInitHelper.initAfterSoDowanload(application);
            initialized = true;
        }
    }

    @Override
    public int getExecuteStage() {
        return 18;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onDeferredInit() {
        initWayneSdk();
    }

    /**
     * Gives the player its switch config, a ReLinker-based library loader and a log callback.
     * KsMediaPlayerInitConfig.init comes last, after every setter.
     */
    public final void initKsMediaPlayer() {
        KsMediaPlayerInitConfig.setPlayerSwitchProvider(PhotoPlayerConfig.getSwitchConfig());
        KsMediaPlayerInitConfig.setSoLoader(new KsSoLoader() {
            @Override
            public void loadLibrary(String str) throws UnsatisfiedLinkError, SecurityException {
                // Exceptions are printed and reported instead of thrown. An UnsatisfiedLinkError
                // is an Error, not an Exception, so it passes this catch and reaches the caller.
                try {
                    ReLinker.loadLibrary(AppContextHolder.getApplication(), str);
                } catch (Exception e) {
                    e.printStackTrace();
                    ExceptionHandler.handleCaughtException(e);
                }
            }
        });
        KlogObserver.KlogParam klogParam = new KlogObserver.KlogParam();
        klogParam.logCb = new KlogObserver() {
            @Override
            public void onLog(int i, byte[] bytes) {
                try {
                    PlayerLogger instance = PlayerLogger.getInstance();
                    // The bytes are decoded as UTF-8 and tagged with the fixed prefix
                    // [obw:onLog-0]; the int argument does not appear in the line.
                    instance.log("KwaiPlayerLog", "[obw:onLog-0]" + new String(bytes, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    ExceptionHandler.handleCaughtException(e);
                }
            }

            @Override
            public void onLogDetail(String str, int i, int i2, byte[] bytes) {
                try {
                    PlayerLogger instance = PlayerLogger.getInstance();
                    // The prefix carries the tag and the first int: tag demux with 3 gives
                    // [obw:demux-3] followed by the decoded text; the second int does not appear.
                    instance.log("KwaiPlayerLog", "[obw:" + str + "-" + i + "]" + new String(bytes, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    ExceptionHandler.handleCaughtException(e);
                }
            }
        };
        klogParam.nativeLogFunctionPtr = 0;
        // Maps the app log level to the player's: 1 gives level 0 with console output, 2 gives 3
        // without console, 3 gives 1 with console, and any other value gives 1 without console.
        // onInit repeats the same mapping for Hodor.
        if (LogConfig.logLevel == 1) {
            klogParam.logLevel = 0;
            klogParam.isConsoleEnable = true;
        } else if (LogConfig.logLevel == 2) {
            klogParam.logLevel = 3;
            klogParam.isConsoleEnable = false;
        } else if (LogConfig.logLevel == 3) {
            klogParam.logLevel = 1;
            klogParam.isConsoleEnable = true;
        } else {
            klogParam.logLevel = 1;
            klogParam.isConsoleEnable = false;
        }
        KsMediaPlayerInitConfig.setPlayerKlogParam(klogParam);
        KsMediaPlayerInitConfig.init(AppContextHolder.appContext);
    }

    @Override
    public void onInit() {
        Application application = AppContextHolder.getApplication();
        // The library loader is initialized only when the klog loader is enabled, and with a fixed
        // log level of 1 rather than the mapped level used elsewhere.
        if (LogConfig.klogLoaderEnabled) {
            KlogObserver.KlogParam klogParam = new KlogObserver.KlogParam();
            klogParam.logCb = PlayerKlogCallback.INSTANCE;
            klogParam.logLevel = 1;
            PlayerLibraryLoader.init(AppContextHolder.getApplication(), PhotoPlayerConfig.getSwitchConfig(), klogParam);
        }
        // If initAwesomeCache throws, initKsMediaPlayer is skipped. The exception is reported and
        // logged, and the Hodor setup that follows still runs.
        try {
            initAwesomeCache(application);
            initKsMediaPlayer();
            PlayerLogger instance = PlayerLogger.getInstance();
            instance.log("KwaiPlayerLog", "[PlayerLibrary] " + "setAwesomeCacheInitConfig/setKsMediaPlayerInitConfig done.");
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionHandler.handleCaughtException(e);
            PlayerLogger errorLogger = PlayerLogger.getInstance();
            errorLogger.log("KwaiPlayerLog", "[PlayerLibrary] " + e);
        }
        HodorLogObserver.HodorLogParam hodorLogParam = new HodorLogObserver.HodorLogParam();
        hodorLogParam.logCb = HodorLogCallback.INSTANCE;
        hodorLogParam.nativeLogFunctionPtr = 0;
        if (LogConfig.logLevel == 1) {
            hodorLogParam.logLevel = 0;
            hodorLogParam.isConsoleEnable = true;
        } else if (LogConfig.logLevel == 2) {
            hodorLogParam.logLevel = 3;
            hodorLogParam.isConsoleEnable = false;
        } else if (LogConfig.logLevel == 3) {
            hodorLogParam.logLevel = 1;
            hodorLogParam.isConsoleEnable = true;
        } else {
            hodorLogParam.logLevel = 1;
            hodorLogParam.isConsoleEnable = false;
        }
        HodorConfig.setHodorLogParam(hodorLogParam);
        // The switch value is the key's size in KB; it is widened to long before multiplying so
        // large values cannot overflow int. The default 1024 becomes 1048576, and 4194304 would
        // give 4294967296, past the int maximum.
        HodorConfig.setCacheV2ScopeMaxBytes(((long) SwitchConfigManager.getInstance().getIntValue("hodorAsyncCacheScopeMaxSizeKB", 1024)) * 1024);
        HodorConfig.setSpeedKbpsThresholdForScopeSize(SwitchConfigManager.getInstance().getIntValue("netSpeedKbpsThresholdForScopeSize", -1));
        HodorConfig.setScopeSizeAdjustConfig(SwitchConfigManager.getInstance().getStringValue("hodorScopeSizeAdjustConfig", "{}"));
        HodorConfig.setAutoCdnRetryStrategy(SwitchConfigManager.getInstance().getStringValue("playerInnerRetryStrategy", "{}"));
        HodorConfig.setScopeMaxDownloadCnt(SwitchConfigManager.getInstance().getIntValue("hodorScopeDownloadCountMax", 100));
        HodorConfig.enableBriefBrisaNor(SwitchConfigManager.getInstance().getBooleanValue("hodorBriefBrisaNor", false));
        HodorConfig.setSocketBufSizeKbForPreload(SwitchConfigManager.getInstance().getIntValue("socketBufSizeKbForPreload", -1));
        HodorConfig.setRealBandwidthBytesThresh(SwitchConfigManager.getInstance().getIntValue("realBwBytesThresh", 0));
        HodorConfig.setEnableCdnAbrQos(SwitchConfigManager.getInstance().getBooleanValue("enableCdnAbrQos", false));
        HodorConfig.enableHlsEvictStrategyOverallSwitch(SwitchConfigManager.getInstance().getBooleanValue("enableHlsEvictStrategyOverallSwitch", false));
        HodorConfig.setCombinedConfigValue(SwitchConfigManager.getInstance().getIntValue("combinedConfigValue", 0));
        HodorConfig.setEnableTaskStatLog(SwitchConfigManager.getInstance().getBooleanValue("hodorEnableTaskStatLog", false));
        HodorConfig.setEnableCacheUsageLog(SwitchConfigManager.getInstance().getBooleanValue("hodorEnableCacheUsageLog", false));
        HodorConfig.setUserAgentPrefix("a/k/" + AppContextHolder.appVersion);
        // The three ABR configs are read separately, each defaulting to an empty string, and set
        // in one call in the order common, preload, biz.
        HodorConfig.setHodorNativeShortAbrConfig(SwitchConfigManager.getInstance().getStringValue("hodorAbrConfigCommon", ""), SwitchConfigManager.getInstance().getStringValue("hodorAbrConfigPreload", ""), SwitchConfigManager.getInstance().getStringValue("hodorAbrConfigBiz", ""));
        HodorConfig.setPlayerAegonRequestPriority(SwitchConfigManager.getInstance().getIntValue("playerAegonRequestPriority", -1));
        HodorConfig.setAsyncDataSourceType(SwitchConfigManager.getInstance().getIntValue("asyncScopeDownloadType", 0));
        HodorConfig.setAsyncScopeSeekBandwidthType(SwitchConfigManager.getInstance().getIntValue("asyncScopeHodorSeekBandwidthType", 0));
        HodorConfig.setPreloadConfigs(SwitchConfigManager.getInstance().getStringValue("hodorPreloadConfigs", ""));
        // These two values come from ValmeDexSwitchManager instead of SwitchConfigManager; the new
        // CDN sampling switch defaults to true, and the sample config is logged once applied.
        ValmeDexSwitchManager switchManager = ValmeDexSwitchManager.INSTANCE;
        HodorConfig.setEnableNewCdnSample(switchManager.getBoolean("hodor_new_cdn_sample_enable", true));
        String cdnSampleConfig = switchManager.getString("cdn_sample_config", "");
        HodorConfig.setCdnSampleConfig(cdnSampleConfig);
        KLogger.info("KsMediaPlayerInitModule", "setAwesomeCacheParams cdnSampleConfig value:" + cdnSampleConfig);
        HodorConfig.setEnableChecksum(SwitchConfigManager.getInstance().getBooleanValue("enableDataSourceCrc32", false));
        HodorConfig.setEnableScopeCrc(SwitchConfigManager.getInstance().getBooleanValue("enableCrcVerify", false));
        HodorConfig.setEnableRemoveScopeAbortWhenClose(SwitchConfigManager.getInstance().getBooleanValue("enableRemoveScopeAbortWhenClose", false));
        HodorConfig.setDisableCacheOnCrcError(SwitchConfigManager.getInstance().getBooleanValue("vodDisableCacheOnCrcError", false));
        SwitchConfigManager.getInstance().getBooleanValue("enableHodorNetworkPrefetch", false);
        HodorConfigManager.setMediaConfig();
        HodorConfigManager.setImageConfig();
        HodorConfigManager.setResourceConfig();
        // From here the resource settings are fixed values rather than switch-driven; the step
        // size 2097152 equals 2 × 1024 × 1024.
        HodorConfig.setResourceStepDownloadBytes(2097152L);
        HodorConfig.setResourceStepDownloadQosClasses(1);
        HodorConfig.setBackgroundTaskStepDownload(true);
        HodorConfig.setMaxSpeedUpdateRestrictQosClasses(11);
        HodorConfig.disableOnlySameQosClassConcurrent(false);
        HodorConfig.setResourceNetworkFocusQosClasses(-1);
        HodorConfig.setEnableAsyncSubmit(SwitchConfigManager.getInstance().getBooleanValue("resourceAsyncSubmit", false));
        HodorConfig.setBizP2spPolicy(SwitchConfigManager.getInstance().getStringValue("resourceBizP2spPolicy", ""));
        SwitchConfigManager.getInstance().getStringValue("resourceP2spFilterCondition", "");
        // One listener instance, holding this module, is registered for four keys: the biz and QoS
        // P2SP policies, the P2SP filter condition and, further down, resourceBlackList. Values
        // read here take effect at startup, and the listener is what gets notified of later
        // changes.
        P2spConfigListener p2spConfigListener = new P2spConfigListener(this);
        SwitchConfigManager.getInstance().registerListener("resourceBizP2spPolicy", p2spConfigListener);
        SwitchConfigManager.getInstance().registerListener("resourceQosP2spPolicy", p2spConfigListener);
        SwitchConfigManager.getInstance().registerListener("resourceP2spFilterCondition", p2spConfigListener);
        HodorConfig.setEnableDownloadManager(true);
        // Both peak-traffic lists default to the text of an empty JSON array.
        HodorConfig.setPeakTrafficConfig(SwitchConfigManager.getInstance().getStringValue("peakTrafficConfig", "[]"));
        HodorConfig.setPeakTrafficWhiteListBizTypes(SwitchConfigManager.getInstance().getStringValue("peakTrafficWhiteList", "[]"));
        HodorConfig.setResourceTaskCronRetryIntervalMs(SwitchConfigManager.getInstance().getIntValue("resourceCronRetryIntervalMs", -1));
        // The cron retry count max is fixed at 3, while the retry interval comes from the switch
        // with -1 as default.
        HodorConfig.setResourceTaskCronRetryCntMax(3);
        HodorConfig.setCronRetryQosClasses(0);
        // The CDN peak-traffic flag is applied either way. Only when it is true does the code
        // register a PeakTrafficConfigListener and try to read the latest key config.
        boolean booleanValue = SwitchConfigManager.getInstance().getBooleanValue("enablePeakTrafficConfigCdn", false);
        HodorConfig.setEnablePeakTrafficConfigCdn(booleanValue);
        if (booleanValue) {
            // The key config manager is fetched from the service locator by numeric id.
            // addListener is a static call and is made before the latest config is read.
            KeyConfigManager degrader = (KeyConfigManager) ServiceLocator.get(910572950);
            KeyConfigManager.addListener(new PeakTrafficConfigListener());
            KeyConfig degradeConfig = degrader.getLatestConfig();
            // Any link of the chain, from key config to feature config to Hodor resource config,
            // may be null. A null link, or a null peakTraffic below, leaves peakTrafficConfig and
            // Hodor's CDN peak config untouched.
            if (!(degradeConfig == null || degradeConfig.mFeatureConfig == null || degradeConfig.mFeatureConfig.mHodorResourceConfig == null)) {
                JsonElement configValue = degradeConfig.mFeatureConfig.mHodorResourceConfig.peakTraffic;
                if (configValue != null) {
                    // toString on a Gson JsonElement gives its compact JSON text, which is stored,
                    // logged under HodorLog and passed to Hodor.
                    peakTrafficConfig = configValue.toString();
                    PlayerLogger hodorLogger = PlayerLogger.getInstance();
                    hodorLogger.log("HodorLog", peakTrafficConfig);
                    HodorConfig.setPeakTrafficConfigCdn(peakTrafficConfig);
                }
            }
        }
        HodorConfig.setEnableMultiBlockDownload(SwitchConfigManager.getInstance().getBooleanValue("resourceParallelDownload", false));
        // This switch defaults to true, unlike the booleans read just before and after it.
        HodorConfig.setEnableTaskStateAnrImprove(SwitchConfigManager.getInstance().getBooleanValue("optLivePushAnr2023Q3Adr", true));
        HodorConfig.setNetworkConnectWaitMs(SwitchConfigManager.getInstance().getIntValue("resourceNetworkConnectionWaitMs", 0));
        HodorConfig.setEnableStreamBufferOptimization(SwitchConfigManager.getInstance().getBooleanValue("enableStreamBufferOptimization", false));
        HodorConfig.setFileWriterBufferSize(SwitchConfigManager.getInstance().getIntValue("fileWriterBufferSize", -1));
        // The minimum parallel download speed defaults to 10000 when the switch has no value.
        HodorConfig.setResourceParallelSpeedKbpsMin(SwitchConfigManager.getInstance().getIntValue("parallelDownloadSpeedKbpsMin", 10000));
        HodorConfig.setDownloadBlackList(SwitchConfigManager.getInstance().getStringValue("resourceBlackList", ""));
        SwitchConfigManager.getInstance().registerListener("resourceBlackList", p2spConfigListener);
        HodorConfig.setEnableTranscodeTypeWithoutRegex(SwitchConfigManager.getInstance().getBooleanValue("enableTransCodeTypeWithoutRegex", false));
        HodorConfig.setPrefetchP2spConfig(SwitchConfigManager.getInstance().getStringValue("prefetchP2spConfig", ""));
        // Only logReport of this reporter emits events, as valmedex_cdn_event.
        LogStatEvent.getInstance().setCdnStatLog(new CdnStatReporter());
        // The provider is assigned before the LocalVideoInfo task is submitted, while the context
        // is assigned only after the submit call.
        VideoInfoHelper.provider = new VideoInfoProviderImpl();
        InitExecutor.submitTaskWithFlag(KsMediaPlayerOfflineProjectInitModule.INSTANCE, "LocalVideoInfo", true);
        VideoInfoHelper.context = AppContextHolder.getApplication().getApplicationContext();
        GothamLogger gothamLogger = new GothamLogger();
        GothamPlayer.Factory playerFactory = GothamEnv.playerFactory;
        // The Gotham globals get their logger, debug report switch, delegate and config before
        // PlayerComponent is registered.
        GothamCommonPlugins.playerKitLog = gothamLogger;
        GothamEnv.debugReportSwitch = GothamDebugReportSwitch.INSTANCE;
        GothamEnv.delegate = new GothamPlayerDelegate();
        GothamCommonPlugins.playerKitConfig = new GothamPlayerConfigImpl();
        ComponentRegistry.getInstance().register(new PlayerComponent());
        // With initWayne on, the SDK starts here. The runnable below also lets InjectInitor call
        // initWayneSdk, and the initialized guard makes repeat calls return immediately.
        if (SwitchConfigManager.getInstance().getBooleanValue("initWayne", false)) {
            initWayneSdk();
        }
        InjectInitor injectInitor = InjectInitor.getInstance();
        Runnable initRunnable = new Runnable() {
            @Override
            public void run() {
                KsMediaPlayerInitModule.initWayneSdk();
            }
        };
        injectInitor.injectInitorRunable(initRunnable);
        // The two preload tasks are submitted last, after all player and Hodor configuration has
        // been applied.
        InitExecutor.submitTaskWithFlag(ValmedexLiveModule2.INSTANCE, "WebRTCPreload", false);
        InitExecutor.submitTaskWithFlag(PlayerCorePreloadTask.INSTANCE, "PlayerCorePreload", false);
    }

    /**
     * Sets the cache library's loader and the Hodor log thread config, logging that config first,
     * then initializes the cache with a size chosen by free disk space.
     */
    public final void initAwesomeCache(Application application) {
        AwesomeCacheInitConfig.setSoLoader(AwesomeCacheSoLoader.INSTANCE);
        String stringValue = SwitchConfigManager.getInstance().getStringValue("hodorLogThreadConfigString", "");
        PlayerLogger instance = PlayerLogger.getInstance();
        instance.log("KwaiPlayerLog", "[PlayerLibrary] SetConfigBeforeInit/setHodorLogThreadConfig_1: " + stringValue);
        HodorConfig.setHodorLogThreadConfig(stringValue);
        // CacheManager decides between two switch values: lruCacheSize when disk space is
        // sufficient, otherwise lruCacheSizeForLowDisk. Both default to 268435456, so without
        // server values the size is the same either way.
        AwesomeCacheInitConfig.init(application.getApplicationContext(), ((CacheManager) ServiceLocator.get(1596841652)).isDiskSpaceSufficient() ? SwitchConfigManager.getInstance().getIntValue("lruCacheSize", 268435456) : SwitchConfigManager.getInstance().getIntValue("lruCacheSizeForLowDisk", 268435456));
    }
}
