/*
 * Receives manual instrumentation calls for a page target and forwards them to AutoTracker,
 * PageMonitor or PageStateStore. Each manual entry point first checks isInitialized, logging when
 * LogConfig.level is non-zero. It then resolves a page key and stops unless PageStateStore reports
 * that key as tracking; most entry points then resolve a separate record key that indexes both
 * PageStateStore.pageRecords and invokerWeakCache. The lifecycle callbacks inherited from Tracker
 * and PageTrackerListener are mostly empty, and those with bodies keep the invoker cache in step:
 * setThreadStageInvokerManually stores an invoker, onFinishDraw runs it once and drops it, and
 * onCancel and onFail drop it without running it. An invoker therefore only contributes thread
 * stages if it is set before the finish-draw callback for the same record key.
 */
package com.kwai.performance.fluency.page.monitor.tracker

import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.kwai.library.widget.popup.common.Popup
import com.kwai.performance.fluency.page.monitor.PageMonitor
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import pagestate.PageStateStore
import stage.ThreadStage
import api.TrackerManualApi
import pagekey.PageKeyResolver
import pageconfig.CalculateEvent
import page.tracking.PageTrackerListener
import util.LogUtil

object ManualTracker : Tracker(), PageTrackerListener, TrackerManualApi {
    //保留弱引用，由弱引用触发调用的方法可以不由调用者触发，这样可以避免Activity、dialog等不再使用时销毁不了，否者这里会内存泄露
    @JvmField
    val invokerWeakCache: MutableMap<String, WeakReference<(() -> List<ThreadStage>)?>> =
        ConcurrentHashMap()

