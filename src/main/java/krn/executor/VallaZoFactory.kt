/*
 * Builds the JavaScript executor for a bundle load. create() follows the selector's preference if
 * it has one; otherwise it tries forced V8 lite, an already warmed V8, then V8 after a synchronous
 * or asynchronous library preparation, and finally V8 lite, throwing if none is ready. Every path
 * ends in createExecutor, which caches one factory per executor type and records create times and
 * traces on the loading track. The last factory used is kept so the profiling and trace methods
 * can delegate to it.
 */
package krn.executor

import android.os.SystemClock
import app.tracing.TraceController
import com.facebook.react.bridge.DebuggableJavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.kuaishou.krn.instance.BaseJsExecutorType
import com.kuaishou.krn.jsexecutor.JsExecutorType
import com.kuaishou.krn.model.KrnBundleLoadInfo
import com.kuaishou.krn.model.LoadingStateTrack
import config.KrnConfig
import feature.FeatureFlags
import configuration.ExecutorConfig
import java.io.File
import java.util.EnumMap
import lite.DefaultExecutorFactory
import newv8.NewV8ExecutorFactory
import v8.V8ExecutorFactory
import vallazo.JsExecutorSelector
import vallazo.JsLibraryPreparer
import core.KrnEngineManager
import core.KrnManager
import log.KrnLog

class VallaZoFactory(private val executorConfig: ExecutorConfig, private val loadingStateTrack: LoadingStateTrack?) : JavaScriptExecutorFactory, DebuggableJavaScriptExecutor {

    /**
     * Factories are built lazily on the first request for a type and then reused for later
     * executors of that type.
     */
    private val factoryCache = EnumMap<JsExecutorType, JavaScriptExecutorFactory>(JsExecutorType::class.java)
    /**
     * Set on each createExecutor call; profiling calls made before the first executor is created
     * do nothing.
     */
    private var currentFactory: JavaScriptExecutorFactory? = null

    @Throws(Exception::class)
    override fun create(): JavaScriptExecutor {
        val pair = JsExecutorSelector.selectExecutor()
        val preferExecutor = pair.first

        // The preferred path blocks until libraries are prepared, and any error from preparation
        // or creation propagates to the caller.
        if (preferExecutor) {
            val executorType = pair.second.executorType
            KrnLog.info("try to create $executorType")
            JsLibraryPreparer.prepare(loadingStateTrack?.loadType).blockingGet()
            return createExecutor(executorType, loadingStateTrack)
        }

        // Forced lite returns early only if the lite library is already warmed up; otherwise
        // control falls through to the V8 attempts.
        if (executorConfig.mIsForceUsed && executorConfig.mType == BaseJsExecutorType.Type.V8_LITE) {
            KrnLog.info("try to create V8_Lite , because it's force use lite")
            val v8LiteExecutor = createV8LiteExecutor()
            if (null != v8LiteExecutor) return v8LiteExecutor
        }

        val v8Executor = createV8Executor()
        if (null != v8Executor) {
            KrnLog.info("already has created a V8_JIT")
            return v8Executor
        }
        if (loadingStateTrack != null) {
            val loadInfo: KrnBundleLoadInfo = loadingStateTrack.bundleLoadInfo
            // A start time of 0 or less means none is recorded yet, so repeated create calls keep
            // the earliest stamp.
            if (0L >= loadInfo.prepareLibraryStartTime) {
                loadInfo.prepareLibraryStartTime = SystemClock.elapsedRealtime()
                loadInfo.prepareLibraryStartTimestamp = System.currentTimeMillis()
            }
        }

        val prepareSingle = JsLibraryPreparer.prepare(loadingStateTrack?.loadType)
        // Preparation is synchronous if prepareV8Sync is on, or if the config is forced and
        // prepareV8SyncWhenForceUsed is on, or if async prepare is enabled and the V8 library is
        // precompiled. With all three off, the else branch runs.
        if ((FeatureFlags.prepareV8Sync.value || (executorConfig.mIsForceUsed && FeatureFlags.prepareV8SyncWhenForceUsed.value) || (FeatureFlags.isAsyncPrepareEnabled() &&
                        KrnEngineManager.getInstance().v8Library.isPrecompiled))) {
            KrnLog.info("start to prepare V8_JIT in VallaZoFactory create")
            try {
                // Blocks the calling thread. Afterwards createV8Executor is retried, and it still
                // returns null if the library did not become warmed up.
                prepareSingle.blockingGet()
                if (loadingStateTrack != null) {
                    loadingStateTrack.setPrepareLibrarysEnd()
                }
                KrnLog.info("prepare V8_JIT is end in VallaZoFactory create")
                val executor = createV8Executor()
                if (null != executor) return executor
            } catch (e: Throwable) {
                if (loadingStateTrack != null) {
                    loadingStateTrack.setPrepareLibrarysEnd()
                }
                KrnLog.error("prepare V8_JIT fail in VallaZoFactory create, e:", e)
            }
        } else {
            KrnLog.info("start to prepare V8_JIT by async")
            // Both success and error mark preparation as ended. This call does not wait, so the
            // current create goes on to V8 lite right away.
            prepareSingle.subscribe ({ t -> loadingStateTrack?.setPrepareLibrarysEnd() }, { e -> loadingStateTrack?.setPrepareLibrarysEnd() } )
        }
        KrnLog.info("fallback to create v8 lite")

        // Throws IllegalStateException when the lite library is not warmed up; exceptions raised
        // inside createExecutor propagate unchanged.
        return createV8LiteExecutor()?: throw IllegalStateException("create js executor failed")
    }

