/*
 * Sets up BridgeCenter when it initializes lazily. The constructor hands BridgeCenter two static
 * steps and an InitLogger. configureBridgeCenter reads server switches, extends the shared list of
 * bridges hidden under the "Kwai" domain, builds an optional main-thread filter and installs the
 * resulting ServiceConfig. registerAllBridges binds each bridge interface to its implementation,
 * either directly, through a provider or through a lazy module. InitLogger logs the start and end
 * of both steps and forwards any throwable they report.
 */
package platform.bridge;

import android.text.TextUtils;

import com.kwai.bridge.BridgeCenter;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.utility.SystemUtil;

import config2.NamePredicate;
import config2.NullableNamePredicate;
import config2.ServiceConfig;

import evtetia.ValmedexProfileBgPage;
import evtetia.ValmedexProfileBgPageImpl;

import jsbridge.EventBridge;
import jsbridge.PlatformBridge;
import jsbridge.SystemBridge;
import jsbridge.ToolBridge;
import jsbridge.UiBridge;

import com.kwai.bridge.common.BridgeCommonApi;
import com.kwai.bridge.common.PopupBridgeImpl;
import com.kwai.bridge.common.ValmeDexBridgeHandler;

import app.valmedex.zenrevel.ValmeDexCreateBridgeModuleImpl;
import app.valmedex.zenrevel.ZenrevelBridgeModule;
import bridge.launch.PageLoadBridge;
import bridge.launch.SystemStartupTimings;
import module.ClipboardLogModule;
import module.ClipboardLogModuleImpl;
import module.UiModule;
import module.UiModuleImpl;

import app.bridge2.BridgeModuleProvider;
import app.bridge2.BridgeModuleSpec;
import app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lazy-init config BridgeCenter builds by name: the init step installs the ServiceConfig made
 * of this package's pieces, the register step registers the bridge modules.
 */
public class BridgeCenterLazyInitConfig extends BridgeCenter.LazyInitConfig {
    public static final String TAG = "BridgeCenter-LazyInit";

    // 全局域名 Kwai 下不暴露的桥 "namespace#method"，服务端开关可追加
    public static final String KEY_KWAI_BLACK_LIST = "bridgeCenterKwaiBlackList";
    // 该名单中的桥强制在主线程执行
    public static final String KEY_FORCE_MAIN_THREAD_WHITE_LIST = "bridgeCenterForceMainThreadWhiteList";
    // 成功结果上报开关
    public static final String KEY_OPEN_CALLBACK_UPLOAD = "bridge_center_open_callback_upload";

    /**
     * Starts from six fixed names, and configureBridgeCenter appends to it. It is wrapped in an
     * ArrayList because the fixed-size Arrays.asList list would throw on addAll. Each call of
     * configureBridgeCenter appends the switch entries again, which only adds duplicates that
     * contains ignores.
     */
    public static final List<String> sNotSupportKwaiBridge = new ArrayList<>(Arrays.asList(
            "im#joinGroup", "system#getDeviceInfo", "platform#showDialog",
            "tool#launchApp", "tool#setClipBoard", "tool#getClipBoard"));

    public BridgeCenterLazyInitConfig() {
        // Both steps are static method references, so they see the switches and static state as
        // they are when BridgeCenter runs them.
        super(BridgeCenterLazyInitConfig::configureBridgeCenter, BridgeCenterLazyInitConfig::registerAllBridges,
                new InitLogger(), false);
    }

    public static void configureBridgeCenter() {
        SwitchConfigManager switches = SwitchConfigManager.getInstance();
        String blackList = switches.getStringValue(KEY_KWAI_BLACK_LIST, null);
        // A null or empty switch value keeps only the default names. Otherwise the value is split
        // on semicolons: "a#b;c#d;" gives "a#b" and "c#d", since split drops trailing empty
        // strings.
        if (!TextUtils.isEmpty(blackList)) {
            sNotSupportKwaiBridge.addAll(Arrays.asList(blackList.split(";")));
        }
        // Allows a bridge unless "module#method" is listed: module "tool" with method "launchApp"
        // is refused. The list is read at each call, so later additions count too.
        NamePredicate kwaiFilter = (module, method) -> !sNotSupportKwaiBridge.contains(module + "#" + method);

        // Stays null, and is passed as null, when the switch value is null or empty.
        NullableNamePredicate forceMainThread = null;
        String mainThreadList = switches.getStringValue(KEY_FORCE_MAIN_THREAD_WHITE_LIST, null);
        if (!TextUtils.isEmpty(mainThreadList)) {
            List<String> methods = Arrays.asList(mainThreadList.split(";"));
            // Matches on the method name alone and ignores the module, so a listed "getDeviceInfo"
            // matches that method in every module.
            forceMainThread = (module, method) -> methods.contains(method);
        }

        // Successes are reported only with the callback-upload switch on; failures by sampling.
        BridgeCenter.INSTANCE.setConfig(new ServiceConfig(SystemUtil.isDebugBuild(), new BridgeJsonAdapter(),
                new BridgeCenterConfig(), new CaughtExceptionHandler(), new LoggerAdapter(), new BridgeProfiler(),
                false, true, false, new BridgeResultReporter(switches.getBooleanValue(KEY_OPEN_CALLBACK_UPLOAD, false)),
                null, "Kwai", kwaiFilter, forceMainThread, false, null));
    }

