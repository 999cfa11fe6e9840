/*
 * Handles trace type 7: it starts and stops the bridge trace, receives batches of JSON trace
 * events and replays them into TraceMonitor as custom begin and end marks. Each batch is parsed
 * into KRNTraceEntry objects. The first batch of a session with a bridge timestamp fixes the
 * offset between the two clocks, and that offset is added to every event time. Thread-name
 * metadata is buffered and, once TraceManager reports it is not ready, written onto matching
 * custom-trace entries before state is reset and trace 7 ended. logInfo and
 * KrnTraceCallback.onResult run the same steps on the shared state of this object.
 */
package app.trace.krn

import android.text.TextUtils
import android.os.Process
import json.JsonSerializer
import app.krn.bridge4.ElvoToDelegate
import app.lifecycle.trace.LifecycleTracker
import app.net.callback.ResultCallback
import app.startup2.LogOptFlag
import app.trace.zstd.TraceEntryData
import app.trace.zstd.TraceManager
import com.kwai.performance.fluency.trace.monitor.TraceEntryDataType
import com.kwai.performance.fluency.trace.monitor.TraceMonitor
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlin.math.abs

/**
 * Declared as an object, so needsSync, timeGap and pendingThreadNames are shared by every caller
 * and by the callback.
 */
object KrnTraceTracker : LifecycleTracker {

    /**
     * Stays true until a batch arrives with a non-null bridge timestamp, and is set back to true
     * when a session finishes so the next session measures its own offset.
     */
    private var needsSync = true
    /**
     * System time minus bridge time in microseconds; for example, os 5,000,000 and krn 4,200,000
     * give 800,000, so an event at ts 4,300,000 is marked at 5,100,000. It stays 0 until the first
     * sync.
     */
    private var timeGap: Long = 0
    /**
     * Collects "M" entries named thread_name whose args contain "name", and is cleared when the
     * session finishes.
     */
    private var pendingThreadNames = mutableListOf<KRNTraceEntry>()


    override fun name(): String {
        return "KRNTraceTracker"
    }

    /**
     * Any other trace type is ignored.
     */
    override fun stopTracing(traceType: Long) {
        // 7 is the trace type handled by this tracker
        if (traceType == 7L) {
            ElvoToDelegate.stopTrace()
        }
    }

    /**
     * Registers listener, which is KrnTraceCallback, so batches arrive through its onResult.
     */
    override fun startTracing(traceType: Long) {
        if (traceType == 7L) {
            ElvoToDelegate.startTrace(listener)
        }
    }

    /**
     * Folds negative ids to positive and moves ids below 100 up by 30000000; for example, -5
     * becomes 30000005 while 150 stays 150.
     */
    private fun normalizeTid(tid: Long): Long {
        val absTid = abs(tid)
        return if (absTid < 100) absTid + 30000000L else absTid
    }
    /**
     * Subclassing TypeToken keeps the generic element type List<KRNTraceEntry> available at
     * runtime for the Type passed to JsonSerializer.fromJson.
     */
    class KrnTraceEntryListType : TypeToken<List<KRNTraceEntry>>()

    /**
     * Each field is bound to the JSON key in its SerializedName. ts and dur are added to timeGap,
     * which comes from the microsecond timestamp calls.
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
     * Passed to ElvoToDelegate.startTrace in startTracing.
     */
    private var listener: ResultCallback = KrnTraceCallback


