/*
 * Polls a provider for a notice while the app process is in the foreground and shows any titled
 * result as a top notice on the current activity. A process lifecycle observer registered on first
 * access starts the loop on start and stops it on stop. An atomic flag keeps a second start from
 * launching another loop. Callers must set rollBeanProvider, because without it each cycle does
 * nothing.
 */
package com.velbeno.gifshow.valmedex.main.query

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.velbeno.gifshow.valmedex.R
import com.velbeno.gifshow.valmedex.model.RollBean
import app.bramevio.ValmeDexWorkFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.evmero.report.EvmeroLogger
import app.insets.TopNoticeView
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicBoolean

object PollingManager {
    /**
     * Main-dispatcher scope, so the loop, the start of the provider call and all view work run on
     * the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    // 轮询任务
    var pollingJob: Job? = null

    // 轮询状态
    private val isPolling = AtomicBoolean(false)

    // 核心请求方法：需外部实现
    var rollBeanProvider: (suspend () -> RollBean?)? = null

    // 轮询间隔
    private var pollingIntervalMillis: Long = 0L

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                startPolling()
            }

            override fun onStop(owner: LifecycleOwner) {
                stopPolling()
            }
        })
        val interval = ValmeDexSwitchManager.getInt("fissionRewardPollingInterval", 1800)
        // The switch value is in seconds and is read only once, here; the default 1800 becomes
        // 1,800,000 ms.
        pollingIntervalMillis = interval * 1000L
    }

    /**
     * 停止轮询
     */
    fun stopPolling() {
        isPolling.set(false)
        pollingJob?.cancel()
    }

    /**
     * 开始轮询
     */
    private fun startPolling() {
        // Returning here avoids a second concurrent loop when onStart fires while polling is
        // already running.
        if (isPolling.get()) return
        if (!ValmeDexWorkFlags.INSTANCE.isEnabled()) {
            isPolling.set(false)
            return
        }
        isPolling.set(true)
        pollingJob = scope.launch { executePollingLoop() }
    }

    /**
     * 轮询主循环：周期性执行请求
     */
    private suspend fun executePollingLoop() {
        // The first request runs at once, so each return to the foreground triggers an immediate
        // cycle before any delay.
        performRequestCycle()
        while (isPolling.get()) {
            delay(pollingIntervalMillis)
            // Rechecked after the delay so that a stop during the wait skips the request.
            if (isPolling.get()) {
                performRequestCycle()
            }
        }
    }

    /**
     * 执行一次请求，有标题时展示顶部通知
     */
    private suspend fun performRequestCycle() {
        val rollBean = rollBeanProvider?.invoke()
        val title = rollBean?.title
        if (rollBean == null || title.isNullOrEmpty()) {
            return
        }
        val activity = ActivityContext.getInstance().getCurrentActivity() ?: return
        val topNoticeView = TopNoticeView(activity)
        // TopNoticeView takes no background or button drawable; the spring notice icon is shown
        // as the icon.
        topNoticeView.showNotice(
            null,
            rollBean.title ?: "",
            rollBean.subtitle,
            15000L,
            0L,
            null,
            activity.getDrawable(R.drawable.spring_ic_notice),
            "去查看",
            null
        )
        // The event is reported against the top activity, which may differ from the current
        // activity used for the notice, and is skipped when there is none.
        ActivityContext.getInstance().getTopActivity()?.let { topActivity ->
            EvmeroLogger.reportElementEvent(
                topActivity,
                "MESSAGES_POPUP",
                mapOf("activity_name" to "26chunjie")
            )
        }
    }
}
