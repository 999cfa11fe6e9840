/*
 * Buffers binder call events reported through onBinder and, whenever a record is captured, merges
 * the events that fall inside that record's time window into per-name totals attached to the
 * record as "binder_info". onBinder and onRecord only post messages; the buffering and merging
 * happen in handleMessage. start clears the buffer and turns collection on, and stop turns it off,
 * after which handleMessage refuses any message still queued.
 */
package com.kwai.performance.fluency.jank.monitor.collector

import android.os.Handler
import android.os.Message
import androidx.annotation.Keep
import com.kwai.performance.fluency.jank.monitor.printer.LogRecordQueue.PackedRecord
import com.kwai.performance.fluency.jank.monitor.JankCollector

object BinderCollector : JankCollector, Handler.Callback {

    private val handlerLazy = lazy(BinderHandlerProvider)
    private val handler: Handler
        get() = handlerLazy.value

    /**
     * Checked both where events are posted and where they are handled, so a stop is seen by both
     * sides.
     */
    @Volatile
    private var enabled = false

    /**
     * Holds events until the next capture message; it is emptied by start and after every capture
     * that finds at least one event.
     */
    private val binderMsgs = mutableListOf<BinderMsg>()

    override fun start(scene: String) {
        binderMsgs.clear()
        enabled = true
    }

    override fun stop(scene: String) {
        enabled = false
    }

    override fun onRecord(packedRecord: PackedRecord) {
        if (!enabled) return
        handler
            .obtainMessage(MSG_COLLECT_CAPTURE, packedRecord)
            .sendToTarget()
    }

    /**
     * Returns false for unknown message types and whenever collection is off.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (!enabled) return false
        when (msg.what) {
            MSG_COLLECT_BINDER -> {
                val binderMsg = msg.obj as BinderMsg
                binderMsgs.add(binderMsg)
                return true
            }
            MSG_COLLECT_CAPTURE -> {
                val packedRecord = msg.obj as PackedRecord
                if (binderMsgs.isNotEmpty()) {
                    val binders = mutableMapOf<String, BinderMsg>()
                    var totalDuration = 0.0
                    binderMsgs.forEach {
                        // The window runs back from now by wall, so with now 5000 and wall 200
                        // only events beginning from 4800 through 5000 are counted.
                        val start = packedRecord.now - packedRecord.wall
                        if (it.begin >= start &&
                            it.begin <= packedRecord.now) {
                            totalDuration += it.duration

                            // The first event with a given name becomes the stored entry and later
                            // ones add into it, so two "a:3" events of 2.0 and 3.0 ms give one
                            // entry with duration 5.0 and count 2.
                            if (!binders.containsKey(it.name)) {
                                binders[it.name] = it
                            } else {
                                binders[it.name]!!.duration += it.duration
                            }
                            binders[it.name]!!.count++
                        }
                    }

                    if (binders.isNotEmpty()) {
                        packedRecord.putExtra(
                            "binder_info", BinderInfo(
                                totalDuration, binders.values.toList()
                            )
                        )
                    }

                    // Events outside the window are discarded here too, so each event is looked at
                    // by one capture at most.
                    binderMsgs.clear()
                }
                return true
            }
        }
        return false
    }

    @Keep
    class BinderInfo(val totalDuration: Double, val binders: List<BinderMsg>)

    @Keep
    class BinderMsg(
        val name: String = "",
        @Transient var begin: Long = 0,
        var duration: Double = 0.0,
        var count: Int = 0
    )

    @Keep
    @JvmStatic
    fun onBinder(name: String, code: Int, begin: Long, duration: Long) {
        if (!enabled) return
        handler
            .obtainMessage(
                MSG_COLLECT_BINDER,
                BinderMsg(
                    "$name:$code",
                    begin,
                    // nanoseconds to milliseconds
                    duration / 1E6
                )
            )
            .sendToTarget()
    }

    private const val MSG_COLLECT_BINDER = 1
    private const val MSG_COLLECT_CAPTURE = 2

}