    /**
     * Replays one JSON batch. readyToTrace is stored on TraceManager after the batch, and decides
     * whether the session is finished.
     */
    override fun logInfo(info: String, readyToTrace: Boolean) {
        try {
            val typeOfT =
                    KrnTraceEntryListType().type
            val krnTraceInfoList = JsonSerializer.fromJson<List<KRNTraceEntry>>(info, typeOfT)
            val krnTimestampUs = ElvoToDelegate.currentTimestampUs()
            val systemTimestampUs = TraceMonitor.timestampUs()
            // The offset is taken only once per session. While the bridge returns null, the
            // earlier timeGap is still applied.
            if (needsSync && krnTimestampUs != null) {
                needsSync = false
                timeGap = systemTimestampUs - krnTimestampUs.toLong()
                if (LogOptFlag.logOptFlag != 0) {
                }
            }
            // Records both clock readings and the offset as a begin and end pair in the trace.
            TraceMonitor.customMarkBegin("timeGap os:$systemTimestampUs krn:$krnTimestampUs timeGap:$timeGap")
            TraceMonitor.customMarkEnd()

            if (LogOptFlag.logOptFlag != 0) {
                StringBuilder().append("OnlineSystraceKrnExtension osTimestamp:").append(systemTimestampUs)
                    .append(" krnTimestamp:").append(krnTimestampUs).append(" timeGap:").append(timeGap).toString()
            }

            // Every mark uses the entry's pid plus 1000000, category KS_KRN and the normalized
            // tid. For "X" and "I", the end is ts + timeGap + dur cut to whole units; for example,
            // ts 100, gap 50 and dur 12.7 give begin 150 and end 162.
            for (krnTraceEntry in krnTraceInfoList) {
                when (krnTraceEntry.ph) {
                    "B" -> TraceMonitor.customMarkBegin(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN"
                            , normalizeTid(krnTraceEntry.tid),
                            krnTraceEntry.ts + timeGap, krnTraceEntry.name + " cat:" + krnTraceEntry.cat + " args:" + krnTraceEntry.args)
                    "E" -> TraceMonitor.customMarkEnd(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN", normalizeTid(krnTraceEntry.tid),
                            krnTraceEntry.ts + timeGap)
                    "X", "I" -> {
                        TraceMonitor.customMarkBegin(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN"
                                , normalizeTid(krnTraceEntry.tid),
                                krnTraceEntry.ts + timeGap, krnTraceEntry.name + " cat:" + krnTraceEntry.cat + " args:" + krnTraceEntry.args)
                        TraceMonitor.customMarkEnd(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN", normalizeTid(krnTraceEntry.tid),
                                krnTraceEntry.ts + timeGap + krnTraceEntry.dur.toLong())
                    }

                    "M" -> {
                        // thread_name entries produce no mark. They are only buffered, and only
                        // when args holds a "name" value.
                        if (krnTraceEntry.name == "thread_name") {
                            // Thread names are buffered and applied to the custom traces when tracing ends
                            val threadName = krnTraceEntry.args["name"]
                            if (threadName != null) {
                                pendingThreadNames.add(krnTraceEntry)
                            }
                        } else {
                            TraceMonitor.customMarkBegin(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN"
                                    , normalizeTid(krnTraceEntry.tid),
                                    krnTraceEntry.ts + timeGap, krnTraceEntry.name + " cat:" + krnTraceEntry.cat + " args:" + krnTraceEntry.args)

                            TraceMonitor.customMarkEnd(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN", normalizeTid(krnTraceEntry.tid),
                                    krnTraceEntry.ts + timeGap + krnTraceEntry.dur.toLong())
                        }
                        if (LogOptFlag.logOptFlag != 0) {
                            StringBuilder().append("krn_ph_M:").append(krnTraceEntry).toString()
                        }
                    }

                    "s",
                    "f" -> {
                        // "s" and "f" entries produce no marks.
                        if (LogOptFlag.logOptFlag != 0) {
                            StringBuilder().append("s or f:").append(krnTraceEntry).toString()
                        }
                    }

                    else -> {
                        if (LogOptFlag.logOptFlag != 0) {
                            StringBuilder().append("unknow krn ph:").append(krnTraceEntry.ph).append(" info:").append(krnTraceEntry).toString()
                        }
                    }
                }

            }
        } catch (th: Throwable) {
            if (LogOptFlag.logOptFlag != 0) {
                android.util.Log.getStackTraceString(th)
            }
        }
        // Reached even when parsing or marking threw, so a failed batch still updates readiness
        // and can end the session.
        TraceManager.readyToTrace = readyToTrace
        // When not ready, the buffered thread names are applied, the state is reset and trace 7 is
        // ended.
        if (!TraceManager.isReady()) {
            // Apply the buffered thread names to the recorded custom traces
            for (krnTraceEntry in pendingThreadNames) {
                // Matches against this process's pid plus 1000000, not against the entry's own
                // pid.
                val pid = Process.myPid() + 1000000
                val tid = normalizeTid(krnTraceEntry.tid)
                val threadName = krnTraceEntry.args["name"] as String
                if (!TextUtils.isEmpty(threadName)) {
                    val am = TraceManager
                    // Scans the whole queue for each buffered name. If several names share a tid,
                    // the last one in the buffer is the one that remains.
                    for (entryData in am.entryQueue) {
                        if (entryData.type == TraceEntryDataType.CUSTOMTRACE) {
                            val customTraceEntry = entryData.data as TraceEntryData
                            if (customTraceEntry.pid == pid && customTraceEntry.tid == tid) {
                                customTraceEntry.name = threadName
                            }
                        }
                    }
                }
            }
            // Resetting here makes the next session resync its clock offset and start with an
            // empty name buffer.
            needsSync = true
            pendingThreadNames.clear()
            TraceMonitor.endTrace(7L)
        }
    }

    /**
     * The callback registered by startTracing. It mirrors logInfo step for step on the same shared
     * state, so any change to one must be made in the other.
     */
    object KrnTraceCallback : ResultCallback {