    @Throws(Exception::class)
    fun createExecutor(type: JsExecutorType, track: LoadingStateTrack?): JavaScriptExecutor {
        // The start time is wall-clock millis; the matching end time and trace end are recorded
        // only after factory.create returns.
        track?.let {
            it.bundleLoadInfo.createJsContextStartTime = System.currentTimeMillis()
            if (it.bundleLoadInfo.traceEnabled) {
                TraceController.beginTraceWithValue(0L, "create_js_context", TraceController.getMtrTimeSeconds(), 5L)
            }
        }

        // For V8_JIT the choice depends on the tracing config and the new-executor flag; any other
        // type gets DefaultExecutorFactory.
        val factory = factoryCache.getOrPut(type) {
            when(type) {
                JsExecutorType.V8_JIT -> {
                    if (KrnConfig.getInstance().isV8TracingEnabled()) {
                        // The trace file is "v8.tracing" in the app's external files directory;
                        // the !! throws if that directory is null.
                        val tracePath = KrnManager.get().context.getExternalFilesDir("")!!
                            .absolutePath + File.separator + "v8.tracing"
                        if (FeatureFlags.isNewV8ExecutorEnabled()) {
                            NewV8ExecutorFactory(
                                tracePath,
                                !KrnManager.get().isDebugMode,
                                executorConfig.mIsCreateSnapshot
                            )
                        } else {
                            V8ExecutorFactory(tracePath, !KrnManager.get().isDebugMode, executorConfig.mIsCreateSnapshot)
                        }
                    } else {
                        if (FeatureFlags.isNewV8ExecutorEnabled()) {
                            NewV8ExecutorFactory(executorConfig.mIsCreateSnapshot)
                        } else {
                            V8ExecutorFactory(executorConfig.mIsCreateSnapshot)
                        }
                    }
                }
                else -> DefaultExecutorFactory(executorConfig.mIsCreateSnapshot)
            }
        }
        // Assigned before create(), so even when creation throws, later profiling calls target
        // this factory.
        this.currentFactory = factory
        val executor = factory.create()
        track?.let {
            it.bundleLoadInfo.createJsContextEndTime = System.currentTimeMillis()
            if (it.bundleLoadInfo.traceEnabled) {
                TraceController.endTraceWithValue(0L, "create_js_context", TraceController.getMtrTimeSeconds(), 5L)
            }
        }
        KrnLog.info("create $type success !")
        return executor
    }

    /**
     * Catches any Throwable from creation and returns null so create() can fall back; it also
     * returns null while the library is not warmed up.
     */
    fun createV8Executor(): JavaScriptExecutor? {
        val v8Library = KrnEngineManager.getInstance().v8Library
        if (v8Library.isWarmedUp) {
            KrnLog.info("v8 library is ready, try to create v8 executor")
            try {
                return createExecutor(v8Library.executorType, loadingStateTrack)
            } catch (e: Throwable) {
                KrnLog.error("create v8 failed", e)
            }
        }
        return null
    }

    @Throws(Exception::class)
    fun createV8LiteExecutor(): JavaScriptExecutor? {
        val v8LiteLibrary = KrnEngineManager.getInstance().v8LiteLibrary
        if (v8LiteLibrary.isWarmedUp) {
            KrnLog.info("v8 lite library is ready, try to create v8 lite executor")
            return createExecutor(v8LiteLibrary.executorType, loadingStateTrack)
        }
        return null
    }

    override fun startSamplingProfiler() {
        // Delegates to the factory chosen by the most recent createExecutor call.
        currentFactory?.startSamplingProfiler()
    }

    override fun stopSamplingProfiler(filename: String) {
        currentFactory?.stopSamplingProfiler(filename)
    }

    override fun getTraceFilePath(): String {
        val factory = currentFactory
        // Returns an empty string when no factory exists yet or it is not debuggable.
        return if (factory is DebuggableJavaScriptExecutor) {
            (factory as DebuggableJavaScriptExecutor).getTraceFilePath()
        } else {
            ""
        }
    }

    override fun getIsSampling(): Boolean {
        val factory = currentFactory
        // Returns false under the same conditions in which getTraceFilePath returns an empty
        // string.
        return if (factory is DebuggableJavaScriptExecutor) {
            return (factory as DebuggableJavaScriptExecutor).getIsSampling()
        } else {
            false
        }
    }
}
