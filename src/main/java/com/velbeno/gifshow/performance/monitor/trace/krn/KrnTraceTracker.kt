/*
 * Bridges KRN trace events into TraceMonitor. When trace 7 ends, a listener is registered with
 * KrnTrace, and each change delivers a JSON event list. onTraceChanged parses that list and shifts
 * timestamps onto the OS microsecond clock using a gap computed once per session. It then emits
 * begin and end marks under a pid offset by 1000000 and a normalized tid. Once ThreadNameReporter
 * goes inactive, collected thread names are reported and trace 7 ends.
 */
package com.velbeno.gifshow.performance.monitor.trace.krn

import android.os.Process
import android.util.Log
import com.kwai.performance.fluency.trace.monitor.TraceMonitor
import json.JsonUtil
import elvoto.KrnTrace
import listener.ChangeListener
import logconfig.LogConfig
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import text.StringUtils
import threadname.ThreadNameReporter
import tracker.TraceTracker

object KrnTraceTracker : TraceTracker {

    /**
     * True until a batch arrives with a KRN clock snapshot; reset when a session finishes so the
     * next one recomputes the gap.
     */
    private var timeGapPending = true
    /**
     * OS time minus KRN time in microseconds, added to every event timestamp.
     */
    private var timeGap = 0L

    private var threadNameEvents = mutableListOf<KRNTraceEntry>()
    /**
     * Both arguments must be non-null, as the !! assertions throw otherwise.
     */
    private var traceListener = ChangeListener { jsonData, exists ->
        onTraceChanged(jsonData!!, exists!!)
    }

    /**
     * One parsed KRN event; ph selects its handling, and ts and dur are added to microsecond
     * values, so they are read as microseconds.
     */
    data class KRNTraceEntry(
        @SerializedName("cat")
        @JvmField
        var cat: String,
        @SerializedName("pid")
        @JvmField
        var pid: Long,
        @SerializedName("tid")
        @JvmField
        var tid: Long,
        @SerializedName("ts")
        @JvmField
        var ts: Long,
        @SerializedName("ph")
        @JvmField
        var ph: String,
        @SerializedName("name")
        @JvmField
        var name: String,
        @SerializedName("dur")
        @JvmField
        var dur: Double,
        @SerializedName("args")
        @JvmField
        var args: Map<String, Any>,
        @SerializedName("scope")
        @JvmField
        var scope: Long,
        @SerializedName("id")
        @JvmField
        var id: String
    )

    /**
     * 将 KRN 的线程 Id(Tid) 规范化到正数区间，拉开与 OS 线程 Id 的距离
     */
    @JvmStatic
    fun normalizeThreadId(tid: Long): Long {
        /**
         * Example: tid -5 becomes 5, below 100, so 30000005; tid -250 becomes 250 and is kept, so
         * a tid and its negation map alike.
         */
        val absTid = Math.abs(tid)
        return if (absTid < 100) {
            absTid + 30000000
        } else {
            absTid
        }
    }

    override fun name(): String {
        return "KRNTraceTracker"
    }

    override fun onTraceStart(traceId: Long) {
        // Only trace id 7 is handled here and in onTraceEnd.
        when (traceId) {
            7L -> {
                KrnTrace.instance.onStart()
            }
        }
    }

