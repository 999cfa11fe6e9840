/*
 * Measures foreground time in listed sub-processes and reports it as heartbeat stat events.
 * Construction records the process name, and the lifecycle callbacks act only when that name is in
 * the sub-process list. That list is read from the config center once, with the built-in list as
 * the default. Going to the foreground resets the start time and starts a heartbeat every two
 * minutes; going to the background cancels it and sends a final report flagged as background. Each
 * report sends the time since the previous report and numbers events within the logger's session.
 */
package com.velbeno.gifshow

import android.os.SystemClock
import app.context.AppContextHolder
import app.log.report.EventLogUtils
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import com.google.gson.reflect.TypeToken
import com.kuaishou.client.log.stat.packages.nano.ClientStat
import com.kwai.framework.activitycontext.ActivityContext
import com.velbeno.gifshow.log.utils.ExceptionHandler
import com.velbeno.utility.SystemUtil
import configcenter.ConfigCenter
import logcenter.LogManager.LogHolder
import io.reactivex.Observable
import reportlog.Logger
import reportlog.SessionConstants
import io.reactivex.disposables.Disposable
import schedulers.SchedulerHolder
import service.ServiceLocator
import io.reactivex.functions.Consumer
import usagetime.ForegroundTimeRecorder
import java.util.concurrent.TimeUnit

class AppUsageSubProcessTracker : ActivityContext.LifecycleListener {
    /**
     * Set in init; a null name matches no list entry, so both callbacks do nothing.
     */
    private var currentProcessName: String? = null
    private val subProcessNames: List<String>  = listOf(
        "com.smile.gifmaker:sogame0",
        "com.smile.gifmaker:sogame1",
        "com.smile.gifmaker:sogame2",
        "com.smile.gifmaker:sogame3",
        "com.smile.gifmaker:sogame4",
        "com.smile.gifmaker:sogame5",
        "com.kuaishou.nebula:sogame0",
        "com.kuaishou.nebula:sogame1",
        "com.kuaishou.nebula:sogame2",
        "com.kuaishou.nebula:sogame3",
        "com.kuaishou.nebula:sogame4",
        "com.kuaishou.nebula:sogame5"
    )
    /**
     * Memoized, so the config value is read on the first get and later config changes are not
     * seen.
     */
    private val subProcessNameSupplier: Supplier<List<String>> =
        Suppliers.memoize { getSubProcessNameList() }
    /**
     * 120000 ms, used as both the heartbeat period and the reported uploadFrequency.
     */
    private val intervalMillis = TimeUnit.MINUTES.toMillis(2)
    /**
     * Start of the span the next report measures; reset on foreground and after each report.
     */
    private var lastElapsedRealtime: Long = SystemClock.elapsedRealtime()
    /**
     * Session id of the previous report; when the logger's id changes, the sequence restarts at 1.
     */
    private var currentSessionId: String = ""
    private var heartBeatSeq = 0
    private var heartBeatDisposable: Disposable? = null

    fun getSubProcessNameList(): List<String> {
        return ConfigCenter.getInstance().getValue(
            "AppUsageSubProcessNameList",
            object : TypeToken<List<String>>() {}.type,
            subProcessNames
        )
    }

    override fun onBackground() {
        if (subProcessNameSupplier.get() != null && subProcessNameSupplier.get().contains(currentProcessName)) {
            // Cancelled before the final report, so no interval tick can follow the background
            // report.
            heartBeatDisposable?.dispose()
            reportUsage(true)
        }
    }

    override fun onForeground() {
        if (subProcessNameSupplier.get() != null && subProcessNameSupplier.get().contains(currentProcessName)) {
            // Reset so the first report covers only this foreground period.
            lastElapsedRealtime = SystemClock.elapsedRealtime()
            // Disposing any previous subscription keeps a repeated onForeground from running two
            // heartbeats.
            heartBeatDisposable?.dispose()
            // interval emits first after one full period and then once every period; errors go to
            // the shared handler rather than crashing.
            heartBeatDisposable =
                Observable.interval(intervalMillis, TimeUnit.MILLISECONDS).observeOn(SchedulerHolder.observeScheduler).subscribe(
                    Consumer<Long> {
                        reportUsage(false)
                    },
                    CaughtExceptionHandler.instance
                )
            ForegroundTimeRecorder.record(lastElapsedRealtime)
        }
    }

    fun reportUsage(isBackground: Boolean) {
        val currentElapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime does not jump with wall-clock changes. For example, a foreground at 1000
        // and a tick at 121000 report 120000 ms, and 121000 becomes the new start.
        val usageTime = currentElapsedRealtime - lastElapsedRealtime
        lastElapsedRealtime = currentElapsedRealtime
        val heartBeatEvent = ClientStat.HeartBeatEvent()
        heartBeatEvent.uploadFrequency = intervalMillis.toInt()
        heartBeatEvent.type = 1

        val sessionId =
            (ServiceLocator.get(1261527171) as Logger).sessionId
        // Same session: seq goes 1, 2, 3 and so on. New session id: seq resets to 1.
        if (currentSessionId == sessionId) {
            heartBeatEvent.seq = ++heartBeatSeq
        } else {
            currentSessionId = sessionId!!
            heartBeatEvent.seq = 1.also { heartBeatSeq = it }
        }

        heartBeatEvent.appUseDuration = usageTime.toInt()
        heartBeatEvent.isSwitchBackground = isBackground

        val statPackage = ClientStat.StatPackage()
        statPackage.heartBeatEvent = heartBeatEvent
        EventLogUtils.reportStatPackage(statPackage)
        SessionConstants.reportType

        // Heartbeat reports re-record the foreground time; the background report does not.
        if (!isBackground) {
            ForegroundTimeRecorder.record(lastElapsedRealtime)
        }
        LogHolder.logger.log(
            4,
            "AppUsageSubProcessTracker",
            "Report usage: ($heartBeatSeq, $sessionId, $usageTime ms)"
        )
    }

    /**
     * Single shared instance that hands RxJava subscription errors to ExceptionHandler.
     */
    internal class CaughtExceptionHandler private constructor() : Consumer<Throwable?> {

        override fun accept(t: Throwable?) {
            ExceptionHandler.handleCaughtException(t)
        }

        companion object {
            val instance = CaughtExceptionHandler()
        }
    }

    /**
     * Runs after the property initializers above, because it comes last in the class body.
     */
    init {
        AppContextHolder.initialize()
        currentProcessName = SystemUtil.getCurrentProcessName()
    }
}
