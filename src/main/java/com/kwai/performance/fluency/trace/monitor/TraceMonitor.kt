/*
 * Runs one trace capture at a time in the main process. beginTrace loads the store's current
 * config into TraceTask and starts a stack-sampling thread and the systrace recorder. endTrace
 * hands their stop, join and flush to TaskRunner, which then runs the end callbacks, uploads or
 * copies the recorded file, and resets per-capture data. TraceState is the state machine every
 * entry point checks, and TraceTask holds the current config, entries, extra data and clock.
 * Server-pushed keep configs are version-filtered, saved to config slot 2 with a keep.meta file,
 * and reported as PullLog events.
 */
package com.kwai.performance.fluency.trace.monitor

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kwai.performance.fluency.trace.monitor.config.AnyTraceConfig
import com.kwai.performance.fluency.trace.monitor.config.KeepPushPerformanceModel
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel
import com.kwai.performance.stability.fastunwind.BacktraceUtil
import com.velbeno.utility.SystemUtil
import configurator.ConfigConsumer
import configurator.ConfigMapper
import configurator.TraceConfigurator
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import logconfig.LogConfig
import monitorbase.AppContext
import monitorbase.AppInfo
import monitor.BaseMonitor
import monitor.CommonConfig
import monitorbase.EventReporter
import monitorbase.ProcessUtil
import monitorutil.NativeLibs
import monitorutil.TaskRunner
import org.json.JSONObject
import reflection.ReflectUtils
import tracecore.CustomTraceData
import tracecore.JsonProvider
import tracecore.StackSampler
import tracecore.SystraceRecorder
import tracecore.TraceConfigStore
import tracecore.TraceEntry
import tracecore.TraceMonitorConfig
import tracecore.TraceTask
import tracecore.UeiEventTracker
import tracemodel.KrnConfig
import tracemodel.PullLog
import tracemodel.TraceConfigChecker
import tracker.DefaultTraceTracker
import tracker.TraceTracker

object TraceMonitor : BaseMonitor<TraceMonitorConfig>() {



    /**
     * Observers of the capture lifecycle. beginTraceCallback runs inside beginTrace once the state
     * is AFTER_BEGIN_TRACE. endTraceCallback runs later on TaskRunner, after the recorder has been
     * flushed and before the file is uploaded and possibly deleted. Exceptions thrown by either
     * are caught and dropped.
     */
    interface LifeCycleCallback {
        fun beginTraceCallback(mode: Int, traceType: Long, config: TraceConfigModel?)
        fun endTraceCallback(
            mode: Int,
            traceType: Long,
            config: TraceConfigModel?,
            systrace: File?,
            nativeMethodMapFile: File?
        )
    }

    /**
     * Trackers told of each beginTrace: the configured ones plus one DefaultTraceTracker appended
     * in init. It is a CopyOnWriteArrayList, so iteration works on a snapshot while other threads
     * add.
     */
    @JvmField
    val mTotalTrackers: CopyOnWriteArrayList<TraceTracker> = CopyOnWriteArrayList<TraceTracker>()

    /**
     * Set once initEnv has run to the end, whether or not native backtrace setup succeeded; later
     * initEnv calls return at once.
     */
    @JvmField
    var mIsEnvInitialized: Boolean = false
    /**
     * Copy-on-write, so a callback may register or unregister others during the forEach loops
     * without a ConcurrentModificationException; those loops see the list as it was when they
     * began.
     */
    @JvmField
    val mLifeCycleCallbacks: MutableList<LifeCycleCallback> =
        CopyOnWriteArrayList<LifeCycleCallback>()

    /**
     * Stores the configs through BaseMonitor and fills mTotalTrackers. It then subscribes each
     * configurator to its own config stream, with values converted to the class that configurator
     * is parameterized with.
     */
    override fun init(commonConfig: CommonConfig, monitorConfig: TraceMonitorConfig) {
        super.init(commonConfig, monitorConfig)
        mTotalTrackers.addAll(monitorConfig.trackers)
        mTotalTrackers.add(DefaultTraceTracker())
        for (config: TraceConfigurator<*> in monitorConfig.configurators) {
            var type = config.javaClass.genericSuperclass

            // Walks up plain superclasses until it reaches a generic one. For Foo : Mid and Mid :
            // TraceConfigurator<Bar>, Foo's superclass is the plain class Mid, whose superclass is
            // the ParameterizedType TraceConfigurator<Bar>.
            while (type is Class<*>) {
                type = type.genericSuperclass

            }

            // Reached when the chain ends without a generic superclass, for example past Object,
            // whose genericSuperclass is null. init throws here, and configurators after this one
            // are not subscribed.
            if (type !is ParameterizedType) {
                throw RuntimeException("config must be parameterized")
            }

            // Takes the first type argument, Bar in the example above; the cast needs it to be a
            // plain class, not a type variable or a generic type.
            val configClass = type.actualTypeArguments[0] as Class<*>

            // The configurator's stream passes through a ConfigMapper built for that class and is
            // consumed by a ConfigConsumer wrapping the same configurator.
            config.observeConfig()
                .map(ConfigMapper(configClass))
                .subscribe(ConfigConsumer(config))
        }
    }


