/*
 * Compresses queued trace entries into a zstd stream written to a per-trace file under the
 * external cache's os directory, using a 1 MiB memory-mapped file as the compressor's buffer.
 * openFiles must run first: it opens the output file and its channel, maps the mapping file and
 * builds the compressing stream over both, and close releases them. drainEvents polls
 * TraceManager's entry queue, formats each entry as UTF-8 text into the direct pendingBuffer, and
 * hands that buffer to the stream whenever fewer than 32768 bytes remain, and once more at the
 * end. Backtrace samples become begin and end lines by diffing each sample against the previous
 * stack stored per key in pendingEvents.
 */
package app.trace.zstd

import android.os.Process
import android.util.Log
import app.context.AppContext
import app.startup2.LogOptFlag
import app.threaddump.ThreadDumpInfo
import com.kwai.performance.fluency.trace.monitor.TraceEntryDataType
import com.kwai.performance.stability.fastunwind.BacktraceUtil
import com.kwai.performance.stability.fastunwind.FastUnwindBackTraceElement
import com.velbeno.cylarex.ZstdDirectBufferCompressingStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/**
 * 负责将trace数据压缩写入Zip文件。
 * TraceFileWriter主要负责管理以下资源：
 * mOutputZstdFile             保存压缩数据的文件的句柄
 * mOutputZstdFileChannel      保存压缩数据文件的channel
 * mOutputZstdStream           zstd库的堆外混用句柄
 * mOutputMmapFile             memory mapping文件的句柄
 * mOutputMmapRAFFileChannel   memory mapping文件的channel
 * mMmapBuffer                 形成混用的堆外句柄
 * pendingBuffer               待压缩数据的直接内存
 * enabled                     recorder是否打开
 * flushThread                 抓取的数据的处理线程
 */
object TraceFileWriter {

    /**
     * Set by openFiles; reading any lateinit field before it has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOutputZstdFile: File
    lateinit var mOutputZstdOutputStream: FileOutputStream
    lateinit var mOutputZstdFileChannel: FileChannel
    lateinit var mOutputMmapFile: File
    lateinit var mOutputMmapRAFFile: RandomAccessFile
    lateinit var mOutputMmapRAFFileChannel: FileChannel
    lateinit var mMmapBuffer: MappedByteBuffer
    lateinit var mOutputZstdStream: ZstdDirectBufferCompressingStream
    var enabled: Boolean = false
    var flushThread: Thread? = null
    /**
     * 1 MiB of direct memory for formatted trace text; drainEvents fills it from position 0 and
     * leaves it cleared after each compress.
     */
    val pendingBuffer: ByteBuffer = ByteBuffer.allocateDirect(1024 * 1024)
    /**
     * Last emitted stack per backtrace key, innermost frame first; having an entry also means that
     * key's begin mark has already been written.
     */
    val pendingEvents = mutableMapOf<Number, List<Any>>()
    /**
     * Wraps drainEvents so it can be handed to a thread or an executor.
     */
    val flushRunnable: Runnable = Runnable { drainEvents() }

    /**
     * Both getters throw if openFiles has not set the files yet.
     */
    fun getMmapFile(): File {
        return mOutputMmapFile
    }

    fun getZstdFile(): File {
        return mOutputZstdFile
    }

