/*
 * Filters log records by tag and switch level, and keeps them in a synchronized list until a
 * stream logger can be created, then writes them through that logger. Each log call may try to
 * create the logger: outside the main process, or once TeldaTor.isFinished() is true. Once the
 * logger exists, a call that finds cached records schedules a background flush and then writes its
 * own record directly, so older records may land after it. flushCacheOnCrash creates the logger if
 * needed and flushes on the calling thread. getSceneLogDir lists a scene directory into the log
 * and returns its path.
 */
package app.diagnostics

import app.context.AppContextHolder
import com.kwai.logger.KwaiLog
import com.kwai.performance.fluency.tti.monitor.TeldaTor
import com.velbeno.utility.KLogger
import com.velbeno.utility.SystemUtil
import cp.CacheDirProvider
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import service.ServiceLocator
import streamlog.StreamLogger
import streamlog.StreamLoggerFactory
import switchlog.ISwitchStreamLog
import switchlog.LogBase
import task.BackgroundTask

/**
 * 开关流日志：日志实例初始化前先缓存日志，初始化后再写入。
 */
object SwitchStreamLogImpl : ISwitchStreamLog {

    private const val TAG = "ISwitchStreamLog"
    private const val kswitch_stream_name = "kswitch"

    /**
     * Stays null until creation succeeds, and writeLog drops records silently while it is null.
     */
    var logger: StreamLogger? = null
    /**
     * Nothing here resets it to false, so once the logger is created, later calls skip creation.
     */
    var initialized = AtomicBoolean(false)
    val logTag: String by lazy { SwitchStreamLogTagSupplier().invoke() as String }
    val loggerCacheList: MutableList<LogBase> by lazy { Collections.synchronizedList(ArrayList<LogBase>()) }
    val processName: String by lazy { ProcessNameSupplier().invoke() as String }
    /**
     * Read once: 1 enables G records, and 2 enables G, V and real_log_time records.
     */
    val logLevelSwitch: Int by lazy { SwitchStreamLogV2Supplier().invoke() as Int }
    val streamSwitch: Int by lazy { SceneLogTypeSupplier().invoke() as Int }


    override fun isStreamSwitchOn(): Boolean {
        return streamSwitch == 2
    }

    override fun isStreamSwitchActive(): Boolean {
        return streamSwitch in 1..2
    }

    override fun log(logBase: LogBase) {
        val scenePrefix: String = logBase.tag
        //G日志，需要logLevelSwitch为1或2才处理
        if (scenePrefix .equals("G") && logLevelSwitch !in 1 .. 2) {
            return
        }
        //V、real_log_time日志，需要logLevelSwitch为2才处理
        if ((scenePrefix == "V" || scenePrefix == "real_log_time") && logLevelSwitch != 2) {
            return
        }

        //C、E日志不受logLevelSwitch控制，其余类型的日志不处理
        if (scenePrefix != "G" && scenePrefix != "V" && scenePrefix != "real_log_time"
            && scenePrefix != "C" && scenePrefix != "E"
        ) {
            return
        }


        //条件满足时才初始化日志实例，否则先缓存日志
        if (initialized.get().not()
            && (!SystemUtil.isInMainProcess(AppContextHolder.getAppContext()) || TeldaTor.isFinished())
        ) {
            try {
                logger = StreamLoggerFactory.create(kswitch_stream_name)
                KLogger.f(
                    TAG,
                    "tryInit(),当前缓存的日志：进程：$processName，cacheLogSize=${loggerCacheList.size}"
                )
                initialized.set(true)
                KLogger.f(TAG, "SwitchStreamLogImpl init:$processName")
            } catch (e: Exception) {
                // initialized stays false, so this record is cached and the next call tries
                // creation again.
                KLogger.c(TAG, "SwitchStreamLogImpl init delay:$processName")
            }
        }

        if (initialized.get().not()) {
            loggerCacheList.add(logBase)
        } else {
            if (loggerCacheList.isNotEmpty()) {
                // The flush runs later on another thread, so the current record is usually written
                // before the cached ones.
                BackgroundTask.execute {
                    flushCachedLogs()
                }
            }
            writeLog(logBase)
        }

    }

    fun writeLog(logBase: LogBase) {
        val content: String = logBase.toString()
        // E records are written with level 16 and all others with level 4, both under logTag.
        if (logBase.tag == "E") {
            logger?.write(KwaiLog.k(16, content, logTag))
            AppContextHolder.onLogWritten()
        } else {
            logger?.write(KwaiLog.k(4, content, logTag))
            AppContextHolder.onLogWritten()
        }
    }

    fun flushCachedLogs() {
        // Copy and clear are done under the list's own lock, so a concurrent add lands either in
        // this batch or in the next one.
        val logs = synchronized(loggerCacheList) {
            val copy = loggerCacheList.toMutableList()
            loggerCacheList.clear()
            copy
        }
        logs.forEach {
            writeLog(it)
        }
    }

    fun flushCacheOnCrash() {
        // When the cache is empty, no logger is created.
        if (loggerCacheList.isEmpty()) {
            return
        }

        if (logger == null) {
            // An exception from creation becomes null here, and initialized is left unchanged.
            logger = runCatching { StreamLoggerFactory.create(kswitch_stream_name) }.getOrNull()
        }

        if (logger == null) {
            //日志实例获取失败，不处理
            return
        }

        KLogger.f(
            TAG,
            "logToObiwanWhenLuanchCrash(),当前缓存的日志：进程：$processName，cacheLogSize=${loggerCacheList.size}"
        )
        // Runs on the calling thread, unlike the background flush in log.
        flushCachedLogs()
    }

    override fun getSceneLogDir(): String {
        val sceneDir = (ServiceLocator.get(-1504323719) as CacheDirProvider)
            .getDir("switch_scene").absolutePath + File.separator
        val dir = File(sceneDir)
        if (dir.exists() && dir.isDirectory) {
            //忽略.nomedia文件
            val files = File(sceneDir).listFiles()?.filter {
                !it.name.endsWith(".nomedia")
            }
            KLogger.f(TAG, "场景日志：${dir.path},size=${files?.size},exist=${dir.exists()}")
            files?.forEach {
                KLogger.f(TAG, "场景日志：${it.path},exist=${it.exists()}")
            }
        }
        return sceneDir
    }
}