    /**
     * Returns one map per entry under the KRN key of the current config's params, holding bundleID
     * and componentName, with nulls turned into empty strings. For params
     * {"KRN":[{"bundleID":"a"}]} the result is [{bundleID=a, componentName=}]. The list is empty
     * when the loaded trace type is not 7, when there is no config or params, or when the key is
     * absent.
     */
    @JvmStatic
    fun getKrnConfig(): List<Map<String, String>> {
        // Offers the store's current config to TraceTask first, so traceType() below is read after
        // that load.
        TraceTask.loadConfig(TraceConfigStore.currentConfig())
        if (TraceTask.traceType() != 7L) {
            if (LogConfig.level != 0) {
                "[getKrnConfig] TraceTask.type != TraceManager.TraceType.KRN type:" + TraceTask.traceType()
            }
            return emptyList()
        }

        // Each step that finds nothing returns an empty list rather than null.
        val config = getConfig() ?: return emptyList()
        val params = config.params ?: return emptyList()
        // The TypeToken keeps the generic Map<String, List<KrnConfig>> type that a plain class
        // literal would erase, so Gson builds KrnConfig objects for the list elements.
        val mapType = object : TypeToken<Map<String, List<KrnConfig>>>() {}.type
        val map = JsonProvider.gson().fromJson<Map<String, List<KrnConfig>>>(params, mapType)
        val krnList = map["KRN"] ?: return emptyList()
        val result = arrayListOf<Map<String, String>>()
        krnList.forEach {
            val m = hashMapOf<String, String>()
            m["bundleID"] = it.bundleID ?: ""
            m["componentName"] = it.componentName ?: ""
            result.add(m)
        }
        if (LogConfig.level != 0) {
            "[getKrnConfig] result:" + result
        }
        return result
    }

    /**
     * 删除配置
     */
    @JvmStatic
    fun deleteConfig(type: Int) = TraceConfigStore.delete(type)

    /**
     * 删除 KEEP 回捞配置信息
     */
    @JvmStatic
    fun deleteKeepSystraceConfig() {
        // Removes both halves of a saved keep config: the keep.meta file and slot 2, which
        // saveKeepSystraceConfig writes together.
        TraceConfigStore.deleteFile("keep.meta")
        deleteConfig(2)
    }

    @JvmStatic
    fun registerLifeCycleCallback(callback: LifeCycleCallback) {
        mLifeCycleCallbacks.add(callback)
    }

    @JvmStatic
    fun unregisterLifeCycleCallback(callback: LifeCycleCallback) {
        mLifeCycleCallbacks.remove(callback)
    }

    @JvmStatic
    fun setConfigOrder(vararg index: Int) {
        TraceConfigStore.setOrder(*index)
    }

    @JvmStatic
    fun setRollTraceDuration(ms: Int) {
        TraceTask.rollTraceDuration = ms
    }

    @JvmStatic
    fun enableRollTrace(): Boolean {
        // Roll mode may change only while no capture is starting, running or ending: before or
        // after init, or after the last end has completed. Otherwise the call returns false and
        // leaves the setting unchanged; disableRollTrace applies the same rule.
        val state = TraceState.currentState()
        if (state != TraceState.State.AFTER_END_TRACE && state != TraceState.State.BEFORE_INIT
            && state != TraceState.State.AFTER_INIT
        ) {
            return false
        }
        TraceTask.setRollTraceEnabled(true)
        return true
    }

    @JvmStatic
    fun disableRollTrace(): Boolean {
        val state = TraceState.currentState()
        if (state != TraceState.State.AFTER_END_TRACE && state != TraceState.State.BEFORE_INIT
            && state != TraceState.State.AFTER_INIT
        ) {
            return false
        }
        TraceTask.setRollTraceEnabled(false)
        return true
    }

    /**
     * 重置配置优先级为默认
     */
    @JvmStatic
    fun resetConfigOrder() = TraceConfigStore.setOrder(2, 1, 3, 4)

    @JvmStatic
    fun getConfig(): TraceConfigModel? = TraceConfigStore.currentConfig()

    @JvmStatic
    fun getConfig(type: Int): TraceConfigModel? = TraceConfigStore.load(type)

    /**
     * Reads params from the config TraceTask currently holds; null when it holds none.
     */
    @JvmStatic
    fun getExtraParams(): String? = TraceTask.config()?.params

    /**
     * The clock custom marks must use; the debug checks in customMarkBegin and customMarkEnd
     * compare caller timestamps against it.
     */
    @JvmStatic
    fun timestampUs(): Long = TraceTask.timestampUs()

    internal fun getMonitorConfig(): TraceMonitorConfig {
        return monitorConfig
    }

    /**
     * Notifies the trackers listed in the monitor config, then ends the capture with TraceTask's
     * own current type rather than one supplied by a caller.
     */
    fun internalEndTrace() {
        for (tracker: TraceTracker in getMonitorConfig().trackers) {
            tracker.endTrace(TraceTask.traceType())
        }
        endTrace(TraceTask.traceType())
    }

    /**
     * Returns whether TraceTask accepted the store's current config; beginTrace makes the same
     * call and stops on false.
     */
    fun tryLoadConfig(): Boolean = TraceTask.loadConfig(TraceConfigStore.currentConfig())

    /**
     * One-time setup that loads config, the three native libraries and native backtrace support.
     * The state passes through BEFORE_INIT and ends at AFTER_INIT, one of the two states
     * beginTrace accepts. It returns at once after a completed run and takes no lock of its own;
     * beginTrace calls it while holding the object's monitor.
     */
    fun initEnv() {
        if (mIsEnvInitialized) {
            return
        }

        TraceState.setState(TraceState.State.BEFORE_INIT)
        getMonitorConfig().configLoader.load()
        NativeLibs.load("plt-base")
        NativeLibs.load("plt-unwind")
        NativeLibs.load("exception-handler")
        if (LogConfig.level != 0) {
            "processname:" + ProcessUtil.isMainProcess()
        }

        // A result of 0 marks native backtrace as ready, and any other value sets
        // TraceTask.envError instead. Setup still counts as done below, so it is not retried.
        val flag = BacktraceUtil.InitUtil()
        if (flag == 0) {
            BacktraceUtil.initSuccess = true
        }

        if (flag != 0) {
            TraceTask.envError = true
        }

        mIsEnvInitialized = true

        TraceState.setState(TraceState.State.AFTER_INIT)
    }

