/*
 * Tracks named time-to-interactive sessions, one per scene. startSection creates a TTIData, marks
 * the scene running, can turn on jank snapshot capture through JankFrameTracker and JankMonitor,
 * and starts each tracker strategy; any tracker can end the session. stopSection removes the data,
 * undoes the snapshot registration, lets trackers prepare the data, merges user attributes and
 * passes it to uploadLog. uploadLog runs as a background task: it counts jank from frame gaps and
 * touches inside the TTI window, logs the session, then builds and uploads an attribution report
 * from the scene's snapshots. Observers hear of each stage, and config interceptors can veto
 * either log.
 */
package com.kwai.performance.fluency.tti.monitor

import android.os.SystemClock
import android.view.Choreographer
import attributordata.AttributorItem
import com.google.gson.Gson
import com.kwai.performance.fluency.jank.monitor.JankMonitor
import com.kwai.performance.fluency.jank.monitor.printer.LogRecordQueue
import com.kwai.performance.fluency.jank.monitor.uploader.JankUploader
import app.startup2.LogOptFlag
import monitorbase.AppInfo
import common.BackgroundTaskRunner
import monitor.BaseMonitor
import monitorbase.LogConstants
import org.json.JSONArray
import org.json.JSONObject
import perf.tti.JankFrameTracker
import perf.tti.TtiReport
import perf.tti.TtiUploadCallback
import app.tti.TeldaTorImpl
import app.tti.frame.ChoreographerTtiTracker
import app.tti.frame.HandlerTtiTracker
import app.tti.frame.TTIStrategy
import uuidgen.UuidGenerator
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Singleton whose settings come from monitorConfig; all per-scene state lives in the maps below,
 * so different scenes can run at once but a scene has at most one live session.
 */
object TeldaTor : BaseMonitor<TeldaTorImpl>() {

    @Volatile
    private var mGson: Gson? = null

    /**
     * Shared by all uploads; the volatile field plus the class lock create at most one instance
     * when several background tasks ask at once, and the fast path skips the lock once it exists.
     */
    internal val gson: Gson
        get() {
            mGson?.also { return it }

            synchronized(TeldaTor::class.java) {
                mGson ?: Gson().also { mGson = it }
            }

            return mGson!!
        }

    /**
     * Copy-on-write so observers can be added or removed while a background upload iterates over
     * them.
     */
    private val mLifecycleObservers = CopyOnWriteArrayList<TTILifecycleObserver>()

    @JvmStatic
    fun registerLifecycleObserver(observer: TTILifecycleObserver) {
        mLifecycleObservers.add(observer)
    }

    @JvmStatic
    fun unregisterLifecycleObserver(observer: TTILifecycleObserver) {
        mLifecycleObservers.remove(observer)
    }

    /**
     * Holds a scene only between startSection and stopSection; every access synchronizes on this
     * map.
     */
    private val mTTIDataMap = HashMap<String, TTIData?>()
    /**
     * 1 while running, 2 once stopped, absent if never started; kept apart from mTTIDataMap so the
     * status outlives the removed data.
     */
    private val mTTIStatusMap = ConcurrentHashMap<String, Int>()

    /**
     * Lazy, so monitorConfig.touchTracker is not read until the first section starts or stops.
     */
    private val mTrackers by lazy {
        CopyOnWriteArrayList<TTIStrategy>(
            arrayOf<TTIStrategy>(
                HandlerTtiTracker,
                monitorConfig.touchTracker,
                ChoreographerTtiTracker
            )
        )
    }

