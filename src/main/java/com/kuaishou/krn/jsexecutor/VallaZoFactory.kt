/*
 * Builds the JavaScript executor for a bridge instance by choosing an engine type and creating one
 * engine-specific executor factory per type, which it then caches. create() tries these in order:
 * a type the resolver reports ready, a forced lite engine, an already-ready JIT engine, then a
 * synchronous or asynchronous JIT preparation, and finally the lite engine. It throws if none of
 * them yields an executor. Every successful path goes through createExecutor, which records timing
 * on the optional loading track, reuses or builds the cached factory and stores it in
 * currentFactory. The profiler and trace methods forward to that stored factory, so they act only
 * after create() has produced an executor.
 */
package com.kuaishou.krn.jsexecutor

import app.bridge4.LoadingErrorConsumer
import app.bridge4.LoadingSuccessConsumer
import app.flags.FeatureFlags
import com.facebook.react.bridge.DebuggableJavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.kuaishou.krn.KrnManager
import com.kuaishou.krn.instance.BaseJsExecutorType
import com.kuaishou.krn.model.LoadingStateTrack
import krn.debug.DebugSettingsProvider
import trace.TraceHelper
import v8jit.V8JitExecutorFactory
import v8jitdebug.V8JitDebugExecutorFactory
import v8lite.V8LiteExecutorFactory
import executorconfig.ExecutorConfig
import jsengine.ExecutorTypeResolver
import jsengine.JsPrepareManager
import appconfig.AppConfigHolder
import java.io.File
import java.util.EnumMap
import logging.KrnLogger

/**
 * Implements both the factory and the debuggable interfaces, so one object both makes executors
 * and answers profiling calls for the engine it last used.
 */