    /**
     * Stores param in TraceTask.extra before the checks in beginTrace, so it is set even when the
     * capture is refused. For trace type 5 it is later reported as pagelaunchClassname, and the
     * post-upload reset clears it.
     */
    @JvmStatic
    fun beginTrace(type: Long, param: Any?): Boolean {
        TraceTask.extra = param
        return beginTrace(type)
    }

    /**
     * 开始抓取
     */
    @JvmStatic
    @Synchronized
    fun beginTrace(type: Long): Boolean {
        // Checks run in a fixed order, and each failure returns false without changing state: main
        // process, loadable config, matching type, valid config, monitor initialized, environment
        // ready, config loader. Only then are trackers notified, the state checked, the sampler
        // and recorder started, and callbacks run. @Synchronized on the object serializes this
        // with endTrace.
        val monitor = TraceMonitor
        if (LogConfig.level != 0) {
            "[beginTrace] 触发开始抓取 traceType:" + type
        }

        // Capture only happens in the main process; endTrace repeats this check.
        if (!ProcessUtil.isMainProcess()) {
            return false
        }
        if (!TraceTask.loadConfig(TraceConfigStore.currentConfig())) {
            return false
        }

        // The requested type must equal the type of the loaded config, so a caller cannot start a
        // capture that no stored config asks for.
        if (TraceTask.traceType() != type) {
            if (LogConfig.level != 0) {
                TraceTask.traceType()
            }
            return false
        }

        val config = TraceTask.traceConfig
        if (config == null || !TraceConfigChecker.isValid(config)) {
            return false
        }

        // If init never ran, a static inject method is called by reflection to set the monitor up.
        // Any failure there becomes a RuntimeException thrown from beginTrace rather than a false
        // return.
        if (!monitor.isInitialized()) {
            try {
                ReflectUtils.callStaticMethod(
                    "com.velbeno.gifshow.performance.monitor.trace.register.TraceMonitorInjector",
                    "inject"
                )
            } catch (ignore: Throwable) {
                throw RuntimeException("TraceMonitor 未初始化")
            }
        }
        // First use sets up the native environment; initEnv leaves the state at AFTER_INIT, which
        // the state check below accepts.
        if (!mIsEnvInitialized) {
            monitor.initEnv()
        }
        // initEnv already called load once, but only this result decides whether the capture goes
        // on.
        if (!monitor.getMonitorConfig().configLoader.load()) {
            return false
        }

        // Every tracker gets beginTrace before the state check below, so trackers are notified
        // even when that check then refuses the capture.
        for (tracker: TraceTracker in mTotalTrackers) {
            tracker.beginTrace(type)

            if (LogConfig.level != 0) {
                tracker.name()
            }
        }

        // Only AFTER_INIT or AFTER_END_TRACE may start a capture. This refuses a second beginTrace
        // while one is starting, running or still ending on TaskRunner.
        val state = TraceState.currentState()
        if (state != TraceState.State.AFTER_INIT && state != TraceState.State.AFTER_END_TRACE) {
            if (LogConfig.level != 0) {
                "[beginTrace] 当前抓取状态不对！currentState:" + state
            }
            return false
        }

        // Mode 2 reports pull state 1 here. endTraceAsync reports 2, and runEndTraceCallbacks
        // reports 3 before the upload and 4 after it.
        if (TraceTask.mode() == 2) {
            keepTaskStateLog(1)
        }

        // Records one sampling for the current scene before the threads start; handleKeepConfig
        // reads TraceConfigStore.samplingCount per scene.
        TraceConfigStore.recordSampling(TraceTask.scene())
        TraceState.setState(TraceState.State.BEFORE_BEGIN_TRACE)
        // endTraceAsync sets stopped and joins this thread, so the flag is cleared before the new
        // thread starts. A fresh Thread is made each time because a Java Thread can be started
        // only once.
        StackSampler.stopped = false
        StackSampler.thread = Thread(StackSampler.runnable)
        StackSampler.thread!!.start()


        // Every branch starts the recorder. Only binary systrace also runs mmapRunnable on its own
        // thread, which endTraceAsync stops through stopRequested and joins before flushing.
        if (TraceTask.isFreeSystrace()) {
            SystraceRecorder.start()
        } else {
            if (TraceTask.isBinarySystrace()) {
                SystraceRecorder.start()
                SystraceRecorder.mmapThread = Thread(SystraceRecorder.mmapRunnable)
                SystraceRecorder.mmapThread!!.start()
            } else {
                SystraceRecorder.start()
            }
        }

        // AFTER_BEGIN_TRACE is set before the interceptor is enabled and callbacks run, so custom
        // marks and endTrace are accepted from this point.
        TraceState.setState(TraceState.State.AFTER_BEGIN_TRACE)
        TraceInterceptor.enabled = true

        // Callbacks run after the capture has started; an exception from one is dropped and
        // neither stops the others nor undoes the start.
        mLifeCycleCallbacks.forEach {
            try {
                it.beginTraceCallback(TraceTask.mode(), TraceTask.traceType(), TraceTask.config())
            } catch (ignore: Throwable) {
            }
        }

        return true
    }