    /**
     * Mutates the stopped session's data in place off the caller's thread; the data is already out
     * of mTTIDataMap, so no new start or stop reaches it.
     */
    private fun uploadLog(data: TTIData) {
        BackgroundTaskRunner.runInBackground(0L) {
            // only sessions with more than 100 frames are reported
            if (data.frameUptimes.size > 100) {
                // 计算卡顿帧信息
                val times = data.frameUptimes
                // Each gap between consecutive frame uptimes falls into one bucket: 300 ms is big
                // jank, 100 ms small jank, 20 ms plain jank, 16 ms or less nothing. Only big and
                // small jank add to a duration total.
                for (i in 1 until data.frameUptimes.size) {
                    val duration = times[i] - times[i - 1]
                    if (duration >= 233) {
                        data.bigJankCount++
                        data.bigJankDuration += duration
                    } else if (duration >= 84) {
                        data.smallJankCount++
                        data.smallJankDuration += duration
                    } else if (duration > 16) { // Jank
                        data.jankCount++
                    }
                }

                // 计算事件发生情况
                data.tapped = 0
                data.scrolled = 0
                data.tappedInTTI = false
                data.scrolledInTTI = false

                if (data.frameUptimes.size > 0) {
                    // The TTI window ends frameTTITime after the uptime start; touches after it
                    // are ignored. Types 1, 2 and 3 increment tapped, longTapped and scrolled;
                    // other types are skipped.
                    val endTime = data.beginUptimeMillis + data.frameTTITime
                    for (event in data.touchEvents) {
                        if (event.time <= endTime) {
                            if (event.eventType == 1) {
                                ++data.tapped
                                data.tappedInTTI = true
                            } else if (event.eventType == 2) {
                                ++data.longTapped
                                data.longTappedInTTI = true
                            } else if (event.eventType == 3) {
                                ++data.scrolled
                                data.scrolledInTTI = true
                            }
                        }
                    }
                }

                if (LogOptFlag.logOptFlag != 0) {
                    val frameTTITime = data.frameTTITime
                }

                // 打点日志上报
                if (monitorConfig.uploadInterceptors.none { it.shouldLog(data) }) {
                    // Logged only when no interceptor's shouldLog returns true; an empty
                    // interceptor list lets it through.
                    val json = gson.toJson(data)
                    LogConstants.logJankStacks(data.scene!!, json)
                    mLifecycleObservers.forEach { it.onLogUploaded(data) }
                }

                //-------------------------------------------------------------------------
                // 处理归因数据
                //-------------------------------------------------------------------------
                val snapshots = JankFrameTracker.snapshotsByKey[data.scene!!]

                // Snapshots exist only for scenes that enabled attribution in startSection;
                // without them no report is built.
                if (snapshots != null) {
                    val attributorData = TtiReport()
                    val jankStackTraces = JSONArray()

                    // 过滤有效快照
                    val validSnapshots =
                        snapshots.filter { snapshot ->
                            val record = snapshot.messages.firstOrNull { it.extra?.stacks != null }
                            // The filter has side effects: record becomes the first message
                            // carrying stacks and json its stacks. Snapshots without such a
                            // message are dropped, so record is non-null for every kept one.
                            snapshot.record = record
                            snapshot.json = record?.extra?.stacks
                            snapshot.json != null
                        }

                    // With 3 valid snapshots the first gets mPositiveJankIndex 0 and mJankIndex 2,
                    // the last 2 and 0. A failure building one entry is printed and skips only
                    // that entry.
                    for (index in validSnapshots.indices) {
                        try {
                            val snapshot = validSnapshots[index]
                            val jankInfo = JSONObject()

                            jankInfo.put("mDumpType", 1)
                            jankInfo.put("mBacktraces", snapshot.json)
                            jankInfo.put("mPositiveJankIndex", index)
                            jankInfo.put("mJankIndex", validSnapshots.size - 1 - index)
                            jankInfo.put("mJankCost", snapshot.record!!.wall)

                            if (snapshot.messages.isNotEmpty()) {
                                val attributorJankUUID =
                                    UuidGenerator.generate("TTIAttributor")
                                // The same UUID goes into jankUUID and into the AttributorItem,
                                // linking the JSON entry to the uploaded item.
                                jankInfo.put("jankUUID", attributorJankUUID)
                                val attributorItemData: AttributorItem = AttributorItem(
                                    attributorJankUUID,
                                    snapshot.messages as MutableList<LogRecordQueue.PackedRecord>
                                )
                                attributorData.sessionState.items.add(attributorItemData)
                            }

                            jankInfo.put("messageUUID", snapshot.record!!.uuid)

                            if (AppInfo.getVersionName().contains("66666")) {
                                try {
                                    jankInfo.put("currentMessage", gson.toJson(snapshot.record))
                                    jankInfo.put("messageQueue", gson.toJson(snapshot.messages))
                                } catch (ignored: Exception) {
                                    ignored.printStackTrace()
                                }
                            }
                            // Relative to the wall-clock beginTime: a record at now 1500 in a
                            // session begun at 1000 gives 500.
                            jankInfo.put(
                                "mJankTimeStamp",
                                snapshot.record!!.now - data.beginTime
                            )

                            jankStackTraces.put(jankInfo)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    //-------------------------------------------------------------------------
                    // 上传归因信息
                    //-------------------------------------------------------------------------
                    attributorData.version = "v1"
                    attributorData.frameTTITime = data.frameTTITime
                    attributorData.fpsTTITime = data.fpsTTITime
                    // True if any tap, long tap or scroll fell inside the TTI window.
                    attributorData.isTouch = data.tappedInTTI || data.longTappedInTTI || data.scrolledInTTI
                    attributorData.isSwitch = data.isSwitch
                    // Counts valid snapshots, not the frame-gap jank computed above.
                    attributorData.jankCount = validSnapshots.size
                    attributorData.sampleInterval = 84
                    attributorData.page = data.page ?: ""
                    attributorData.timestamp = System.currentTimeMillis()
                    attributorData.versionName = AppInfo.getVersionName()
                    attributorData.stacktraceJson = jankStackTraces.toString()

                    // The session state is uploaded only when at least one item was added; its
                    // UUID is also kept as fileUUID.
                    if (attributorData.sessionState.items.isNotEmpty()) {
                        val attributorUUID =
                            UuidGenerator.generate("TTIAttributorData")
                        attributorData.fileUUID = attributorUUID
                        JankUploader.upload(
                            attributorData.sessionState,
                            attributorUUID!!,
                            callback = TtiUploadCallback.INSTANCE
                        )
                    }

                    // Apart from the state upload, the report is logged as a custom stat unless an
                    // interceptor vetoes it.
                    if (monitorConfig.uploadInterceptors.none { it.shouldUploadAttribution(data, attributorData) }) {
                        val json = gson.toJson(attributorData)
                        val eventKey = getCustomStatEventKey(data.scene!!)
                        LogConstants.logCustomStat(eventKey, json)
                        mLifecycleObservers.forEach { it.onAttributionUploaded(data, attributorData) }
                    }
                }
            }
        }
    }


    /**
     * default scene is `FEATURED_PAGE_TTI`
     */
    @JvmStatic
    fun isFinished(scene: String = "FEATURED_PAGE_TTI"): Boolean {
        // Finished once stopSection set status 2; an unknown scene maps to -1 and yields false.
        return (mTTIStatusMap[scene] ?: -1) >= 2
    }

    /**
     * default scene is `FEATURED_PAGE_TTI`
     */
    @JvmStatic
    fun isRunning(scene: String = "FEATURED_PAGE_TTI"): Boolean {
        // True only between startSection and stopSection.
        return mTTIStatusMap[scene] == 1
    }

    fun getCustomStatEventKey(scene: String): String {
        // Scene "VIDEO" gives "VIDEO_stacktrace_session"; the default scene keeps a key of its
        // own.
        return if (scene == "FEATURED_PAGE_TTI") {
            "tti_reason_stacktrace_session"
        } else {
            "${scene}_stacktrace_session"
        }
    }

    /**
     * 开始统计
     *
     * @param scene 场景名
     */
    @JvmStatic
    fun startSection(scene: String) {
        // Check and insert share one lock, so two concurrent starts of a scene create one session;
        // the second returns without touching status, trackers or observers.
        val data = synchronized(mTTIDataMap) {
            if (mTTIDataMap.containsKey(scene)) {
                // already running
                return
            }

            val data = TTIData()
            data.scene = scene
            data.startTime = System.currentTimeMillis()
            data.beginTime = System.currentTimeMillis()
            // Uptime is compared with touch times in uploadLog, while beginTime is the wall-clock
            // base for snapshot timestamps.
            data.beginUptimeMillis = SystemClock.uptimeMillis()

            mTTIDataMap[scene] = data
            data
        }
        // the lock of mTTIDataMap does not suppress to set the tti status
        mTTIStatusMap[scene] = 1

        // The frame callback is posted only when the first attributing scene starts and is shared
        // by all of them; the snapshot list is reset and JankMonitor started only for a scene not
        // yet registered.
        if (monitorConfig.enableAttributeInvoker(scene)) {
            val attributorScene = data.scene!!
            synchronized(JankFrameTracker.runningScenes) {
                // the frame callback is only registered while at least one scene is tracked
                if (JankFrameTracker.runningScenes.isEmpty()) {
                    Choreographer.getInstance().postFrameCallback(JankFrameTracker.instance)
                }
                if (!JankFrameTracker.runningScenes.contains(attributorScene)) {
                    JankFrameTracker.runningScenes.add(attributorScene)
                    JankFrameTracker.snapshotsByKey[attributorScene] = ArrayList()
                    JankMonitor.start(data.scene!!, true)
                }
            }
        }

        mTrackers.forEach {
            // Any tracker may fire this callback; because stopSection removes the data first, only
            // the first call finishes the session and later ones return early.
            it.start(data) { stopSection(it.scene!!) }
        }

        mLifecycleObservers.forEach { it.onStart(data) }
    }

    /**
     * 结束统计
     *
     * @param scene 场景名
     */
    @JvmStatic
    fun stopSection(scene: String) {
        // A second call, or one for a scene never started, finds no data and returns before
        // changing status.
        val data = synchronized(mTTIDataMap) {
            // data may be null. use `return` or `?:` to avoid NPE
            mTTIDataMap.remove(scene) ?: return
        }
        // the lock of mTTIDataMap does not suppress to set the tti status
        mTTIStatusMap[scene] = 2

        if (monitorConfig.enableAttributeInvoker(scene)) {
            val attributorScene = data.scene!!
            // Mirror of startSection: the shared frame callback is removed when the last
            // attributing scene leaves.
            synchronized(JankFrameTracker.runningScenes) {
                if (JankFrameTracker.runningScenes.contains(attributorScene)) {
                    JankFrameTracker.runningScenes.remove(attributorScene)
                    if (JankFrameTracker.runningScenes.isEmpty()) {
                        Choreographer.getInstance().removeFrameCallback(JankFrameTracker.instance)
                    }
                    JankMonitor.stop(attributorScene)
                }
            }
        }

        mTrackers.forEach {
            // Trackers fill in the data before observers and uploadLog see it.
            it.prepare(data)
        }

        mLifecycleObservers.forEach { it.onStop(data) }

        // Provider attributes are merged into extraMap, replacing equal keys, before the
        // background upload serializes it.
        monitorConfig.attributeProvider?.invoke(data.scene!!)?.also { userAttribute ->
            data.extraMap.putAll(userAttribute)
        }

        uploadLog(data)
    }

    /**
     * Only onStart must be implemented. The upload callbacks run inside the background task, not
     * on the caller's thread.
     */
    interface TTILifecycleObserver {
        fun onStart(ttiData: TTIData)
        fun onStop(ttiData: TTIData) {}

        /**
         * On TTI data log uploaded
         */
        fun onLogUploaded(ttiData: TTIData) {}

        /**
         * On attribution log uploaded
         */
        fun onAttributionUploaded(ttiData: TTIData, attributorData: TtiReport) {}
    }

    /**
     * Read from monitorConfig.uploadInterceptors; a single true from either method suppresses only
     * that log.
     */
    interface TTIFilter {
        /**
         * Check if should report the TTI data
         * @return return `true` if no need to report the TTI data.
         */
        fun shouldLog(ttiData: TTIData): Boolean

        /**
         * Check if should report attributor
         * @return return `true` if no need to report attributor.
         */
        fun shouldUploadAttribution(
            ttiData: TTIData,
            attributorData: TtiReport
        ): Boolean
    }
}