    /** Registers the app's bridge modules. */
    public static void registerAllBridges() {
        // Each implementation instance is created when this step runs, except what a lazy module
        // loads at its first call.
        BridgeCenter.registerModule(EventBridge.class, new BridgeEventReporter());
        BridgeCenter.registerModule(ValmedexProfileBgPage.class, new ValmedexProfileBgPageImpl());
        BridgeCenter.registerModule(PlatformBridge.class, new BridgeModuleImpl());
        BridgeCenter.registerModule(ClipboardLogModule.class, new ClipboardLogModuleImpl());
        BridgeCenter.registerModule(UiModule.class, new UiModuleImpl());
        BridgeCenter.registerModule(ZenrevelBridgeModule.class, new ValmeDexCreateBridgeModuleImpl());
        BridgeCenter.registerModule(UiBridge.class, new PopupBridgeImpl());
        BridgeCenter.registerModule(SystemBridge.class, new ValmeDexBridgeHandler());
        BridgeCenter.registerModule(ToolBridge.class, new BridgeCommonApi());
        BridgeCenter.registerModule(PageLoadBridge.class, new SystemStartupTimings());
        registerAll(new app.bridge5.BridgeModule(AppContextHolder.getApplication()));
        BridgeCenter.registerModule(valmedex.bridge.BridgeModule.class, new valmedex.bridge.BridgeModuleImpl());
        registerLazy(paymentsdk.info.PaymentInfo.class, new app.payment.MerchantPaymentTask());
        BridgeCenter.registerModule(app.pay.api.PayBridgeApi.class, new app.pay.KwaiPayBridge());
        BridgeCenter.registerModule(g50.PostBridgeModule.class, new com.quararo.post.bridge.PostBridgeModuleImpl());
        // Written only after every registration returns; an exception from any of them skips this
        // line and leaves the later modules unregistered.
        CommonBridgeLogger.getInstance().log(TAG, "register all bridges finish");
    }

    /** Registers a lazy module under the interface of the module it loads at its first call. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerLazy(Class moduleClass, app.bridge2.LazyBridgeModule lazyModule) {
        // Raw types let any interface be paired with any lazy module, with no compile-time check
        // that they match.
        BridgeCenter.registerModule(moduleClass, lazyModule);
    }

    /** Registers each module a provider gives under its module interface. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerAll(BridgeModuleProvider provider) {
        // Each spec supplies both the interface and the implementation; an empty list registers
        // nothing.
        for (BridgeModuleSpec spec : provider.getModules()) {
            BridgeCenter.registerModule(spec.getModuleClass(), spec.getBridgeModule());
        }
    }

    /**
     * Logs the start and end of both lazy steps under TAG; the finish callbacks log the success
     * flag in every case.
     */
    public static class InitLogger implements BridgeCenter.InitListener {
        @Override
        public void onInitStart() {
            CommonBridgeLogger.getInstance().log(TAG, "on lazy init start");
        }

        @Override
        public void onInitFinish(boolean isSuccess, Throwable throwable) {
            CommonBridgeLogger.getInstance().log(TAG, "on lazy init finish : " + isSuccess);
            // Only a non-null throwable goes to ExceptionHandler, so a failure reported without
            // one leaves just the log line.
            if (throwable != null) {
                ExceptionHandler.handleCaughtException(throwable);
            }
        }

        @Override
        public void onRegisterStart() {
            CommonBridgeLogger.getInstance().log(TAG, "on lazy register start");
        }

        @Override
        public void onRegisterFinish(boolean isSuccess, Throwable throwable) {
            CommonBridgeLogger.getInstance().log(TAG, "on lazy register finish : " + isSuccess);
            if (throwable != null) {
                ExceptionHandler.handleCaughtException(throwable);
            }
        }
    }
}