    /**
     * Accepts the end only from the main process, for the loaded type, while the state is
     * AFTER_BEGIN_TRACE; otherwise it returns false and leaves the capture untouched. For trace
     * type 7 it also returns false when TraceTask reports KRN disabled, which leaves the state at
     * AFTER_BEGIN_TRACE.
     */
    @JvmStatic
    @Synchronized
    fun endTrace(type: Long): Boolean {
        if (!ProcessUtil.isMainProcess()) {
            return false
        }

        if (type != TraceTask.traceType()) {
            if (LogConfig.level != 0) {
                TraceTask.traceType()
            }
            return false
        }

        var preState = TraceState.currentState()
        if (preState != TraceState.State.AFTER_BEGIN_TRACE) {

            if (LogConfig.level != 0) {
                var builder: StringBuilder = StringBuilder()
                builder.append("[endTrace] 失败 状态不对 currentState:").append(preState)
                builder.append(" 预期状态 AFTER_BEGIN_TRACE 调用栈:")
                    .append(Log.getStackTraceString(Throwable()))
            }
            return false
        }

        if (TraceTask.traceType() == 7L && TraceTask.isKrnDisabled()) {
            return false
        }
        // The stop, join and flush work runs on TaskRunner, so true means the end was scheduled,
        // not that files are written. The state moves to BEFORE_END_TRACE here, so a second
        // endTrace is refused.
        TraceState.setState(TraceState.State.BEFORE_END_TRACE)
        val runnable = Runnable { endTraceAsync(type) }
        TaskRunner.run(runnable)

        return true
    }

    /**
     * Runs on TaskRunner. It stops the sampler and the recorder, joins their threads before the
     * flush, then schedules runEndTraceCallbacks.
     */
    @SuppressLint("CheckResult")
    fun endTraceAsync(type: Long) : Boolean {
        if (TraceTask.mode() == 2) {
            keepTaskStateLog(2)
        }
        // Repeats the state endTrace already set, so the state is BEFORE_END_TRACE even when this
        // is called directly.
        TraceState.setState(TraceState.State.BEFORE_END_TRACE)
        if (LogConfig.level != 0) {
            "stopSampling:" + Log.getStackTraceString(Throwable())
        }

        StackSampler.stopped = true
        if (StackSampler.thread != null) {
            StackSampler.thread!!.join()
        }

        if (TraceTask.isFreeSystrace()) {
            SystraceRecorder.stop();
            SystraceRecorder.flush();
        } else {
            // Binary mode is not stopped with stop(). It sets stopRequested and joins mmapThread,
            // so flush runs only after that thread has returned.
            if (TraceTask.isBinarySystrace()) {
                SystraceRecorder.stopRequested = true
                // 等待异步线程结束
                if (SystraceRecorder.mmapThread != null) {
                    SystraceRecorder.mmapThread!!.join()
                }
                SystraceRecorder.flush()
            } else {
                SystraceRecorder.stop()
                SystraceRecorder.flush()
            }
        }

        if (LogConfig.level != 0) {
            "[endTrace] 当前配置：" + Gson().toJson(TraceTask)
        }

        // When the monitor config is not online, end callbacks and the upload start 10000 ms
        // later; online they are queued with no delay. Either way the state stays BEFORE_END_TRACE
        // until runEndTraceCallbacks moves it on, so no new capture can begin in between.
        var shouldDelay: Boolean = !getMonitorConfig().isOnline();
        TaskRunner.runDelayed(Runnable { runEndTraceCallbacks() }, if (shouldDelay) 10000L else 0L);
        return true;
    }

