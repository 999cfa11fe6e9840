/*
 * Supplies the lazy-init configuration for the bridge center: the base LazyInitConfig receives a
 * config callback, a registration callback and a listener that logs each phase and reports any
 * failure. configureBridgeCenter fills a builder, reads remote switch values for a blacklist, a
 * forced-main-thread list and callback reporting, and then publishes a BridgeCenterConfig on
 * BridgeCenter. registerAllBridges then registers single handlers under a module and method name,
 * and whole modules under an interface class. These include modules supplied by BridgePackage and,
 * behind a switch, functions taken from a separate function registry. Registration reads
 * BridgeCenter.config with a non-null assertion, so configureBridgeCenter has to run first.
 */
package com.kwai.bridge

import androidx.annotation.Keep
import com.kwai.sdk.switchconfig.SwitchConfigManager
import app.jsbridge.GlobalEventJsBridge
import app.jsbridge.PlatformJsBridge
import app.jsbridge.SystemJsBridge
import app.jsbridge.ToolBridge
import app.jsbridge.UiBridge
import app.valmedex.bridge.InstanceHolder
import nativebridge.NativeBridgeApi
import nativebridge.NativeBridgeImpl
import com.quararo.post.bridge.PostBridgeModuleImpl
import com.quararo.post.bridge.SaveImageBridge
import com.kwai.bridge.common.SystemBridgeHandler
import com.kwai.bridge.common.ToolBridgeHandler
import com.kwai.bridge.common.UiBridgeHandler
import com.kwai.bridge.common.YodaFunctionBridge
import com.kwai.robust.PatchProxy
import com.kwai.yoda.Yoda
import com.velbeno.gifshow.log.utils.ExceptionHandler
import com.velbeno.utility.KLogger
import com.velbeno.utility.SystemUtil
import merchant.AudioRecordBridge
import merchant.AudioRecorderPermissionBridge
import merchant.CheckCodeBridge
import merchant.CreateOrderAndPayBridge
import merchant.DismissBottomSheetBridge
import merchant.LatestImageBridge
import merchant.MerchantBridgeModule
import merchant.MerchantLocationInfoBridge
import merchant.MerchantNotifyBridge
import merchant.OpenMediaBrowserBridge
import merchant.OpenMerchantAddressBridge
import merchant.OpenMidGroundUrlBridge
import merchant.PopOpenPushTipsBridge
import merchant.ProductClientInfoBridge
import merchant.PublicDomainNotifyBridge
import merchant.RequestLocationAuthBridge
import merchant.SessionStickyOnTopBridge
import merchant.SessionStickyOnTopWithThreadBridge
import merchant.StartSkuPanelBridge
import merchantapi.MerchantBridgeApi
import bridgeregistry.BridgeModuleEntry
import textutil.isEmptyString
import bridgeimpl.BridgeCallbackListener
import bridgeimpl.BridgeContext
import bridgeimpl.BridgeExceptionHandler
import bridgeimpl.BridgeJsonHelper
import bridgeimpl.BridgeLogger
import bridgeimpl.BridgeProfilerListener
import bridgeimpl.GlobalEventBridgeImpl
import bridgeimpl.PlatformBridgeImpl
import postbridge.PostBridgeModule
import postregister.PostBridgeRegistrar
import log.NoopLogger
import bridgeconfig.BlackListChecker
import bridgeconfig.BridgeCenterConfig
import bridgeconfig.ForceMainThreadChecker
import applog.LogManager
import app.context.AppContextHolder
import appbridge.AppBridgeApi
import appbridge.AppBridgeImpl
import commonbridge.CommonBridgeApi
import commonbridge.CommonBridgeImpl
import featurebridge.FeatureBridgeApi
import featurebridge.FeatureBridgeImpl
import featurebridge.FeatureServiceApi
import featurebridge.FeatureServiceImpl
import extensionbridge.ExtensionBridgeApi
import extensionbridge.ExtensionBridgeImpl
import pluginbridge.PluginBridgeApi
import pluginbridge.PluginBridgeImpl
import bridgepackage.BridgePackage
import yodafunction.YodaFunction
import java.util.ArrayList
import java.util.Objects

/**
 * 默认桥调度器的配置
 */