class VallaZoFactory(
    @JvmField val executorConfig: ExecutorConfig,
    @JvmField val loadingTrack: LoadingStateTrack?
) : JavaScriptExecutorFactory, DebuggableJavaScriptExecutor {
    /**
     * Keyed by engine type in an EnumMap, so each type builds its factory at most once per
     * VallaZoFactory instance; this class only ever adds entries.
     */
    @JvmField
    val factoryCache: MutableMap<JsExecutorType, JavaScriptExecutorFactory> =
        EnumMap<JsExecutorType, JavaScriptExecutorFactory>(JsExecutorType::class.java)

    /**
     * Null until the first createExecutor call; afterwards it holds the factory behind the latest
     * executor, and the profiling methods delegate to it.
     */
    @JvmField
    var currentFactory: JavaScriptExecutorFactory? = null

    override fun create(): JavaScriptExecutor {
        // When the resolver reports ready, its decided type is used directly after a blocking
        // prepare of the task for this load type (a null load type when there is no track), and
        // all forced and fallback paths below are skipped.
        val (isReady, decision) = ExecutorTypeResolver.resolve()
        if (isReady) {
            val type = decision.type
            KrnLogger.info("try to create $type")
            JsPrepareManager.getInstance().getPrepareTask(loadingTrack?.loadType).prepareSync()
            return createExecutor(type, loadingTrack)
        }
        // Only a config that forces V8_LITE tries lite first; if the lite decision is not ready,
        // createV8LiteExecutor returns null and control continues to the JIT attempts.
        if (executorConfig.mIsForceUsed && executorConfig.mType == BaseJsExecutorType.Type.V8_LITE) {
            KrnLogger.info("try to create V8_Lite , because it's force use lite")
            val lite = createV8LiteExecutor()
            if (lite != null) {
                return lite
            }
        }
        // An already-ready JIT engine needs no preparation; createV8Executor catches creation
        // errors and returns null, so a failure here still reaches the prepare and fallback steps.
        val v8 = createV8Executor()
        if (v8 != null) {
            KrnLogger.info("already has created a V8_JIT")
            return v8
        }

        // Only the first attempt stamps createTime; a value above zero from an earlier call is
        // kept.
        loadingTrack?.let { track ->
            if (track.loadInfo.createTime <= 0L) {
                track.loadInfo.createTime = System.currentTimeMillis()
            }
        }

        val prepareTask = JsPrepareManager.getInstance().getPrepareTask(loadingTrack?.loadType)
        // Async prepare is used when the asyncPrepare flag is on, when the forced-async flag applies,
        // or when JIT is either unprepared or sync prepare is disabled. For example: flag off, not
        // forced, isJitPrepared true and sync enabled gives the sync path.
        val needPrepareAsync = FeatureFlags.asyncPrepare.value ||
                (executorConfig.mIsForceUsed && FeatureFlags.asyncPrepareForce.value) ||
                (!AppConfigHolder.getInstance().config.isJitPrepared || !AppConfigHolder.getInstance().config.v8JitDecision.isSyncPrepareEnabled)
        if (needPrepareAsync) {
            KrnLogger.info("start to prepare V8_JIT by async")
            // This call only starts preparation and create() does not wait for it: execution falls
            // through to the lite fallback below, and the success and error consumers, both given
            // this factory, receive the outcome later.
            prepareTask.prepareAsync(
                LoadingSuccessConsumer(this),
                LoadingErrorConsumer(this)
            )
        } else {
            KrnLogger.info("start to prepare V8_JIT in VallaZoFactory create")
            // run takes an inline lambda, so the return inside leaves create() itself. The prepare
            // end is marked on both success and failure. A JIT engine that is still not ready
            // after preparing, or a prepare that throws, falls through to the lite engine.
            run {
                try {
                    prepareTask.prepareSync()
                    loadingTrack?.markPrepareEnd()
                    KrnLogger.info("prepare V8_JIT is end in VallaZoFactory create")
                    val v8ExecutorSync = createV8Executor()
                    if (v8ExecutorSync != null) {
                        return v8ExecutorSync
                    }
                } catch (throwable: Throwable) {
                    loadingTrack?.markPrepareEnd()
                    KrnLogger.error("prepare V8_JIT fail in VallaZoFactory create, e:", throwable)
                }
            }
        }
        KrnLogger.info("fallback to create v8 lite")
        val lite = createV8LiteExecutor()
        // Reached only when every earlier path produced nothing; if the lite decision is also not
        // ready, no executor exists and create() throws.
        return lite ?: throw IllegalStateException("create js executor failed")
    }

    /**
     * Unlike createV8Executor, this method does not catch exceptions from creation, so they reach
     * the caller.
     */
    fun createV8LiteExecutor(): JavaScriptExecutor? {
        val isV8LiteDecisionReady = AppConfigHolder.getInstance().config.v8LiteDecision
        if (isV8LiteDecisionReady.isReady) {
            KrnLogger.info("v8 lite library is ready, try to create v8 lite executor")
            return createExecutor(isV8LiteDecisionReady.type, loadingTrack)
        }
        return null
    }

    fun createV8Executor(): JavaScriptExecutor? {
        val isV8JitDecisionReady = AppConfigHolder.getInstance().config.v8JitDecision
        if (isV8JitDecisionReady.isReady) {
            KrnLogger.info("v8 library is ready, try to create v8 executor")
            try {
                return createExecutor(isV8JitDecisionReady.type, loadingTrack)
            } catch (throwable: Throwable) {
                KrnLogger.error("create v8 failed", throwable)
            }
        }
        return null
    }

    /**
     * createStartTime and createEndTime bracket the factory lookup and the executor creation, and
     * the trace section opens and closes with matching arguments only when the track enables
     * tracing. If create() throws, neither the end time nor the trace end is recorded.
     */
    fun createExecutor(type: JsExecutorType, track: LoadingStateTrack?): JavaScriptExecutor {
        track?.let {
            it.loadInfo.createStartTime = System.currentTimeMillis()
            if (it.loadInfo.traceEnabled) {
                TraceHelper.begin(0L, "create_js_context", TraceHelper.now(), 5L)
            }
        }
        // A cache hit reuses the stored factory; a miss builds one with createFactory and stores
        // it, so later executors of the same type share that factory.
        currentFactory = factoryCache[type] ?: createFactory(type).also {
            factoryCache.put(type, it)
        }

        val executor = currentFactory!!.create()

        track?.let {
            it.loadInfo.createEndTime = System.currentTimeMillis()
            if (it.loadInfo.traceEnabled) {
                TraceHelper.end(0L, "create_js_context", TraceHelper.now(), 5L)
            }
        }
        KrnLogger.info("create $type success !")
        return executor
    }

    /**
     * Every factory receives the snapshot and multi-thread settings. For JIT, the tracing debug
     * setting decides whether the constructor also gets a trace path and the inverse of the
     * local-debug flag, and the feature flag picks V8JitExecutorFactory or
     * V8JitDebugExecutorFactory. Any type other than V8_LITE or V8_JIT gets the lite factory.
     */
    private fun createFactory(type: JsExecutorType): JavaScriptExecutorFactory {
        val isMultiThread = KrnManager.getInstance().config.isMultiThread
        return when (type) {
            JsExecutorType.V8_LITE -> {
                V8LiteExecutorFactory(executorConfig.mIsCreateSnapshot, isMultiThread)
            }

            JsExecutorType.V8_JIT -> {
                if (DebugSettingsProvider.getSettings().isV8TracingEnabled()) {
                    // The trace directory is the app's external files root plus a v8.tracing
                    // entry, so a root of files gives files/v8.tracing.
                    val root = AppConfigHolder.getContext().getExternalFilesDir("")!!.absolutePath
                    val unzipPath = root + File.separator + "v8.tracing"
                    if (FeatureFlags.isNewV8JitEnabled()) {
                        V8JitExecutorFactory(
                            unzipPath, !KrnManager.getInstance().isLocalDebug,
                            executorConfig.mIsCreateSnapshot, isMultiThread
                        )
                    } else {
                        V8JitDebugExecutorFactory(
                            unzipPath, !KrnManager.getInstance().isLocalDebug,
                            executorConfig.mIsCreateSnapshot, isMultiThread
                        )
                    }
                } else {
                    if (FeatureFlags.isNewV8JitEnabled()) {
                        V8JitExecutorFactory(
                            executorConfig.mIsCreateSnapshot,
                            isMultiThread
                        )
                    } else {
                        V8JitDebugExecutorFactory(
                            executorConfig.mIsCreateSnapshot,
                            isMultiThread
                        )
                    }
                }
            }

            else -> V8LiteExecutorFactory(executorConfig.mIsCreateSnapshot, isMultiThread)
        }
    }

    override fun startSamplingProfiler() {
        currentFactory?.startSamplingProfiler()
    }

    override fun stopSamplingProfiler(filename: String) {
        currentFactory?.stopSamplingProfiler(filename)
    }

    /**
     * Only a factory that also implements DebuggableJavaScriptExecutor can report sampling;
     * otherwise the answer is false, and that includes the case where no executor has been created
     * yet.
     */
    override fun getIsSampling(): Boolean {
        return if (currentFactory is DebuggableJavaScriptExecutor) {
            (currentFactory as DebuggableJavaScriptExecutor).isSampling
        } else {
            false
        }
    }

    /**
     * Uses the same check as getIsSampling and returns an empty string when the current factory is
     * not debuggable or is still null.
     */
    override fun getTraceFilePath(): String {
        return if (currentFactory is DebuggableJavaScriptExecutor) {
            (currentFactory as DebuggableJavaScriptExecutor).traceFilePath
        } else {
            ""
        }
    }
}
