/*
 * Gathers blocking time reported from native code for Object.wait, Unsafe.park and contended
 * locks, and folds the events that fall within a captured record's time window into per-name
 * totals attached as "lock_info". The first start looks up the wait and park methods by reflection
 * and hands them, together with nativePlaceHolder, to nativeInit, then every start turns on atrace
 * and enables collection. The reporting entry points go through handleMsg, which posts each event
 * to the handler. handleMessage buffers the events and merges them on each capture, the same way
 * BinderCollector does.
 */
package com.kwai.performance.fluency.jank.monitor.collector

import android.os.Handler
import android.os.Message
import androidx.annotation.Keep
import com.kwai.performance.fluency.jank.monitor.printer.LogRecordQueue.PackedRecord
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import com.kwai.performance.fluency.jank.monitor.JankCollector
import v61.AtraceController

object BlockCollector : JankCollector, Handler.Callback {

    private val handlerLazy = lazy(BlockHandlerProvider)
    private val handler: Handler
        get() = handlerLazy.value

    @Volatile
    private var enabled = false

    private val lockMsgs = mutableListOf<LockMsg>()

    override fun start(scene: String) {
        if (!nativeInitialized) {
            nativeInitialized = true
            nativePlaceHolder()
            // Any failure in the lookups or in nativeInit is rethrown as a RuntimeException;
            // because nativeInitialized is already true, a later start will not try again.
            try {
                val placeHolderMethod = BlockCollector::class.java.getDeclaredMethod("nativePlaceHolder")
                val waitMethod = Any::class.java.getMethod("wait", Long::class.java, Int::class.java)
                val parkMethod = Class.forName("sun.misc.Unsafe")
                    .getMethod("park", Boolean::class.java, Long::class.java)

                // only hook when both targets are native methods
                if (Modifier.isNative(waitMethod.modifiers) && Modifier.isNative(parkMethod.modifiers)) {
                    nativeInit(placeHolderMethod, waitMethod, parkMethod)
                }
            } catch (e: Throwable) {
                throw RuntimeException(e)
            }
        }
        AtraceController.setTraceEnabled(true)
        beginATrace()
        AtraceController.update()
        // The clear is posted rather than done directly, so it runs in the handler's queue order
        // with the other work on lockMsgs.
        handler.post { lockMsgs.clear() }
        enabled = true
    }

    override fun stop(scene: String) {
        // Collection is turned off before tracing is torn down, the reverse of the order in start.
        enabled = false
        AtraceController.setTraceEnabled(false)
        endATrace()
        AtraceController.update()
    }

    override fun onRecord(packedRecord: PackedRecord) {
        if (!enabled) return
        handler
            .obtainMessage(MSG_COLLECT_CAPTURE, packedRecord)
            .sendToTarget()
    }

    override fun handleMessage(msg: Message): Boolean {
        // Returns false for unknown message types and whenever collection is off.
        if (!enabled) return false
        when (msg.what) {
            MSG_COLLECT_BLOCK -> {
                val lockMsg = msg.obj as LockMsg
                lockMsgs.add(lockMsg)
                return true
            }
            MSG_COLLECT_CAPTURE -> {
                val packedRecord = msg.obj as PackedRecord
                if (lockMsgs.isNotEmpty()) {
                    val locks = mutableMapOf<String, LockMsg>()
                    var totalDuration = 0.0
                    lockMsgs.forEach {
                        // The window covers begin times from now minus wall through now; events
                        // outside it are discarded by the clear below.
                        val start = packedRecord.now - packedRecord.wall
                        if (it.begin >= start &&
                            it.begin <= packedRecord.now
                        ) {
                            // For lock events the name is cut down to the text after "blocking
                            // from ", so "x blocking from y" becomes "y", and a name without that
                            // marker becomes "unknown block".
                            if (it.type == LockMsg.TYPE_SYNC) {
                                it.name = it.name.substringAfter("blocking from ", "unknown block")
                            }
                            totalDuration += it.duration
                            // The first event for a name becomes the stored entry and later ones
                            // add their duration, and count goes up once for each event merged.
                            if (!locks.containsKey(it.name)) {
                                locks[it.name] = it
                            } else {
                                locks[it.name]!!.duration += it.duration
                            }
                            locks[it.name]!!.count++
                        }
                    }

                    if (locks.isNotEmpty()) {
                        packedRecord.putExtra(
                            "lock_info", LockInfo(
                                totalDuration, locks.values.toList()
                            )
                        )
                    }

                    lockMsgs.clear()
                }
                return true
            }
        }
        return false
    }

    @Keep
    @JvmStatic
    fun onWait(obj: Any, begin: Long, duration: Long) {
        // The key includes the object's string form, so waits on different objects are counted as
        // separate entries.
        handleMsg("wait:$obj", LockMsg.TYPE_WAIT, begin, duration)
    }

    @Keep
    @JvmStatic
    fun onPark(begin: Long, duration: Long) {
        // Every park shares this one key, so all parks inside a window add up to a single entry.
        handleMsg("onPark", LockMsg.TYPE_PARK, begin, duration)
    }

    @Keep
    @JvmStatic
    fun onLock(name: String, begin: Long, duration: Long) {
        handleMsg(name, LockMsg.TYPE_SYNC, begin, duration)
    }

    /**
     * The event is dropped while collection is off; otherwise a duration of 1,500,000 is posted as
     * 1.5.
     */
    fun handleMsg(name: String, type: Int, begin: Long, duration: Long) {
        if (!enabled) return
        handler
            .obtainMessage(
                MSG_COLLECT_BLOCK,
                LockMsg(
                    name,
                    type,
                    begin,
                    // nanoseconds to milliseconds
                    duration / 1E6
                )
            )
            .sendToTarget()
    }

    @Keep
    class LockInfo(val totalDuration: Double, val locks: List<LockMsg>)

    @Keep
    class LockMsg(
        var name: String = "",
        val type: Int = 0,
        var begin: Long = 0,
        var duration: Double = 0.0,
        var count: Int = 0
    ) {
        companion object {
            const val TYPE_WAIT = 1
            const val TYPE_PARK = 2
            const val TYPE_SYNC = 3
        }
    }

    /**
     * Set before the native setup is attempted, so the setup runs at most once even when it fails.
     */
    private var nativeInitialized = false
    private const val MSG_COLLECT_BLOCK = 1
    private const val MSG_COLLECT_CAPTURE = 2

    /**
     * Besides being called directly, nativePlaceHolder is passed to nativeInit as a Method,
     * together with wait and park.
     */
    external fun nativePlaceHolder()
    external fun beginATrace()
    external fun endATrace()
    external fun nativeInit(
        placeHolderMethod: Method, waitMethod: Method, parkMethod: Method
    )
}
