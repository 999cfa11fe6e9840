package appconfig

import android.app.Activity
import android.app.Application
import android.content.Context
import app.library.LibraryLoader
import app.library.SystemLibraryLoader
import com.google.gson.Gson
import app.bundle2.KxbManager
import app.context.AppContextHolder
import app.event.EventLogger
import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.middleware.azeroth.ErrorReporter
import com.kwai.middleware.azeroth.Velvara2
import config.ConfigStore
import config.WebUrlConfig
import event.EventType
import io.reactivex.Observable
import logging.Logger
import permission.request.PermissionRequester
import download.EventLogger as Downloader

/**
 * The web and SDK layer's view of the app: its context, and the config store and event logger the
 * start hands over (null until then). [instance], [environment], [CONFIG] and [config] name this same
 * holder.
 */
object AppConfigHolder {
    @JvmField
    val instance: AppConfigHolder = this

    @JvmField
    val environment: AppConfigHolder = this

    @JvmField
    val CONFIG: AppConfigHolder = this

    @JvmField
    val config: AppConfigHolder = this

    /** The middleware's switch config; the same store as [Velvara2.getSwitchConfig]. */
    @JvmStatic
    var configStore: ConfigStore?
        get() = Velvara2.getSwitchConfig()
        set(value) {
            Velvara2.setSwitchConfig(value)
        }

    @JvmStatic
    var eventLogger: EventLogger? = null

    /** Loads the SDK's native libraries; the system loader unless the host sets another. */
    @JvmField
    var libraryLoader: LibraryLoader = SystemLibraryLoader()

    /** Checks and asks for the app's permissions; the app's own requester unless the host sets another. */
    @JvmStatic
    var permissionRequester: PermissionRequester? = app.permission.PermissionImpl()

    @JvmStatic
    fun getInstance(): AppConfigHolder = this

    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun getApplication(): Application = AppContextHolder.getApplication()

    fun isDebug(): Boolean = AppContextHolder.isDebug()

    fun isDebugMode(): Boolean = isDebug()

    /** The switch config the web layer reads its settings from; the same as [configStore]. */
    fun getSettings(): ConfigStore? = configStore

    fun getDeviceConfig(): DeviceConfig = DeviceConfig

    /** The device state the web layer adapts to. */
    object DeviceConfig {
        /** Whether the device was lately found low on disk, as the bundle manager's check keeps it. */
        fun isLowDiskMode(): Boolean = KxbManager.INSTANCE.getStateHolder().isLowDisk()
    }

    /** The Gson the SDK's parts share; the same as [Velvara2.gson]. */
    fun getGson(): Gson = Velvara2.gson

    /** Whether an activity of the app is started, as the activity tracker counts them. */
    @JvmStatic
    val isAppForeground: Boolean
        get() = ActivityContext.getInstance().isAppOnForeground()

    /** The activity on top of the app's stack, as the activity tracker keeps it; null when none. */
    fun getTopActivity(): Activity? = ActivityContext.getInstance().getTopActivity()

    @JvmStatic
    fun getDownloader(): Downloader? = Velvara2.downloader

    /** The app's foreground ("ON_START") and background ("ON_STOP") changes. */
    @JvmStatic
    fun getLifecycle(): Observable<EventType> = Velvara2.lifecycle

    /** Whether the app asks for the preset offline packages; set by the host. */
    @JvmStatic
    var usePreset: Boolean = false

    /** What the offline package request sends: [usePreset] and the debug mode. */
    @JvmStatic
    fun getAppConfig(): AppConfig = AppConfig(usePreset, isDebug())

    class AppConfig(val isUsePreset: Boolean, val isDebugEnabled: Boolean)

    /** The server environment the app talks to: "online" (production), "staging", "test" or "prt". */
    fun getEnvironment(): String = when {
        WebUrlConfig.isStaging() -> "staging"
        WebUrlConfig.isTest() -> "test"
        WebUrlConfig.isProdEnv() -> "online"
        else -> "prt"
    }

    @JvmStatic
    fun getErrorReporter(): ErrorReporter = Velvara2.errorReporter

    /** The app's log, for the SDK's own lines (dropped events and the like). */
    fun getLogger(): Logger = Logger
}