        /**
         * msg is the JSON batch, and readyToTrace has the same role as in logInfo.
         */
        override fun onResult(msg: String, readyToTrace: Boolean) {
            try {
                val typeOfT = KrnTraceEntryListType().type
                val krnTraceInfoList = JsonSerializer.fromJson<List<KRNTraceEntry>>(msg, typeOfT)
                val krnTimestampUs = ElvoToDelegate.currentTimestampUs()
                val systemTimestampUs = TraceMonitor.timestampUs()
                if (needsSync && krnTimestampUs != null) {
                    needsSync = false
                    timeGap = systemTimestampUs - krnTimestampUs.toLong()
                    if (LogOptFlag.logOptFlag != 0) {
                    }
                }
                TraceMonitor.customMarkBegin("timeGap os:$systemTimestampUs krn:$krnTimestampUs timeGap:$timeGap")
                TraceMonitor.customMarkEnd()
                if (LogOptFlag.logOptFlag != 0) {
                    StringBuilder().append("OnlineSystraceKrnExtension osTimestamp:").append(systemTimestampUs)
                        .append(" krnTimestamp:").append(krnTimestampUs).append(" timeGap:").append(timeGap).toString()
                }
                for (krnTraceEntry in krnTraceInfoList) {
                    when (krnTraceEntry.ph) {
                        "B" -> TraceMonitor.customMarkBegin(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN"
                                , normalizeTid(krnTraceEntry.tid),
                                krnTraceEntry.ts + timeGap, krnTraceEntry.name + " cat:" + krnTraceEntry.cat + " args:" + krnTraceEntry.args)
                        "E" -> TraceMonitor.customMarkEnd(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN", normalizeTid(krnTraceEntry.tid),
                                krnTraceEntry.ts + timeGap)
                        "X", "I" -> {
                            TraceMonitor.customMarkBegin(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN"
                                    , normalizeTid(krnTraceEntry.tid),
                                    krnTraceEntry.ts + timeGap, krnTraceEntry.name + " cat:" + krnTraceEntry.cat + " args:" + krnTraceEntry.args)
                            TraceMonitor.customMarkEnd(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN", normalizeTid(krnTraceEntry.tid),
                                    krnTraceEntry.ts + timeGap + krnTraceEntry.dur.toLong())
                        }

                        "M" -> {
                            if (krnTraceEntry.name == "thread_name") {
                                // Thread names are buffered and applied to the custom traces when tracing ends
                                val threadName = krnTraceEntry.args["name"]
                                if (threadName != null) {
                                    pendingThreadNames.add(krnTraceEntry)
                                }
                            } else {
                                TraceMonitor.customMarkBegin(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN"
                                        , normalizeTid(krnTraceEntry.tid),
                                        krnTraceEntry.ts + timeGap, krnTraceEntry.name + " cat:" + krnTraceEntry.cat + " args:" + krnTraceEntry.args)

                                TraceMonitor.customMarkEnd(krnTraceEntry.pid.toInt() + 1000000, "KS_KRN", normalizeTid(krnTraceEntry.tid),
                                        krnTraceEntry.ts + timeGap + krnTraceEntry.dur.toLong())
                            }
                            if (LogOptFlag.logOptFlag != 0) {
                                StringBuilder().append("krn_ph_M:").append(krnTraceEntry).toString()
                            }
                        }
                        "s",
                        "f" -> {
                            if (LogOptFlag.logOptFlag != 0) {
                                StringBuilder().append("s or f:").append(krnTraceEntry).toString()
                            }
                        }

                        else -> {
                            if (LogOptFlag.logOptFlag != 0) {
                                StringBuilder().append("unknow krn ph:").append(krnTraceEntry.ph).append(" info:").append(krnTraceEntry).toString()
                            }
                        }
                    }

                }
            } catch (th: Throwable) {
                if (LogOptFlag.logOptFlag != 0) {
                    android.util.Log.getStackTraceString(th)
                }
            }
            TraceManager.readyToTrace = readyToTrace
            if (!TraceManager.isReady()) {
                // Apply the buffered thread names to the recorded custom traces
                for (krnTraceEntry in pendingThreadNames) {
                    val pid = Process.myPid() + 1000000
                    val tid = normalizeTid(krnTraceEntry.tid)
                    val threadName = krnTraceEntry.args["name"] as String
                    if (!TextUtils.isEmpty(threadName)) {
                        val am = TraceManager
                        for (entryData in am.entryQueue) {
                            if (entryData.type == TraceEntryDataType.CUSTOMTRACE) {
                                val customTraceEntry = entryData.data as TraceEntryData
                                if (customTraceEntry.pid == pid && customTraceEntry.tid == tid) {
                                    customTraceEntry.name = threadName
                                }
                            }
                        }
                    }
                }
                needsSync = true
                pendingThreadNames.clear()
                TraceMonitor.endTrace(7L)
            }
        }


    }

}
