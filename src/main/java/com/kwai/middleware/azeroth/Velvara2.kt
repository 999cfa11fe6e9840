package com.kwai.middleware.azeroth

import android.content.Context
import android.content.Intent
import android.util.Log
import app.context.AppContextHolder
import com.google.gson.Gson
import com.kwai.middleware.azeroth.download.VelvaraDownloader
import com.kwai.middleware.azeroth.logger.EntryTagBuilder
import config.ConfigStore
import config.switchconfig.SwitchConfigSource
import download.EventLogger
import event.EventType
import event.PlaceholderEvent
import eventbus.EventBus2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import keyvalue.KeyValueStore

/**
 * The middleware core: what the app hands over at start (common params, storage, switch config,
 * error reporter) and what the SDK's parts share (context, Gson, debug flag). Until the start hands
 * a value over, the app's own holders answer.
 */
object Velvara2 {
    private const val TAG = "Velvara"

    @JvmStatic
    val context: Context
        get() = AppContextHolder.getContext()

    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    var commonParams: VelvaraCommonParams = VelvaraCommonParams()

    @JvmStatic
    var storage: VelvaraStorage = VelvaraStorage()

    /** Errors the SDK catches go here; by default they are written to the log. */
    @JvmStatic
    var errorReporter: ErrorReporter = ErrorReporter { e -> Log.e(TAG, "Velvara caught an error", e) }

    /** The SDK's own log lines. */
    @JvmStatic
    var logger: DebugLogger = DebugLogger()

    /** The parts the start hands over; nothing reads them. */
    @JvmStatic
    var networkConfig: VelvaraNetworkConfig? = null

    @JvmStatic
    var entryTagBuilder: EntryTagBuilder? = null

    @JvmStatic
    var debugConfig: VelvaraDebugConfig? = null

    @JvmStatic
    var router: VelvaraRouter? = null

    @JvmStatic
    var initializer: VelvaraInitializer? = null

    @JvmStatic
    var toastHandler: ToastHandler? = null

    /** Downloads files for the SDK's parts; the app's download manager unless the start hands one over. */
    @JvmStatic
    var downloader: EventLogger? = VelvaraDownloader()

    private val lifecycleSubject = PublishSubject.create<EventType>().toSerialized()

    /**
     * "ON_START" when the app comes to the foreground, "ON_STOP" when it leaves it, as the start
     * (VelvaraInitModule) hands the app's changes over through [dispatchLifecycle].
     */
    @JvmStatic
    val lifecycle: Observable<EventType>
        get() = lifecycleSubject

    @JvmStatic
    fun dispatchLifecycle(type: String) {
        lifecycleSubject.onNext(EventType(type))
    }

    /**
     * The value of the named SDK config after each SDK config update (posted as a
     * PlaceholderEvent once the fetched map is stored); "" when the update has none.
     */
    @JvmStatic
    fun observeConfig(name: String): Observable<String> =
        EventBus2.toObservable(PlaceholderEvent::class.java)
            .map { storage.getSdkConfigMap()[name] ?: "" }

    private var switchConfig: ConfigStore? = SwitchConfigSource()

    /** The remote switches, read through the app's switch-config store. */
    @JvmStatic
    fun getSwitchConfig(): ConfigStore? = switchConfig

    @JvmStatic
    fun setSwitchConfig(config: ConfigStore?) {
        switchConfig = config
    }

    @JvmStatic
    fun isDebug(): Boolean = AppContextHolder.isDebug()

    @JvmStatic
    fun isDebugMode(): Boolean = isDebug()

    /** A store of the app's preferences under the name. */
    @JvmStatic
    fun getKeyValueStore(name: String): KeyValueStore =
        KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    @JvmStatic
    fun sendBroadcast(intent: Intent, permission: String?) {
        context.sendBroadcast(intent, permission)
    }

    class DebugLogger {
        fun i(message: String) {
            Log.i(TAG, message)
        }

        fun e(message: String, throwable: Throwable?) {
            Log.e(TAG, message, throwable)
        }
    }
}
