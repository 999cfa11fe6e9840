/*
 * Keeps one server-sent-event connection open for upgrade notices and turns each upgrade result
 * into a dialog shown once an activity can host it. startIfNeeded signs the common parameters,
 * picks a channel from the device manufacturer and runs a reconnecting collect loop on the main
 * dispatcher, posting each result through HandleUpgradeInfoRunnable. That runnable either shows
 * the dialog or calls schedulePendingDialog, which parks it in pendingInfo.
 * dismissPendingIfInvalid, driven by a 300 ms retry runnable and by activity resumes, shows the
 * parked dialog once an activity is usable or after 15 seconds.
 */
package com.velbeno.gifshow.init.module

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import api.ApiClient
import app.context.AppContextHolder
import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.kmp.module.update.SseParseResult
import com.kwai.kmp.module.update.UpdateSseManager
import com.kwai.kmp.module.update.UpgradeChannel
import config.AssetsTabConfig
import config.WebUrlConfig
import storage.KeyValueStore
import logconfig.LogConfig
import dialog.PendingDialogInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.ActivityLifecycleCallbacksAdapter
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.HttpUrl
import okhttp3.Request
import app.config2.RequestSigner
import util.MainThreadRunner
import upgrade.UpgradeDialogPresenter
import upgradeswitch.UpgradeSwitch

internal object VersionUpgradeStarter {
    const val STARTUP_SILENCE_MILLIS: Long = 5_000L
    private const val PENDING_MAX_WAIT_MILLIS: Long = 15_000L
    private const val DIRECT_CONNECT_PATH: String = "/app/notix/channel/sse-push/connect/"
    /**
     * compareAndSet lets only one caller start the loop, and running returns to false when the
     * stream ends normally, which allows a later restart.
     */
    private val running = AtomicBoolean(false)
    @Volatile
    private var registered: Boolean = false
    private var scope: CoroutineScope? = null
    @Volatile
    private var pendingInfo: PendingDialogInfo? = null
    /**
     * Holds the elapsedRealtime at which a dialog was parked; 0 means nothing is waiting and
     * disables the timeout check.
     */
    @Volatile
    private var pendingSinceMillis: Long = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Re-checks the parked dialog and reposts itself every 300 ms until dismissPendingIfInvalid
     * clears pendingInfo by showing the dialog.
     */
    private val retryShowPendingDialogRunnable = object : Runnable {
        override fun run() {
            dismissPendingIfInvalid(null)
            if (pendingInfo != null) {
                mainHandler.postDelayed(this, 300)
            }
        }
    }
    private val activityLifecycleCallbacks: ActivityLifecycleCallbacksAdapter = object : ActivityLifecycleCallbacksAdapter() {

        override fun onActivityResumed(activity: Activity) {
            dismissPendingIfInvalid(activity)
        }
    }