    /**
     * Guard and forward: once the target resolves to a tracking page key, the create event is
     * handed to AutoTracker.onCreate. An unresolved key or a page that is not tracking makes this
     * call do nothing.
     */
    override fun trackOnCreateManually(target: Any?) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        pagekey.PageKeyResolver.resolveKey(target)?.let {
            if (pagestate.PageStateStore.isTracking(it)) {
                AutoTracker.onCreate(target)
            }
        }
    }

    /**
     * Empty, so create events delivered to this listener record nothing; trackOnCreateManually
     * forwards to AutoTracker.onCreate instead.
     */
    override fun onCreate(target: Any?) {}

    override fun trackOnViewCreatedManually(target: Any?) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        pagekey.PageKeyResolver.resolveKey(target)?.let {
            if (pagestate.PageStateStore.isTracking(it)) {
                AutoTracker.onViewCreated(target)
            }
        }
    }

    override fun onViewCreated(target: Any?) {}

    override fun onFinishDraw(target: Any?) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        // Same guards as the manual entry points, after which the invoker registered by
        // setThreadStageInvokerManually for this record is consumed.
        val pageKey = PageKeyResolver.resolveKey(target) ?: return
        if (!PageStateStore.isTracking(pageKey)) {
            return
        }
        val uiInfoKey = PageKeyResolver.resolveRecordKey(target) ?: return
        // The chain stops silently at any null: no cache entry, a cleared weak reference or no
        // record in pageRecords. In the last case the invoker still runs, but its stages are
        // discarded.
        invokerWeakCache[uiInfoKey]?.get()?.invoke()?.let { stageList ->
            PageStateStore.pageRecords[uiInfoKey]?.rawThreadStages?.addAll(stageList)
        }
        // Removed whether or not the invoker ran, so each registered invoker runs at most once,
        // and a later call for the same key finds nothing.
        invokerWeakCache.remove(uiInfoKey)
    }

    override fun firstFrameDraw(target: Any?) {

    }

    override fun stopTrackManually(target: Any?) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        val pageKey = PageKeyResolver.resolveKey(target) ?: return
        if (!PageStateStore.isTracking(pageKey)) {
            return
        }
        val uiInfoKey = PageKeyResolver.resolveRecordKey(target)
        if (uiInfoKey != null) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor ManualTracker", "$uiInfoKey stopTrackManually")
            }
            // Drops the record from PageStateStore; when the record key does not resolve, the
            // store is left untouched.
            PageStateStore.remove(uiInfoKey)
        }
    }

    override fun trackFinishDrawManually(target: Any?) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        pagekey.PageKeyResolver.resolveKey(target)?.let {
            if (pagestate.PageStateStore.isTracking(it)) {
                val uiInfoKey = PageKeyResolver.resolveRecordKey(target)
                if (uiInfoKey != null) {
                    if (logconfig.LogConfig.level != 0) {
                        LogUtil.log(
                            "PageMonitor ManualTracker",
                            "$uiInfoKey trackFinishDrawManually"
                        )
                    }
                    // The record key is only checked for presence; PageMonitor receives the
                    // original target with manually set to true.
                    PageMonitor.trackFinishDraw(target, manually = true)
                }
            }
        }
    }

    //手动埋点，首屏完成，支持Activity、Fragment、Popup、Dialog四种类型

    override fun trackFirstFrameManually(target: Any?) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        val pageKey = PageKeyResolver.resolveKey(target) ?: return
        if (!PageStateStore.isTracking(pageKey)) {
            return
        }
        // The four checks are independent ifs rather than else branches, so a target matching
        // several of these types reaches each matching AutoTracker method, and a target of any
        // other type does nothing.
        if (target is Activity) {
            AutoTracker.trackFirstFrameOnActivity(target)
        }
        if (target is Fragment) {
            AutoTracker.trackFirstFrameOnFragment(target)
        }
        if (target is Popup) {
            AutoTracker.trackFirstFrameOnPopup(target)
        }
        if (target is Dialog) {
            AutoTracker.trackFirstFrameOnDialog(target)
        }
    }

    /**
     * The type-specific first-frame hooks are empty; manual first-frame calls go through
     * trackFirstFrameManually to AutoTracker.
     */
    override fun trackFirstFrameOnActivity(activity: Activity?) {}

    override fun trackFirstFrameOnFragment(fragment: Fragment?) {}

    override fun trackFirstFrameOnPopup(popup: Popup?) {}

    override fun trackFirstFrameOnDialog(dialog: Dialog?) {}

    override fun trackDoInitAfterViewCreated(fragment: Fragment?, firstFlag: Boolean, secondFlag: Boolean) {}

    override fun trackOnPageSelect(fragment: Fragment?) {}

    override fun trackOnPageSelect(fragment: Fragment?, flag: Boolean) {}

    override fun trackOnPageUnSelect(fragment: Fragment?) {}

    override fun onInit(target: Any?) {}

    //自定义页面请求开始

    override fun onPageRequestStart(target: Any?) {

    }

    //自定义页面请求结束

    override fun onPageRequestEnd(target: Any?) {

    }

    //自定义页面请求失败

    override fun trackRequestFailManually(target: Any?, reason: String?) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        val pageKey = PageKeyResolver.resolveKey(target) ?: return
        if (!PageStateStore.isTracking(pageKey)) {
            return
        }
        val uiInfoKey = PageKeyResolver.resolveRecordKey(target) ?: return
        val record = PageStateStore.pageRecords[uiInfoKey]
        if (record != null) {
            // Marks the record as failed and prefixes the reason; for example "timeout" becomes
            // "manual-timeout", and a null reason becomes "manual-null" through string templating.
            record.resultCode = "fail"
            record.reason = "manual-$reason"
            // Dispatch comes before reporting, and both use the prefixed reason held on the
            // record; with no record for the key, neither happens.
            TrackerDispatcher.onFail(uiInfoKey, record.reason)
            pagestate.PageReporter.report(record, monitorConfig)
        }
    }

    override fun trackRequestFinishManually(target: Any?, autoFinishDraw: Boolean) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        val pageKey = PageKeyResolver.resolveKey(target) ?: return
        if (!PageStateStore.isTracking(pageKey)) {
            return
        }
        val uiInfoKey = PageKeyResolver.resolveRecordKey(target)
        if (uiInfoKey != null) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log(
                    "PageMonitor ManualTracker",
                    "$uiInfoKey trackRequestFinishManually, autoFinishDraw: $autoFinishDraw"
                )
            }
            // autoFinishDraw is passed through unchanged to PageMonitor.trackPageRequestEnd.
            PageMonitor.trackPageRequestEnd(target, autoFinishDraw)
        }
    }

    override fun interceptPageRequestEnd(pageKey: String, url: String): Boolean {
        // The superclass result is ignored, so this tracker never intercepts a request end.
        super.interceptPageRequestEnd(pageKey, url)
        return false
    }

    //自定义所有需要统计的UI页面取消

    override fun onCancel(target: Any?, reason: String) {
        // After the superclass handling, any pending invoker for the record is dropped so it never
        // runs for a cancelled page; a target without a record key only gets the superclass
        // handling.
        super.onCancel(target, reason)
        val uiInfoKey = PageKeyResolver.resolveRecordKey(target)
        if (uiInfoKey != null) {
            invokerWeakCache.remove(uiInfoKey)
        }
    }

    override fun onCalculateEvent(pageKey: String, calculateEvent: CalculateEvent) {
        // Pure delegation; ManualTracker adds nothing to calculate events.
        super.onCalculateEvent(pageKey, calculateEvent)
    }

    override fun onFail(pageKey: String, reason: String) {
        // Unlike the manual entry points, the guards run after super.onFail, so the superclass
        // sees every failure even when not initialized or not tracking.
        super.onFail(pageKey, reason)
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$pageKey not initialized")
            }
            return
        }
        val tmpPageKey = PageKeyResolver.resolveKey(pageKey) ?: return
        if (!PageStateStore.isTracking(tmpPageKey)) {
            return
        }
        // The cache entry is removed using the pageKey string as given rather than a key from
        // resolveRecordKey, so it only matches when that string equals the record key the invoker
        // was stored under.
        invokerWeakCache.remove(pageKey)
    }

    override fun onStart(target: Any?) {}

    override fun onResume(target: Any?) {}

    override fun onPause(target: Any?) {}

    override fun onDestroy(target: Any?) {}

    //标记采集耗时Invoker，以弱引用方式绑定

    override fun setThreadStageInvokerManually(
        target: Any?,
        invoker: (() -> List<ThreadStage>)?
    ) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        val pageKey = PageKeyResolver.resolveKey(target) ?: return
        if (!PageStateStore.isTracking(pageKey)) {
            return
        }
        val uiInfoKey = PageKeyResolver.resolveRecordKey(target)
        // A null invoker leaves any existing entry in place, while a second non-null invoker for
        // the same record key replaces the first.
        if (uiInfoKey != null && invoker != null) {
            invokerWeakCache[uiInfoKey] = WeakReference(invoker)
        }
    }

    //自定义开启页面性能监控

    override fun trackInitManually(target: Any?, ts: Long) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        val pageKey = PageKeyResolver.resolveKey(target) ?: return
        if (!PageStateStore.isTracking(pageKey)) {
            return
        }
        // Resolves the page key again; it is the key used for initTimes when no record exists yet.
        pagekey.PageKeyResolver.resolveKey(target)?.let {
            val uiInfoKey = PageKeyResolver.resolveRecordKey(target)
            if (uiInfoKey != null) {
                val record = PageStateStore.pageRecords[uiInfoKey]
                if (record == null) {
                    // With no record yet, the init time is stored under the page key rather
                    // than the record key. A ts of 0 means "use the current elapsedRealtime".
                    PageStateStore.initTimes[it] = if (ts == 0L) SystemClock.elapsedRealtime() else ts
                } else {
                    // With a record present the same ts rule applies, overwriting any earlier
                    // onInitTs: ts 0 becomes the current elapsedRealtime and ts 1500 is stored as
                    // 1500.
                    record.onInitTs = if (ts == 0L) {
                        SystemClock.elapsedRealtime()
                    } else {
                        ts
                    }
                    if (logconfig.LogConfig.level != 0) {
                        LogUtil.log(
                            "PageMonitor ManualTracker",
                            "onInit $uiInfoKey -> ${record.onInitTs}"
                        )
                    }
                }
            }
        }

    }

    /**
     * Empty; page code and source are only applied through registerPageInfoManually.
     */
    override fun registerPageInfo(target: Any?, pageCode: String?) {}

    override fun registerPageInfoIfNull(target: Any?, pageCode: String?) {}

    override fun registerPageInfoManually(target: Any?, pageCode: String?, source: String?) {
        if (!isInitialized()) {
            if (logconfig.LogConfig.level != 0) {
                LogUtil.log("PageMonitor", "$target not initialized")
            }
            return
        }
        val pageKey = PageKeyResolver.resolveKey(target) ?: return
        if (!PageStateStore.isTracking(pageKey)) {
            return
        }
        pagekey.PageKeyResolver.resolveKey(target)?.let {
            val uiInfoKey = PageKeyResolver.resolveRecordKey(target)
            if (uiInfoKey != null) {
                if (pageCode != null) {
                    if (logconfig.LogConfig.level != 0) {
                        LogUtil.log(
                            "PageMonitor ManualTracker",
                            "setPageCode $uiInfoKey -> $pageCode"
                        )
                    }
                    // Each field is set only when its argument is non-null and a record exists; a
                    // missing record skips the assignment without error.
                    PageStateStore.pageRecords[uiInfoKey]?.pageCode = pageCode
                }
                if (source != null) {
                    if (logconfig.LogConfig.level != 0) {
                        LogUtil.log("PageMonitor ManualTracker", "setPageSource $uiInfoKey -> $source")
                    }
                    PageStateStore.pageRecords[uiInfoKey]?.source = source
                }
                // Only a given pageCode is checked. If the configs for this page key do not
                // contain it, the record is removed from the store after pageCode and source were
                // set.
                if (pageCode != null && !PageStateStore.pageConfigs(it).contains(pageCode)) {
                    if (logconfig.LogConfig.level != 0) {
                        LogUtil.log(
                            "PageMonitor", "drop PageEvent, cause config not contains $pageCode"
                        )
                    }
                    PageStateStore.remove(uiInfoKey)
                }
            }
        }
    }
}