    /**
     * 文件资源初始化，会创建Zip文件对应的FileOutputStream，memory mapping文件对应的RandomAccessFile等实例
     */
    fun openFiles() {
        this.enabled = false
        val cacheDir = AppContext.getContext().getExternalCacheDir()
        val trace_os_dir = File(cacheDir, "os")
        if (!trace_os_dir.exists()) {
            trace_os_dir.mkdir()
        }
        val traceFileName = TraceManager.getTraceName()
        mOutputZstdFile = File(trace_os_dir, "${traceFileName}.zip")
        // append is false, so an existing file with the same trace name is truncated.
        mOutputZstdOutputStream = FileOutputStream(mOutputZstdFile, false)
        mOutputZstdFileChannel = mOutputZstdOutputStream.channel

        val mmapDataFileName = TraceManager.getTraceName() + ".mm"
        mOutputMmapFile = File(trace_os_dir, mmapDataFileName)
        if (!mOutputMmapFile.exists()) {
            mOutputMmapFile.createNewFile()
        }
        mOutputMmapRAFFile = RandomAccessFile(mOutputMmapFile, "rw")
        // Fixes the mapping file at 1048576 bytes, so the map below, which spans channel.size(),
        // covers exactly that much.
        mOutputMmapRAFFile.setLength(1024 * 1024)
        mOutputMmapRAFFileChannel = mOutputMmapRAFFile.channel
        mMmapBuffer = mOutputMmapRAFFileChannel.map(FileChannel.MapMode.READ_WRITE, 0, mOutputMmapRAFFileChannel.size())
        try {
            // The stream is built over the mapped buffer and the output channel; if construction
            // throws, the four handles opened above are closed and the error is rethrown, leaving
            // the stream field unset.
            mOutputZstdStream = ZstdDirectBufferCompressingStream(mMmapBuffer, 3, mOutputZstdFileChannel)
        } catch (t: Throwable) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.e("TraceFileWriter", Log.getStackTraceString(t))
            }
            mOutputZstdFileChannel.close()
            mOutputZstdOutputStream.close()
            mOutputMmapRAFFileChannel.close()
            mOutputMmapRAFFile.close()
            throw t
        }
    }

    /**
     * Closes the compressing stream before the channel it writes into and the mapping file behind
     * its buffer; requires a successful openFiles.
     */
    fun close() {
        mOutputZstdStream.close()
        mOutputZstdFileChannel.close()
        mOutputZstdOutputStream.close()
        mOutputMmapRAFFileChannel.close()
        mOutputMmapRAFFile.close()
    }

    /**
     * Loops until the queue is empty when checked, so entries that arrive later wait for the next
     * call; the final compress always runs, even when nothing was written.
     */
    fun drainEvents() {
        val pid = Process.myPid()
        val traceSlicePool = TraceManager
        while (traceSlicePool.getEntryQueue().isNotEmpty()) {
            val traceSlice = traceSlicePool.getEntryQueue().poll() as TraceEntry
            when(traceSlice.getType()) {
                TraceEntryDataType.CUSTOMTRACE -> {
                    val customTraceEntry = traceSlice.getData() as TraceEntryData
                    val tid = customTraceEntry.getTid()
                    // A custom entry gives one line, with its name prefixed by KS_CM_ and phase B
                    // when isBegin is true, otherwise E.
                    val traceLine =
                        if (customTraceEntry.isBegin) {
                            "" + TraceLineFormatter.formatTraceLine(
                                tid,
                                "KS_CM_" + customTraceEntry.getName(),
                                customTraceEntry.getValue(),
                                customTraceEntry.getTimestamp(),
                                customTraceEntry.getExtra(),
                                "B"
                            )
                        } else {
                            "" + TraceLineFormatter.formatTraceLine(
                                tid,
                                "KS_CM_" + customTraceEntry.getName(),
                                customTraceEntry.getValue(),
                                customTraceEntry.getTimestamp(),
                                customTraceEntry.getExtra(),
                                "E"
                            )
                        }
                    pendingBuffer.put(traceLine.toByteArray(Charsets.UTF_8))
                }

                TraceEntryDataType.BACKTRACE -> {
                    val backtraceEntry = traceSlice.getData() as BacktraceEntryData
                    // Stays empty if the run block returns early, so a skipped sample writes zero
                    // bytes and leaves pendingEvents unchanged.
                    var traceLine = ""
                    // 无法符号化时跳过这条堆栈
                    run {
                        val curTrace: List<Any> =
                            if (TraceManager.isFastUnwindEnabled()) {
                                // With fast unwind the payload is JSON parsed into ThreadDumpInfo
                                // and its frames are symbolized; the elapsed time, nanoseconds
                                // divided by 1000, goes into SymbolizeCostStats.costs.
                                val threadDumpInfo = TraceLineFormatter.getGson().fromJson(
                                    backtraceEntry.getPayload() as String,
                                    ThreadDumpInfo::class.java
                                )
                                val startNanoTime = System.nanoTime()
                                val backtraces = threadDumpInfo.backtraces
                                if (!BacktraceUtil.isLibraryLoaded || backtraces == null) {
                                    return@run
                                }
                                BacktraceUtil.SymbolizeTraceElements(backtraces, true)
                                val endNanoTime = System.nanoTime()
                                SymbolizeCostStats.costs.add((endNanoTime - startNanoTime)/1000)
                                // Only frames with hasUnwind set are kept, in their original
                                // order.
                                val fastUnwindTrace = mutableListOf<FastUnwindBackTraceElement>()
                                backtraces.forEach {
                                    if (it.hasUnwind) {
                                        fastUnwindTrace.add(it)
                                    }
                                }
                                fastUnwindTrace
                            } else {
                                // Otherwise the payload is used directly as the frame list.
                                backtraceEntry.getPayload() as List<Any>
                            }
                        val tid = backtraceEntry.getThreadInfo().getTid()
                        // The first sample for a key writes a zero-length begin mark (B and E at
                        // the same timestamp) and diffs against an empty stack, so every frame of
                        // this sample is begun.
                        if (!pendingEvents.containsKey(backtraceEntry.getKey())) {
                            pendingEvents[backtraceEntry.getKey()] = emptyList()
                            traceLine +=
                                    (TraceLineFormatter.formatTraceLine(
                                            pid,
                                            tid,
                                            backtraceEntry.getKey(),
                                            backtraceEntry.getTimestamp(),
                                            "trace begin mark",
                                            "B"
                                    )
                                            ).toString() +
                                    TraceLineFormatter.formatTraceLine(
                                            pid,
                                            tid,
                                            backtraceEntry.getKey(),
                                            backtraceEntry.getTimestamp(),
                                            "trace begin mark",
                                            "E"
                                    )
                        }
                        val lastTrace = pendingEvents[backtraceEntry.getKey()]!!
                        // 从栈底开始统计新旧堆栈相同的帧数
                        var equalLength = 0
                        // Both lists put the innermost frame first, so matching starts at their
                        // ends. Example: last [a, b, c], current [d, b, c]: c and b match, d and a
                        // differ, so equalLength is 2.
                        while (equalLength < lastTrace.size
                                && curTrace.size - 1 - equalLength >= 0
                                && curTrace[curTrace.size - 1 - equalLength] ==
                                lastTrace[lastTrace.size - 1 - equalLength]) {
                            equalLength++
                        }
                        // Ends the previous stack's unmatched frames, innermost first; in the
                        // example only index 0, a. When no frame matches, all of lastTrace is
                        // ended.
                        for(equalIndex in 0..lastTrace.size - 1 - equalLength) {
                            traceLine +=
                                    TraceLineFormatter.formatTraceLine(
                                            pid,
                                            tid,
                                            backtraceEntry.getKey(),
                                            backtraceEntry.getTimestamp(),
                                            lastTrace[equalIndex],
                                            "E"
                                    )
                        }
                        // Begins the current stack's unmatched frames outermost first, so they
                        // nest inside the shared frames; in the example, d at index 0.
                        for(backtraceIndex in curTrace.size - 1 - equalLength downTo 0) {
                            traceLine +=
                                    TraceLineFormatter.formatTraceLine(
                                            pid,
                                            tid,
                                            backtraceEntry.getKey(),
                                            backtraceEntry.getTimestamp(),
                                            curTrace[backtraceIndex],
                                            "B"
                                    )
                        }
                        // The next sample with this key is diffed against this one.
                        pendingEvents[backtraceEntry.getKey()] = curTrace
                    }
                    pendingBuffer.put(traceLine.toByteArray(Charsets.UTF_8))
                }
                TraceEntryDataType.ENDMARK -> {
                    // An end mark carries only a timestamp and writes a B and E pair at that time,
                    // under the fixed id fakeTid and the name fakeThread.
                    val timestamp = traceSlice.getData() as Long
                    val fakeTid = 999999
                    val endMarkLine =
                            (TraceLineFormatter.formatTraceLine(
                                    pid,
                                    "fakeThread",
                                    fakeTid,
                                    timestamp,
                                    "trace end mark",
                                    "B"
                            )
                                    ).toString() +
                            TraceLineFormatter.formatTraceLine(
                                    pid,
                                    "fakeThread",
                                    fakeTid,
                                    timestamp,
                                    "trace end mark",
                                    "E"
                            )
                    pendingBuffer.put(endMarkLine.toByteArray(Charsets.UTF_8))
                }
                else -> {}
            }
            // Flushes early once fewer than 32768 bytes are free; with 1048576 bytes of capacity
            // that happens after position passes 1015808. flip limits the compressor to the
            // written bytes and clear resets the buffer for reuse.
            if (pendingBuffer.remaining() < 32768) {
                pendingBuffer.flip()
                mOutputZstdStream.compress(pendingBuffer)
                pendingBuffer.clear()
            }
        }
        // The final flush sends whatever is left, so each call ends with pendingBuffer empty.
        pendingBuffer.flip()
        mOutputZstdStream.compress(pendingBuffer)
        pendingBuffer.clear()
    }
}