    /**
     * Runs after the delay set in endTraceAsync. Callbacks get the files first, then the
     * interceptor is turned off, then the mode decides the output. Modes 1 and 2 upload the
     * systrace file, mode 3 copies it to app external storage, and other modes write nothing; the
     * branches set AFTER_END_TRACE when they finish.
     */
    private fun runEndTraceCallbacks() {
        mLifeCycleCallbacks.forEach {
            try {
                it.endTraceCallback(
                    TraceTask.mode(),
                    TraceTask.traceType(),
                    TraceTask.config(),
                    SystraceRecorder.systraceFile(),
                    SystraceRecorder.mmapFile()
                )
            } catch (ignore: Throwable) {
            }
        }

        TraceInterceptor.enabled = false

        when (TraceTask.mode()) {
            1, 2 -> {
                val systraceFile = SystraceRecorder.systraceFile()
                val mmapFile = SystraceRecorder.mmapFile();

                // A missing file skips the upload. Pull state 4 is logged with a message and the
                // state returns to AFTER_END_TRACE, but TraceTask data is not reset as it is after
                // an upload.
                if (!systraceFile.exists()) {
                    keepTaskStateLog(4, "upload file not exist")
                    TraceState.setState(TraceState.State.AFTER_END_TRACE)
                    return
                }
                keepTaskStateLog(3)

                try {
                    // Upload parameters are bizType 5, a zip file extension and an extraInfo JSON
                    // string carrying the capture UUID, plus session and device ids from AppInfo.
                    val params = HashMap<String, Any>()
                    params["bizType"] = 5
                    params["sid"] = AppInfo.sid()
                    params["did"] = AppInfo.did()
                    params["fileExtend"] = "zip"
                    params["extraInfo"] = "{\"mLogUUID\":\"" + TraceTask.uuid() + "\"}"
                    if (LogConfig.level != 0) {
                        "上传文件 UUID:" + TraceTask.uuid()
                    }
                    // upload returns a stream whose doFinally runs after success or error. If
                    // uploader is null the whole chain is null, and the ?: at its end sets
                    // AFTER_END_TRACE directly, skipping the reporting and reset in doFinally.
                    getMonitorConfig().uploader
                        ?.upload(params, systraceFile)
                        ?.doFinally {
                            // Debug builds keep both files; other builds delete them once the
                            // upload ends, whatever its outcome.
                            if (!AppInfo.isDebug()) {
                                systraceFile.delete()
                                mmapFile.delete()
                            }

                            // Reports a chronos_upload_event whatever the upload result, with
                            // type, batch ID, scene, UUID, source and config; missing values
                            // become "null", 0 or "{}". Errors here are caught, so the state
                            // change below still happens.
                            try {
                                val reportExtPram = JSONObject()
                                reportExtPram.put("type", TraceTask.traceType())
                                reportExtPram.put(
                                    "pull_log_batch_id",
                                    TraceConfigStore.keepConfig()?.batchID ?: "null"
                                )
                                reportExtPram.put("scene", TraceTask.scene())
                                reportExtPram.put("mLogUUID", TraceTask.uuid())
                                reportExtPram.put("did", AppInfo.did())
                                reportExtPram.put("uploadReason", "dummy")
                                reportExtPram.put("from", TraceTask.keepModel()?.from ?: 0L)
                                reportExtPram.put(
                                    "flameGraphMessage",
                                    JsonProvider.gson().toJson(
                                        TraceTask.config() ?: "{}",
                                    )
                                )

                                // Only trace type 5 reports TraceTask.extra, the value passed to
                                // beginTrace(type, param).
                                if (TraceTask.traceType() == 5L) {
                                    reportExtPram.put(
                                        "pagelaunchClassname",
                                        TraceTask.extra ?: "null"
                                    )
                                }
                                EventReporter.logCustomEvent(
                                    "chronos_upload_event",
                                    reportExtPram.toString()
                                )
                                if (LogConfig.level != 0) {
                                    "埋点上报数据：" + reportExtPram
                                }
                            } catch (ignore: Throwable) {
                                if (LogConfig.level != 0) {
                                    Log.getStackTraceString(ignore)
                                }
                            }
                            // Set before the statistics and reset below, so a new beginTrace may
                            // already be accepted while they run.
                            TraceState.setState(TraceState.State.AFTER_END_TRACE)

                            // Each sample list is sorted in place so that index size / 2 is its
                            // median: with 5 samples that is index 2. runCatching covers an empty
                            // list, where index 0 would throw, and keeps one list's failure from
                            // skipping the others.
                            if (TraceTask.isAnalyzeEnabled() && SystemUtil.isStatsEnabled()) {
                                kotlin.runCatching {
                                    UeiEventTracker.secondSamples.sort()
                                    if (LogConfig.level != 0) {
                                        UeiEventTracker.secondSamples.size
                                        UeiEventTracker.secondSamples.average()
                                        UeiEventTracker.secondSamples.maxOrNull().toString()
                                        UeiEventTracker.secondSamples.minOrNull().toString()
                                        UeiEventTracker.secondSamples[UeiEventTracker.secondSamples.size / 2]
                                    }
                                }
                                kotlin.runCatching {
                                    UeiEventTracker.thirdSamples.sort()
                                    if (LogConfig.level != 0) {
                                        UeiEventTracker.thirdSamples.size
                                        UeiEventTracker.thirdSamples.average()
                                        UeiEventTracker.thirdSamples.maxOrNull().toString()
                                        UeiEventTracker.thirdSamples.minOrNull().toString()
                                        UeiEventTracker.thirdSamples[UeiEventTracker.thirdSamples.size / 2]
                                    }
                                }
                                kotlin.runCatching {
                                    UeiEventTracker.fourthSamples.sort()
                                    if (LogConfig.level != 0) {
                                        UeiEventTracker.fourthSamples.size
                                        UeiEventTracker.fourthSamples.average()
                                        UeiEventTracker.fourthSamples.maxOrNull().toString()
                                        UeiEventTracker.fourthSamples.minOrNull().toString()
                                        UeiEventTracker.fourthSamples[UeiEventTracker.fourthSamples.size / 2]
                                    }
                                }
                                kotlin.runCatching {
                                    UeiEventTracker.firstSamples.sort()
                                    if (LogConfig.level != 0) {
                                        UeiEventTracker.firstSamples.size
                                        UeiEventTracker.firstSamples.average()
                                        UeiEventTracker.firstSamples.maxOrNull().toString()
                                        UeiEventTracker.firstSamples.minOrNull().toString()
                                        UeiEventTracker.firstSamples[UeiEventTracker.firstSamples.size / 2]
                                    }
                                }
                                // The resulting Gson is used only for the config dump under the
                                // log level check.
                                val gsonBuilder = com.google.gson.GsonBuilder()
                                gsonBuilder.i()
                                var gson = gsonBuilder.b()
                                if (LogConfig.level != 0) {
                                    "本次火焰图配置:\n" + gson.toJson(TraceTask.config())
                                }
                            }

                            // 仅在空闲状态下清理本次抓取的数据
                            val state = TraceState.currentState()
                            // Because AFTER_END_TRACE was set above, another thread may already
                            // have begun a new capture. Clearing only while the state is still
                            // idle keeps that capture's config, extra, cache and samples intact.
                            if (state == TraceState.State.AFTER_END_TRACE || state == TraceState.State.BEFORE_INIT
                                || state == TraceState.State.AFTER_INIT
                            ) {
                                TraceTask.traceConfig = null
                                TraceTask.keepPushModel = null
                                TraceTask.extra = null
                                TraceTask.beginTimestamp = 0L
                                TraceTask.needInit = true
                                TraceTask.cache.clear()
                                TraceTask.cachedValue = null
                                UeiEventTracker.firstSamples.clear()
                                UeiEventTracker.secondSamples.clear()
                                UeiEventTracker.thirdSamples.clear()
                                UeiEventTracker.fourthSamples.clear()
                            }
                        }
                        ?.subscribe(
                            {
                                // A true result logs pull state 4; false or null logs no state.
                                if (it != null && it) {
                                    if (LogConfig.level != 0) {
                                        "上传成功 systraceFile:" + systraceFile.absolutePath
                                    }
                                    keepTaskStateLog(4)
                                } else if (LogConfig.level != 0) {
                                    "上传失败：无权限上传 " + systraceFile.absolutePath
                                }
                            },
                            {
                                if (LogConfig.level != 0) {
                                    "上传错误：" + Log.getStackTraceString(it)
                                }
                                // Upload errors also end as pull state 4, with the stack trace as
                                // the error message.
                                keepTaskStateLog(4, Log.getStackTraceString(it));
                            }) ?: TraceState.setState(TraceState.State.AFTER_END_TRACE)
                } catch (ignore: Throwable) {
                    if (LogConfig.level != 0) {
                        ignore.printStackTrace();
                    }
                    // Any throw while building or starting the upload returns the state to
                    // AFTER_END_TRACE so later captures are not blocked.
                    TraceState.setState(TraceState.State.AFTER_END_TRACE)
                }
            }
            // Mode 3 copies the file to onlinesystrace.trace in the app's external trace folder
            // with a 1 MiB buffer, overwriting an earlier copy; no upload or reset follows.
            3 -> {
                var systraceFile = SystraceRecorder.systraceFile()
                var offlinetrackFile = File(AppContext.getApplication().getExternalFilesDir("trace")?.absolutePath, "onlinesystrace.trace")
                systraceFile.copyTo(offlinetrackFile, true, 1024 * 1024);
                if (LogConfig.level != 0) {
                    "offlinetrace path:" + offlinetrackFile.absoluteFile
                }
                TraceState.setState(TraceState.State.AFTER_END_TRACE)
            }
            else -> {
                // Other modes produce no output; only the state is released.
                TraceState.setState(TraceState.State.AFTER_END_TRACE)
            }
        }
    }