    override fun onTraceChanged(info: String, exists: Boolean) {
        try {
            val listType = object : TypeToken<List<KRNTraceEntry>>() {}.type
            val events = JsonUtil.secondaryGson.fromJson<List<KRNTraceEntry>>(info, listType)
            val krnTimeGap = KrnTrace.instance.getTimeGapSnapshot()
            val nowUsTime = TraceMonitor.timestampUs()

            // krn trace 首次出现时初始化 timeGap
            if (timeGapPending && krnTimeGap != null) {
                // Example: now 5000000 and snapshot 4200000 give a gap of 800000, so an event at
                // ts 4300000 is marked at 5100000.
                timeGapPending = false
                // timeGap = os time - krn time
                timeGap = nowUsTime - krnTimeGap.toLong()
            }
            // Zero-length mark per batch; until a snapshot appears, the gap stays 0 or keeps its
            // previous session's value.
            TraceMonitor.customMarkBegin("timeGap os:$nowUsTime krn:$krnTimeGap timeGap:$timeGap")
            TraceMonitor.customMarkEnd()

            events.forEach { event ->
                when (event.ph) {
                    "B" -> {
                        // The 1000000 pid offset, "KS_KRN" category and tid normalization are
                        // repeated identically for every mark below.
                        TraceMonitor.customMarkBegin(
                            event.pid.toInt() + 1000000,
                            "KS_KRN",
                            normalizeThreadId(event.tid),
                            event.ts + timeGap,
                            "${event.name} cat:${event.cat} args:${event.args}"
                        )
                    }
                    "E" -> {
                        TraceMonitor.customMarkEnd(
                            event.pid.toInt() + 1000000,
                            "KS_KRN",
                            normalizeThreadId(event.tid),
                            event.ts + timeGap
                        )
                    }
                    "I", "X" -> {
                        // The end lies at ts plus dur, with dur truncated toLong; a dur of 0 gives
                        // a zero-length mark.
                        TraceMonitor.customMarkBegin(
                            event.pid.toInt() + 1000000,
                            "KS_KRN",
                            normalizeThreadId(event.tid),
                            event.ts + timeGap,
                            "${event.name} cat:${event.cat} args:${event.args}"
                        )
                        TraceMonitor.customMarkEnd(
                            event.pid.toInt() + 1000000,
                            "KS_KRN",
                            normalizeThreadId(event.tid),
                            event.ts + timeGap + event.dur.toLong()
                        )
                    }
                    "s", "f" -> {
                        // flow events get no trace marks
                        if (LogConfig.logLevel != 0) {
                            event.toString()
                        }
                    }
                    "M" -> {
                        // Metadata 事件
                        if (event.name == "thread_name") {
                            // Thread-name entries with a name arg are stored for reporting after
                            // the session ends rather than marked.
                            if (event.args["name"] != null) {
                                threadNameEvents.add(event)
                            }
                        } else {
                            TraceMonitor.customMarkBegin(
                                event.pid.toInt() + 1000000,
                                "KS_KRN",
                                normalizeThreadId(event.tid),
                                event.ts + timeGap,
                                "${event.name} cat:${event.cat} args:${event.args}"
                            )
                            TraceMonitor.customMarkEnd(
                                event.pid.toInt() + 1000000,
                                "KS_KRN",
                                normalizeThreadId(event.tid),
                                event.ts + timeGap + event.dur.toLong()
                            )
                        }
                        if (LogConfig.logLevel != 0) {
                            event.toString()
                        }
                    }
                    else -> {
                        if (LogConfig.logLevel != 0) {
                            event.toString()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            if (LogConfig.logLevel != 0) {
                Log.getStackTraceString(e)
            }
        }

        // Runs even when parsing failed, because the try block above swallows every Throwable.
        ThreadNameReporter.update(exists)
        if (!ThreadNameReporter.isActive) {
            threadNameEvents.forEach {
                val tid = normalizeThreadId(it.tid)
                // The cast requires the stored name arg to be a String, and it runs outside the
                // try block.
                val name = it.args["name"] as String
                if (!StringUtils.isEmpty(name)) {
                    // Uses this process's pid, not the event's, with the same 1000000 offset as
                    // the marks.
                    val pid = Process.myPid() + 1000000
                    ThreadNameReporter.addThreadName(pid, name, tid)
                }
            }
            // Re-arms gap computation for the next session before trace 7 is ended.
            timeGapPending = true
            TraceMonitor.endTrace(7L)
        }
    }

    override fun onTraceEnd(traceId: Long) {
        when (traceId) {
            7L -> {
                // Callbacks from this listener end trace 7 again once ThreadNameReporter becomes
                // inactive.
                KrnTrace.instance.registerListener(traceListener)
            }
        }
    }
}
