/*
 * Keeps the SDK configuration as string key/value pairs, loaded lazily from stored JSON and
 * refreshed from a remote API. In the main process, requestSdkConfig builds request parameters
 * from configCache on a background scheduler and adds the current launchTiming before calling
 * fetchConfigs. On success it replaces configMap's contents, saves the new map asynchronously,
 * posts an event and broadcasts the map under permissionName. Other processes send no requests;
 * the constructor registers a broadcast receiver in them instead. launchTiming starts as
 * COLD_START and becomes ON_FOREGROUND after the first success, so every later request reports
 * that value.
 */
package app.config4

import android.content.Intent
import android.content.IntentFilter
import app.velvara.schedulers.VelvaraSchedulers
import app.function.ValueProvider
import com.kwai.async.AsyncExecutor
import com.kwai.middleware.azeroth.Velvara
import com.kwai.middleware.azeroth.Velvara2
import com.kwai.middleware.azeroth.VelvaraStorage
import eventbus.EventBus2
import com.kwai.middleware.azeroth.net.VelvaraApiObserver
import util.ActivityUtil
import com.google.gson.JsonObject
import com.kwai.middleware.azeroth.bridge.SDKConfigBridge
import com.kwai.middleware.azeroth.net.response.AzerothApiError
import com.kwai.middleware.azeroth.sdk.SdkConfigBroadcastReceiver
import config.api.ConfigApiHolder
import event.PlaceholderEvent
import io.reactivex.Observable
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

class SdkConfigManager(config: RemoteConfig) {
    var configCache: ValueProvider<Map<String, String>>?
    var launchTiming = "COLD_START"
    var lastSyncTime = -1L
    /**
     * Filled on first access from KEY_SDK_CONFIG_MAP in storage. An empty stored string gives an
     * empty map, and so does JSON that fails to parse, because any Throwable from Gson is caught.
     */
    val configMap: ConcurrentHashMap<String, String> by lazy {
        val sdkConfigMap = ConcurrentHashMap<String, String>()
        val value = Velvara2.storage.storage.getString("KEY_SDK_CONFIG_MAP")
        val map: Map<String, String>
        if (value.isEmpty()) {
            map = HashMap<String, String>()
        } else {
            map = try {
                Velvara2.gson.fromJson<Map<String, String>>(value, VelvaraStorage.sdkConfigType)
            } catch (throwable: Throwable) {
                HashMap<String, String>()
            }
        }
        sdkConfigMap.putAll(map)
        sdkConfigMap
    }
    var started: Boolean = false

    var autoRefresh: Boolean
    val cacheTimeout: Long

    init {
        this.configCache = config.configSubject
        // Only non-main processes register the receiver. Registration exceptions are swallowed, so
        // construction always continues.
        if (!ActivityUtil.isMainProcess(Velvara2.context)) {
            try {
                Velvara2.context.registerReceiver(
                    SdkConfigBroadcastReceiver(this), IntentFilter(
                        "com.kwai.middleware.azeroth.UPDATE_SDK_CONFIG"
                    ), permissionName, null
                )
            } catch (exception: Exception) {
                // registration failures are ignored
            }
        }
        this.autoRefresh = config.enabled
        this.cacheTimeout = config.refreshIntervalMs
        // The fetch is posted to the main handler instead of run inline, so it runs only after the
        // constructor has returned and every field is set.
        if (this.autoRefresh) {
            ActivityUtil.getMainHandler().post(ConfigFetchTask(this))
        }
    }

    /**
     * Missing keys give "" rather than null, so callers can't tell a missing key from one stored
     * with an empty value.
     */
    fun getConfigValue(name: String): String {
        var str: String? = this.configMap.get(name)
        if (str == null) {
            str = ""
        }
        return str
    }

    fun requestSdkConfig() {
        // Only the main process fetches; others get updates from the broadcast.
        if (!ActivityUtil.isMainProcess(Velvara2.context)) {
            return
        }
        class Result : VelvaraApiObserver<JsonObject>() {
            override fun onApiSuccess(result: JsonObject) {
                launchTiming = "ON_FOREGROUND"
                Velvara2.logger.i("Velvara request sdk config success.")
                val map = HashMap<String, String>()
                val writer = ConfigEntryWriter(map)
                for (key in result.keySet()) {
                    writer.invoke(key, result.get(key))
                }
                // putAll followed by retainAll leaves configMap equal to the response: old keys
                // {a,b} and response {b,c} end as {b,c}, with b updated. Between the two calls a
                // concurrent reader can briefly see all of a, b and c.
                configMap.putAll(map)
                configMap.keys.retainAll(map.keys)
                AsyncExecutor.submit(ConfigSaveTask(map))
                (Velvara.get()
                    .getConfig() as SDKConfigBridge).c()
                EventBus2.post(PlaceholderEvent())
                val configIntent = Intent("com.kwai.middleware.azeroth.UPDATE_SDK_CONFIG")
                configIntent.putExtra("KEY_SDK_CONFIG", map)
                Velvara2.sendBroadcast(configIntent, permissionName)
            }

            override fun onApiFail(e: AzerothApiError) {
                Velvara2.logger.e("Velvara request sdk config fail.", e)
            }
        }

        // A null configCache, or a null value from it, gives an empty map, so the request is still
        // sent with only apiInvokeTiming.
        Observable.fromCallable(Callable<Map<String, String>> {
            val config = configCache
            if (config != null) {
                val data = config.get()
                if (data != null) {
                    return@Callable data
                }
            }
            LinkedHashMap<String, String>()
        })
            .subscribeOn(VelvaraSchedulers.provider.getGlobalExecutorScheduler())
            .flatMap { map ->
                ConfigApiHolder.api.fetchConfigs(map + ("apiInvokeTiming" to launchTiming))
            }
            .subscribeWith(Result())
            .register()
    }

    companion object {
        /**
         * The same string is used when registering the receiver and when sending the broadcast, so
         * both sides are tied to one permission.
         */
        val permissionName: String by lazy {
            Velvara.get().context.packageName + ".PERMISSION_UPDATE_SDK_CONFIG"
        }
    }
}