    /**
     * Uses the calling thread's Java id shifted by convertToCustomThreadId, and further down its
     * name.
     */
    @JvmStatic
    fun customMarkBegin(timestampUs: Long, section: String): Boolean {
        return customMarkBegin(
            convertToCustomThreadId(Thread.currentThread().id),
            timestampUs,
            section
        )
    }

    @JvmStatic
    fun customMarkBegin(threadId: Long, timestampUs: Long, section: String): Boolean {
        return customMarkBegin(Thread.currentThread().name, threadId, timestampUs, section)
    }

    @JvmStatic
    fun customMarkEnd(threadId: Long, timestampUs: Long): Boolean {
        return customMarkEnd(Thread.currentThread().name, threadId, timestampUs)
    }

    /**
     * 自定义打点开始
     *
     * @param section 段名
     */
    @JvmStatic
    fun customMarkBegin(section: String): Boolean {
        // Takes its timestamp from timestampUs(), the clock the debug gap check below compares
        // against.
        return customMarkBegin(timestampUs(), section)
    }

    /**
     * 自定义打点开始
     */
    @JvmStatic
    fun customMarkBegin(threadName: String, threadId: Long, timestampUs: Long, section: String): Boolean {
        // tid comes from TraceTask.threadId() and is separate from the threadId argument, which
        // the convenience overloads fill with the shifted Java thread id.
        return customMarkBegin(
            TraceTask.threadId(), threadName, threadId, timestampUs, section
        );
    }

    /**
     * Adds a begin entry only while a capture is running (AFTER_BEGIN_TRACE); otherwise it returns
     * false. Each entry takes the next value of TraceTask's sequence counter, so entries with
     * equal timestamps can still be told apart and ordered.
     */
    @JvmStatic
    fun customMarkBegin(
        tid: Int,
        threadName: String,
        threadId: Long,
        timestampUs: Long,
        section: String
    ): Boolean {
        if (TraceState.currentState() != TraceState.State.AFTER_BEGIN_TRACE) {
            return false
        }
        // In debug builds a timestamp more than 600_000_000 µs (600 s) away from
        // TraceTask.timestampUs() throws. For example, a gap of 700_000_000 throws, while release
        // builds accept any value.
        if (AppInfo.isDebug() && abs(timestampUs - TraceTask.timestampUs()) > 600_000_000L) {

            if (LogConfig.level != 0) {
                TraceTask.timestampUs()
                Log.getStackTraceString(Throwable())
            }


            throw RuntimeException(
                "customMarkBeginWithTimestamp 只能使用 TraceTask.timestampUs 时间戳 gap:" +
                    (timestampUs - TraceTask.timestampUs())
            )
        }

        // A begin entry carries the section name and the flag true; the end entry built in
        // customMarkEnd carries false instead.
        TraceTask.entries().add(
            TraceEntry(
                TraceEntryDataType.CUSTOMTRACE, timestampUs, CustomTraceData(
                    tid, threadId, threadName, section, timestampUs,
                    true
                ), TraceTask.sequence().getAndIncrement()
            )
        )

        return true
    }

    /**
     * 自定义打点结束
     */
    @JvmStatic
    fun customMarkEnd(): Boolean {
        return customMarkEnd(timestampUs())
    }

    /**
     * 自定义打点结束
     */
    @JvmStatic
    fun customMarkEnd(timestampUs: Long): Boolean {
        // Ends on the calling thread's shifted id, the same id customMarkBegin(section) and
        // customMarkBegin(timestampUs, section) use.
        return customMarkEnd(convertToCustomThreadId(Thread.currentThread().id), timestampUs);
    }