    fun startIfNeeded() {
        if (!AppContextHolder.isMainProcess) {
            return
        }
        if (!UpgradeSwitch.isEnabled()) {
            return
        }
        if (!running.compareAndSet(false, true)) return
        // The check is repeated under the object lock, so the lifecycle callbacks are registered
        // once even when running resets and startIfNeeded runs again.
        if (!registered) {
            synchronized(this) {
                if (!registered) {
                    AppContextHolder.getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
                    registered = true
                }
            }
        }
        val apiDomainIdc = getValmedexApiHost()
        val remote = ApiClient.instance
        val params = remote.getCommonParams().let { it.toMutableMap() }
        // This request is never executed. It is only passed to signer.sign together with params.
        // The debug environment's host may carry a port ("host:port"), which the URL parser takes.
        val dummyRequest = Request.Builder()
            .url(HttpUrl.get("https://" + apiDomainIdc + "/api" + DIRECT_CONNECT_PATH))
            .header("useSig3", "true")
            .build()
        val apiClient = remote.getConfig().getSigner()
        val signer = apiClient as? RequestSigner
        if (signer != null) {
            val ignored = LinkedHashMap<String, String>()
            signer.signRequest(dummyRequest, params, ignored, null)
        }
        // This copy is taken after signing, so whatever params holds once signRequest returns is
        // what the SSE manager receives.
        val sseParams = params.let { it.toMutableMap() }
        // Lowercasing with Locale.ROOT keeps the match independent of the device locale; any
        // manufacturer not listed gets GENERIC.
        val channel = when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
            "xiaomi" -> UpgradeChannel.XIAOMI
            "huawei" -> UpgradeChannel.HUAWEI
            "oppo" -> UpgradeChannel.OPPO
            "vivo" -> UpgradeChannel.VIVO
            "honor" -> UpgradeChannel.HONOR
            else -> UpgradeChannel.GENERIC
        }
        val manager = UpdateSseManager(
            channel = channel,
            host = getValmedexApiHost(),
            urlParams = sseParams,
        )
        if (LogConfig.level != 0) {
            Objects.toString(channel)
            Objects.toString(sseParams.keys)
        }
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope?.launch {
            var firstAttempt = true
            // The first connect happens at once and each later one after 3,000 ms; the check after
            // the delay stops a reconnect if running was cleared during the wait.
            while (running.get()) {
                if (!firstAttempt) {
                    delay(3000)
                    if (!running.get()) break
                }
                firstAttempt = false
                try {
                    manager.connect()
                        .collect { result ->
                            if (LogConfig.level != 0) Objects.toString(result)
                            if (result is SseParseResult.SseParseResultUpgrade) {
                                if (LogConfig.level != 0) Objects.toString(result.upgradeInfo)
                                val upgradeInfo = result.upgradeInfo
                                val pending = PendingDialogInfo.Builder()
                                    .setAppId(upgradeInfo.id)
                                    .setVersion(upgradeInfo.versionName)
                                    .setVersionCode((upgradeInfo.versionCode as? String)?.toIntOrNull() ?: upgradeInfo.versionCode.toInt())
                                    .setForceUpdate(false)
                                    .setTitle(upgradeInfo.title)
                                    .setContent(upgradeInfo.content)
                                    .setUpgradeId(upgradeInfo.id)
                                    .setDelayMillis(0L)
                                    .setDurationMillis(3000L)
                                    .setEnabled(true)
                                    .build()
                                MainThreadRunner.post(HandleUpgradeInfoRunnable(pending))
                            }
                        }
                    // This is reached only when the flow completes without throwing; clearing
                    // running ends the loop. Exceptions skip this step and lead to a retry.
                    running.set(false)
                    break
                } catch (t: Throwable) {
                    // retried after a delay while still running
                }
            }
        }
    }

    fun schedulePendingDialog(pending: PendingDialogInfo, delayMillis: Long) {
        pendingInfo = pending
        pendingSinceMillis = SystemClock.elapsedRealtime()
        // Removing any earlier post first keeps a single retry chain, so a newer dialog replaces
        // an older one and restarts both its delay and its timeout.
        mainHandler.removeCallbacks(retryShowPendingDialogRunnable)
        mainHandler.postDelayed(retryShowPendingDialogRunnable, delayMillis)
    }

    /**
     * Returns null when an activity can host the dialog, otherwise a reason string. A null
     * argument falls back to the current activity, and a splash activity matched by class name
     * counts as unusable.
     */
    fun getActivityInvalidReason(activity: Activity?): String? {
        val topActivity = activity ?: ActivityContext.getInstance().getCurrentActivity() ?: return "no_current_activity"
        if (topActivity.isFinishing || topActivity.isDestroyed) return "activity_invalid"
        if (topActivity.javaClass.name == "com.kuaishou.commercial.splash.v3.view.SplashV3Activity") return "splash_activity"
        return null
    }

    fun dismissPendingIfInvalid(activity: Activity?) {
        val pending = pendingInfo ?: return
        // State is cleared and the retry runnable removed before showing, so neither the retry nor
        // a resume shows the same dialog twice.
        if (getActivityInvalidReason(activity) == null) {
            pendingInfo = null
            pendingSinceMillis = 0L
            mainHandler.removeCallbacks(retryShowPendingDialogRunnable)
            UpgradeDialogPresenter.show(pending)
            return
        }
        // After more than 15,000 ms of waiting the dialog is shown even over an unusable activity;
        // for example, a dialog parked at 10,000 ms elapsed is shown by a check at 25,001 ms.
        if (pendingSinceMillis > 0L && SystemClock.elapsedRealtime() - pendingSinceMillis > PENDING_MAX_WAIT_MILLIS) {
            pendingInfo = null
            pendingSinceMillis = 0L
            mainHandler.removeCallbacks(retryShowPendingDialogRunnable)
            UpgradeDialogPresenter.show(pending)
        }
    }

    /**
     * Resolves the host in priority order: a non-blank custom IDC, then staging, then the PRT
     * flag, then the test flag, then the default.
     */
    private fun getValmedexApiHost(): String {
        // 优先读取自定义IDC
        val idc = KeyValueStore.getString("valmedex_api_idc", "")
        if (!idc.isNullOrBlank()) {
            val result = AssetsTabConfig.resolveConfiguredValmedexApiHost(idc)
            return result
        }
        // 预发布开关
        if (WebUrlConfig.isStaging()) {
            return "api-staging.service.example"
        }
        // PRT 外网
        if (KeyValueStore.getBoolean("enable_prt", false)) {
            return "api-prt.service.example"
        }
        // test
        if (KeyValueStore.getBoolean("enable_test", false)) {
           return "api.service.example"
        }
        // 默认为线上
        return "api.service.example"
    }
}