@Keep
open class DefaultLazyInitConfig : BridgeCenter.LazyInitConfig(
    ::configureBridgeCenter,
    ::registerAllBridges,
    object : BridgeCenter.LazyInitListener {
        /**
         * Each listener callback only logs under TAG; the two finish callbacks below also report
         * failures.
         */
        override fun onLazyInitStart() {
            KLogger.info(TAG, "on lazy init start")
        }

        override fun onLazyRegisterStart() {
            KLogger.info(TAG, "on lazy Register start")
        }

        /**
         * Logs at warn level even when init succeeds. The throwable may be null, and only a
         * non-null one goes to handleCaughtException.
         */
        override fun onLazyInitFinish(success: Boolean, throwable: Throwable?) {
            KLogger.warn(TAG, "on lazy init finish : $success", throwable)
            if (throwable != null) {
                ExceptionHandler.handleCaughtException(throwable)
            }
        }

        /**
         * Same reporting as the init finish callback, applied to the registration phase.
         */
        override fun onLazyRegisterFinish(success: Boolean, throwable: Throwable?) {
            KLogger.warn(TAG, "on lazy Register finish $success", throwable)
            if (throwable != null) {
                ExceptionHandler.handleCaughtException(throwable)
            }
        }
    },
    false) {

    // Holds the switch keys and the shared blacklist that configureBridgeCenter reads and extends.
    companion object {
        // 是否开启bizErrorCode上报
        const val KEY_BRIDGE_CENTER_OPEN_BIZ_ERROR_UPLOAD = "bridge_center_open_biz_error_upload"

        // 桥黑名单机制
        //通过服务端开关控制的黑名单
        const val KEY_BRIDGE_CENTER_KWAI_BLACK_LIST = "bridgeCenterKwaiBlackList"
        /**
         * Entries have the form module#method, which matches the key the blacklist checker builds.
         * The list is static and shared, and each configureBridgeCenter call appends the remote
         * entries again, which can add duplicates without changing what contains returns.
         */
        @JvmField
        val sNotSupportKwaiBridge: MutableList<String> = ArrayList<String>()

        /**
         * Seeded once when the companion initialises, before any remote entries are appended.
         */
        init {
            sNotSupportKwaiBridge.add("im#joinGroup") // 不支持的目前放在黑名单中
            sNotSupportKwaiBridge.add("system#getDeviceInfo")
            sNotSupportKwaiBridge.add("platform#showDialog")
            sNotSupportKwaiBridge.add("tool#launchApp") //不支持的目前放在黑名单中
            sNotSupportKwaiBridge.add("tool#setClipBoard") //不支持的目前放在黑名单中
            sNotSupportKwaiBridge.add("tool#getClipBoard") //不支持的目前放在黑名单中
        }

        // 桥在该名单中时，强制不使用子线程执行
        const val KEY_BRIDGE_CENTER_FORCE_MAIN_THREAD_WHITE_LIST = "bridgeCenterForceMainThreadWhiteList"
        // 使用 BridgeCallbackListener 的开关
        const val KEY_BRIDGE_CENTER_OPEN_CALLBACK_UPLOAD = "bridge_center_open_callback_upload"

        const val TAG = "BridgeCenter-LazyInit"

        /**
         * Turns callback result catching off and lazy init on, and installs the context, JSON,
         * profiler, exception and logger helpers before the switch-driven parts below.
         */
        @JvmStatic
        protected fun configureBridgeCenter() {
            val builder: BridgeCenterConfig.Builder = BridgeCenterConfig.Builder()
            builder.callbackResultCatchEnable = false
            builder.bridgeContext = BridgeContext()
            builder.jsonHelper = BridgeJsonHelper()
            builder.lazyInitEnable = true
            builder.profilerListener = BridgeProfilerListener()
            builder.exceptionHandler = BridgeExceptionHandler()
            builder.isMainProcess = SystemUtil.isInMainProcess()
            builder.logger = BridgeLogger()

            val list: List<String>
            // A missing switch value yields null and leaves only the built-in entries. A value
            // such as a#b;c#d; splits to [a#b, c#d], because dropLastWhile removes only the
            // trailing empty pieces; empty pieces in the middle would stay.
            val `val` =
                SwitchConfigManager.getInstance().getStringValue(KEY_BRIDGE_CENTER_KWAI_BLACK_LIST, null)
            if (`val` != null) {
                list = `val`.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                sNotSupportKwaiBridge.addAll(list)
            }
            // The checker returns true when a bridge is allowed. For module tool and method
            // launchApp it builds tool#launchApp, finds it in the list and returns false. The
            // lambda reads the shared list on every call, so later additions take effect too.
            val notSupportKwaiBridge =
                BlackListChecker { module, methodName -> !sNotSupportKwaiBridge.contains("$module#$methodName") }
            builder.fsName = "Kwai"
            builder.blackListChecker = notSupportKwaiBridge

            // Unlike the blacklist, this list holds bare method names and the checker ignores the
            // module, so a listed method stays on the main thread in every module. With an empty
            // or absent value no checker is set and the builder keeps its default.
            val mainThreadVal = SwitchConfigManager.getInstance().getStringValue(KEY_BRIDGE_CENTER_FORCE_MAIN_THREAD_WHITE_LIST, null)
            if (!isEmptyString(mainThreadVal)){
                val forceMainThreadList = mainThreadVal!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                val forceMainThreadListChecker = ForceMainThreadChecker { _, methodName -> forceMainThreadList.contains(methodName) }
                builder.forceMainThreadChecker = forceMainThreadListChecker
            }

            // Biz error upload defaults to on when the switch is absent. Success-code reporting
            // turns on in debug mode, for the channel suffix checked here, or through the remote
            // switch, which defaults to off.
            val isBizErrorCodeEnable = SwitchConfigManager.getInstance()
                .getBooleanValue(KEY_BRIDGE_CENTER_OPEN_BIZ_ERROR_UPLOAD, true)
            val isSuccessCodeEnable =
                SystemUtil.isDebugMode() || AppContextHolder.channel.endsWith(
                    "99999"
                ) || SwitchConfigManager.getInstance()
                    .getBooleanValue(KEY_BRIDGE_CENTER_OPEN_CALLBACK_UPLOAD, false) // can be open at service side

            // One listener serves both reporting modes, and its argument only says whether success
            // codes are reported. With both modes off, callbackListener stays at the builder's
            // default.
            if (isBizErrorCodeEnable || isSuccessCodeEnable) {
                val callbackListener = BridgeCallbackListener(isSuccessCodeEnable)
                builder.callbackListener = callbackListener
            }

            // build the config and hand it to the bridge center
            val jsonHelper = builder.jsonHelper ?: throw IllegalStateException("must set JsonHelper")
            val bridgeContext = builder.bridgeContext ?: throw IllegalStateException("must set JsonHelper")
            // Fields this method never sets, such as debugMode, bridgeFilter and strictMode, take
            // whatever the builder holds by default.
            val config = BridgeCenterConfig(
                builder.callbackResultCatchEnable,
                jsonHelper,
                bridgeContext,
                builder.exceptionHandler,
                builder.logger ?: NoopLogger(),
                builder.profilerListener,
                builder.lazyInitEnable,
                builder.debugMode,
                builder.isMainProcess,
                builder.callbackListener,
                builder.bridgeFilter,
                builder.fsName,
                builder.blackListChecker,
                builder.forceMainThreadChecker,
                builder.strictMode
            )
            // config is assigned before configInitialized is set, so code that sees the flag finds
            // a config already present.
            BridgeCenter.config = config
            BridgeCenter.configInitialized = true
        }

        /**
         * Registers in a fixed sequence: single named bridges, the merchant module entry, the
         * global event and platform modules, BridgePackage modules, optional functions, and then
         * the remaining API modules. The config!! read below throws if configureBridgeCenter has
         * not stored a config.
         */
        @JvmStatic
        protected fun registerAllBridges() {
            LogManager.getInstance().info("PostBridgeModuleImpl", "register: ")
            BridgeCenter.registerModule(PostBridgeModule::class.java, PostBridgeModuleImpl())
            // requireNonNull on the PostBridgeRegistrar object forces that object to load and
            // initialise; the result is discarded.
            Objects.requireNonNull(PostBridgeRegistrar)

            // Each call binds one module name and one method name to a handler instance, the same
            // pair format that the blacklist checker tests.
            BridgeCenter.registerBridge("post", "saveImage", SaveImageBridge())
            BridgeCenter.registerBridge("merchant", "requestLocationAuthorization", RequestLocationAuthBridge())
            BridgeCenter.registerBridge("merchant", "audioRecord", AudioRecordBridge())
            BridgeCenter.registerBridge("merchant", "popOpenPushTips", PopOpenPushTipsBridge())
            BridgeCenter.registerBridge("merchant", "getLatestImage", LatestImageBridge())
            BridgeCenter.registerBridge("merchant", "querySessionIsStickyOnTop", SessionStickyOnTopBridge())
            BridgeCenter.registerBridge("merchant", "reqSessionStickyOnTopWithThread", SessionStickyOnTopWithThreadBridge())
            BridgeCenter.registerBridge("merchant", "requestAudioRecorderPermission", AudioRecorderPermissionBridge())
            BridgeCenter.registerBridge("merchant", "toCheckCode", CheckCodeBridge())
            BridgeCenter.registerBridge("merchant", "dismissBottomSheetRNDialogWithCloseType", DismissBottomSheetBridge())
            BridgeCenter.registerBridge("merchant", "openMerchantAddressPage", OpenMerchantAddressBridge())
            BridgeCenter.registerBridge("merchant", "requestMerchantLocationInfo", MerchantLocationInfoBridge())
            BridgeCenter.registerBridge("merchant", "startSkuPanel", StartSkuPanelBridge())
            BridgeCenter.registerBridge("merchant", "createOrderAndPay", CreateOrderAndPayBridge())
            BridgeCenter.registerBridge("merchant", "merchantNotify", MerchantNotifyBridge())
            BridgeCenter.registerBridge("merchant", "publicDomainNotify", PublicDomainNotifyBridge())
            BridgeCenter.registerBridge("merchant", "openMediaBrowserPage", OpenMediaBrowserBridge())
            BridgeCenter.registerBridge(
                "merchant",
                "getProductClientInfo",
                ProductClientInfoBridge()
            )
            BridgeCenter.registerBridge("merchant", "openMidGroundUrl", OpenMidGroundUrlBridge())

            // merchant module entry; registered eagerly as well when lazy init is off
            val merchantModule = MerchantBridgeModule()
            BridgeCenter.checkInitialized()
            val merchantEntry = BridgeModuleEntry(MerchantBridgeApi::class.java, merchantModule)
            BridgeCenter.registry.addEntry(merchantEntry)
            if (!BridgeCenter.config!!.isLazyInit) {
                BridgeCenter.lazyRegistry.register(merchantEntry)
            }

            BridgeCenter.registerModule(GlobalEventJsBridge::class.java, GlobalEventBridgeImpl())
            BridgeCenter.registerModule(PlatformJsBridge::class.java, PlatformBridgeImpl())

            // A null module list registers nothing. Each provider's class is cast unchecked to
            // Class<BridgeModule> so that it fits registerModule together with its module
            // instance.
            val bridgePackage = BridgePackage(AppContextHolder.app)
            val provider = bridgePackage.modules
            if (provider != null) {
                for (provide in provider) {
                    val module = provide.moduleClass as Class<BridgeModule>
                    BridgeCenter.registerModule(module, provide.module)
                }
            }

            // yoda functions
            if (SwitchConfigManager.getInstance()
                    .getBooleanValue("bridge_center_use_yoda_function", false)
            ) {
                // Runs only when the remote switch is on, which it is not by default. Functions
                // come from the built-in maps first and the custom maps second, each a map of
                // maps, and only those that report bridge-center support are kept. Each kept
                // function is wrapped in YodaFunctionBridge and registered under its own namespace
                // and method name, in collection order.
                val registry = Yoda.get().yodaBridgeHandler.registry
                val functions = ArrayList<YodaFunction>()
                for (functionMap in registry.mYodaFunctionMap.values) {
                    for (function in functionMap.values) {
                        if (function.isBridgeCenterSupported) {
                            functions.add(function)
                        }
                    }
                }
                for (functionMap in registry.mCustomFunctionMap.values) {
                    for (function in functionMap.values) {
                        if (function.isBridgeCenterSupported) {
                            functions.add(function)
                        }
                    }
                }
                for (function in functions) {
                    BridgeCenter.registerBridge(function.namespace, function.methodName, YodaFunctionBridge(function))
                }
            }

            BridgeCenter.registerModule(AppBridgeApi::class.java, AppBridgeImpl())
            BridgeCenter.registerModule(SystemJsBridge::class.java, SystemBridgeHandler())
            BridgeCenter.registerModule(ToolBridge::class.java, ToolBridgeHandler())
            BridgeCenter.registerModule(UiBridge::class.java, UiBridgeHandler())
            BridgeCenter.registerModule(CommonBridgeApi::class.java, CommonBridgeImpl())
            // The five modules in this block are registered only when PatchProxy.applyVoid returns
            // false for these arguments; otherwise none of them is registered.
            if (!PatchProxy.applyVoid(null, InstanceHolder::class.java, "1")) {
                BridgeCenter.registerModule(
                    FeatureBridgeApi::class.java,
                    FeatureBridgeImpl()
                )
                BridgeCenter.registerModule(
                    FeatureServiceApi::class.java,
                    FeatureServiceImpl()
                )

                BridgeCenter.registerModule(
                    NativeBridgeApi::class.java,
                    NativeBridgeImpl()
                )
                BridgeCenter.registerModule(ExtensionBridgeApi::class.java, ExtensionBridgeImpl())
                BridgeCenter.registerModule(PluginBridgeApi::class.java, PluginBridgeImpl())
            }

            // Logged only when every registration call above returned without throwing.
            KLogger.info(TAG, "register all bridges finish")
        }
    }
}