    // 自定义打点使用的线程 id 与真实线程 id 错开
    @JvmStatic
    fun convertToCustomThreadId(threadId: Long): Long {
        // Adds 10000000 to the Java thread id, so thread 42 becomes 10000042.
        return 10000000 + threadId
    }

    @JvmStatic
    fun customMarkEnd(threadName: String, threadId: Long, timestampUs: Long): Boolean {
        return customMarkEnd(
            TraceTask.threadId(), threadName, threadId, timestampUs
        );
    }

    /**
     * Same state and debug timestamp rules as the five-argument customMarkBegin; a false return
     * means no capture was running.
     */
    @JvmStatic
    fun customMarkEnd(tid: Int, threadName: String, threadId: Long, timestampUs: Long): Boolean {
        if (TraceState.currentState() != TraceState.State.AFTER_BEGIN_TRACE) {
            return false
        }
        if (AppInfo.isDebug() && abs(timestampUs - TraceTask.timestampUs()) > 600_000_000L) {
            if (LogConfig.level != 0) {
                TraceTask.timestampUs()
                Log.getStackTraceString(Throwable())
            }

            throw RuntimeException(
                "customMarkEndWithTimestamp 只能使用 TraceTask.timestampUs 时间戳 gap:" +
                    (timestampUs - TraceTask.timestampUs())
            )
        }
        // End entries have a fixed section string and the flag false; only the thread fields and
        // timestamp come from the caller.
        TraceTask.entries().add(
            TraceEntry(
                TraceEntryDataType.CUSTOMTRACE,
                timestampUs,
                CustomTraceData(
                    tid,
                    threadId,
                    threadName,
                    "dummy",
                    timestampUs,
                    false
                ),
                TraceTask.sequence().getAndIncrement()
            )
        )

        return true
    }

    /**
     * 保存配置
     */
    @JvmStatic
    fun saveConfig(type: Int, config: TraceConfigModel?) {
        // A null config is ignored rather than passed to the store.
        if (config == null) {
            return
        }
        TraceConfigStore.save(type, config)
    }

    @JvmStatic
    fun keepTaskStateLog(pullState: Int) {
        keepTaskStateLog(pullState, null)
    }

    /**
     * Reports a PullLog for the current capture as a performance_long_link event, only when
     * TraceTask's mode is 0 or 2. Missing task and batch ids become the string "null", the capture
     * UUID fills the sub-task id, and subtype is always 6. Serialization or reporting errors are
     * caught and dropped.
     */
    @JvmStatic
    fun keepTaskStateLog(pullState: Int, errorMsg: String?) {
        if (TraceTask.mode() != 2 && TraceTask.mode() != 0) {
            return
        }
        try {
            val taskId = TraceTask.keepModel()?.taskID ?: "null"
            val batchId = TraceTask.keepModel()?.batchID ?: "null"
            val uuid: String = TraceTask.uuid()
            val hubbleEvent = PullLog()
            hubbleEvent.pullLogBatchId = batchId
            hubbleEvent.pullLogTaskId = taskId
            hubbleEvent.pullSubTaskId = uuid
            hubbleEvent.pullState = pullState
            hubbleEvent.pullSubtype = 6
            hubbleEvent.errorMsg = errorMsg ?: ""
            hubbleEvent.timestamp = System.currentTimeMillis()
            hubbleEvent.from = TraceTask.keepModel()?.from ?: 0L
            val content: String = JsonProvider.gson().toJson(hubbleEvent)
            if (LogConfig.level != 0) {
                "keep 打点: " + JsonProvider.gson().toJson(hubbleEvent)
            }
            EventReporter.logEvent(
                "performance_long_link",
                content
            )
        } catch (ignore: Throwable) {
            if (LogConfig.level != 0) {
                Log.getStackTraceString(ignore)
            }
        }
    }

    /**
     * keep 任务信息辅助打点
     */
    @JvmStatic
    fun keepTaskStateLog(
        model: KeepPushPerformanceModel?,
        pullState: Int,
        errorMsg: String?
    ) {
        // Same event as the other overload, but for a pushed model with no capture yet, so the
        // sub-task id is the string "null" and there is no mode check. A null model reports
        // nothing.
        if (model == null) {
            return
        }
        try {
            val taskId = if (model.taskID == null) "null" else model.taskID!!
            val batchId = if (model.batchID == null) "null" else model.batchID!!
            val hubbleEvent = PullLog()
            hubbleEvent.pullLogBatchId = batchId
            hubbleEvent.pullLogTaskId = taskId
            hubbleEvent.pullSubTaskId = "null"
            hubbleEvent.pullState = pullState
            hubbleEvent.pullSubtype = 6
            hubbleEvent.errorMsg = errorMsg ?: ""
            hubbleEvent.timestamp = System.currentTimeMillis()
            hubbleEvent.from = model.from
            val content: String = JsonProvider.gson().toJson(hubbleEvent)
            if (LogConfig.level != 0) {
                "keep 打点: " + JsonProvider.gson().toJson(hubbleEvent)
            }
            EventReporter.logEvent(
                "performance_long_link",
                content
            )
        } catch (ignore: Throwable) {
            if (LogConfig.level != 0) {
                Log.getStackTraceString(ignore)
            }
        }
    }

    /**
     * Accepts a server-pushed keep config and returns false when the model is null, its subType is
     * not 6, or, for trace type 6, its version does not match the app. A push with no version, or
     * version "none", deletes the saved keep config and returns true. Otherwise it saves through
     * saveKeepSystraceConfig and returns true whether or not the save took place.
     */
    @JvmStatic
    fun handleKeepConfig(model: KeepPushPerformanceModel?, from: Long): Boolean {
        if (model == null) {
            return false
        }

        if (LogConfig.level != 0) {
            "服务器端下发配置:" + JsonProvider.gson().toJson(model)
        }

        if (model.subType != 6) {
            return false
        }
        // from is stored on the model before any save, so the logs below and the keep.meta written
        // by the save carry it.
        model.from = from

        if (model.flameGraphMessage?.version == null || model.flameGraphMessage!!.version.equals("none")) {
            deleteKeepSystraceConfig()
            keepTaskStateLog(model, 100, "delete local config")
            return true
        }

        // Pull state 100 with an empty message is reported for every push that gets past the
        // delete case.
        keepTaskStateLog(model, 100, "")

        // 版本过滤
        if (model.flameGraphMessage?.type == 6L) {
            // For trace type 6 the params must parse to an AnyTraceConfig whose version equals
            // AppInfo.appVersion() exactly; for example, config 1.2.3 on app 1.2.4 is refused. A
            // null or empty version is refused too. Each refusal reports state 100 with both
            // versions, returns false and saves nothing.
            val anyTrackConfig = JsonProvider.gson().fromJson<AnyTraceConfig>(
                model.flameGraphMessage?.params ?: "",
                AnyTraceConfig::class.java
            )

            // 版本匹配策略
            if (TextUtils.isEmpty(anyTrackConfig?.version)) {
                if (LogConfig.level != 0) {
                    AppInfo.appVersion()
                }

                keepTaskStateLog(
                    model, 100,
                    "incorrect version match! config version:" + anyTrackConfig?.version + " app version: " + AppInfo.appVersion()
                )
                return false
            }

            // 精确匹配策略
            if (anyTrackConfig.version != AppInfo.appVersion()) {
                if (LogConfig.level != 0) {
                    AppInfo.appVersion()
                }

                keepTaskStateLog(
                    model, 100,
                    "incorrect version match! config version:" + anyTrackConfig.version + " app version: " + AppInfo.appVersion()
                )
                return false
            }

            if (anyTrackConfig.version == AppInfo.appVersion()) {
                if (LogConfig.level != 0) {
                    AppInfo.appVersion()
                }
            } else {
                if (LogConfig.level != 0) {
                    AppInfo.appVersion()
                }
                return false
            }
        }

        if (LogConfig.level != 0) {
            "saveKeepConfig:" + JsonProvider.gson().toJson(model)
        }

        // The previous keep model and slot 2 config are read before the save overwrites them, for
        // the 104 report below.
        val oldConfig = TraceConfigStore.keepConfig()
        val oldTraceConfig: TraceConfigModel? =
            TraceConfigStore.load(2)

        val saved: Boolean = saveKeepSystraceConfig(model)
        if (saved) {
            if (oldConfig != null && oldTraceConfig != null) {
                val samplingCount = TraceConfigStore.samplingCount(oldTraceConfig.scene)
                // When a new config replaces an old one whose scene had been sampled fewer times
                // than its samplingCountLimit, state 104 is reported against the old task.
                // Example: with a limit of 3 and a count of 1, 104 is reported.
                if (samplingCount < oldTraceConfig.samplingCountLimit) {
                    keepTaskStateLog(
                        oldConfig,
                        104,
                        null
                    )
                }
            } else {
                if (LogConfig.level != 0) {
                    var builder: StringBuilder = StringBuilder()
                    builder.append("oldConfig == ")
                    builder.append(oldConfig)
                    builder.append(" || oldTraceConfig == ")
                    builder.append(oldTraceConfig)
                }
            }

            // After a save, the loader and TraceTask reload, so TraceTask picks up the store's
            // current config now rather than at the next beginTrace.
            TraceMonitor.getMonitorConfig().configLoader.load()
            tryLoadConfig()
        } else {
            // A refused save, because the stored config is newer or the push carried none, reports
            // 104 against the new model.
            keepTaskStateLog(model, 104, null)
        }
        return true
    }

    /**
     * Writes the pushed config to slot 2 and the rest of the model to keep.meta. With a nonzero
     * createTime it saves only when no stored slot 2 config has a later createTime: stored 1000
     * and pushed 900 is refused, while pushed 1000 replaces it. A zero createTime saves
     * unconditionally, and a null config or model saves nothing. Returns whether anything was
     * written.
     */
    @JvmStatic
    fun saveKeepSystraceConfig(model: KeepPushPerformanceModel?): Boolean {
        var update = false
        if (model == null) {
            return false
        }
        var newTraceConfig: TraceConfigModel? = model.flameGraphMessage

        if (newTraceConfig != null && newTraceConfig.createTime != 0L) {
            var oldTraceConfig: TraceConfigModel? = null
            try {
                // A slot 2 load that throws counts as no stored config, so its createTime of 0
                // lets the pushed one through.
                oldTraceConfig = TraceConfigStore.load(2)
            } catch (e: Throwable) {
                if (LogConfig.level != 0) {
                    Log.getStackTraceString(e)
                }
            }

            val oldTime = if (oldTraceConfig == null) 0L else oldTraceConfig.createTime
            if (oldTime > newTraceConfig.createTime) {
                update = false
            } else {
                TraceConfigStore.save(2, newTraceConfig)
                update = true
            }
        } else {
            newTraceConfig?.let {
                TraceConfigStore.save(2, newTraceConfig)
                update = true
            }
        }
        if (update) {
            // The config is taken off the model before keep.meta is written, so the file holds
            // only task fields while the config lives in slot 2; this changes the caller's model.
            model.flameGraphMessage = null
            TraceConfigStore.write("keep.meta", model)
            return true
        }
        return false
    }
}
