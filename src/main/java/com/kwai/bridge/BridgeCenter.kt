/*
 * Holds a single process-wide bridge hub that initializes itself lazily, registers modules and
 * single bridge methods, and dispatches named calls to them. The init and register steps come from
 * a LazyInitConfig, which is either supplied or built by reflection from a fixed class name. Each
 * call runs ensureInit and then runRegisterRunnable. It builds a request context and asks every
 * pageInfo resolver up the context's parent chain for permission. It then finds the method through
 * the finder and hands it to a main-thread or default invoker. Init state is guarded by initLock
 * and register state by registerLock, and config must be assigned before any registration or call.
 */
package com.kwai.bridge

import app.bridge2.BridgeCallback
import app.bridge2.BridgeMethodInvoker
import app.bridge2.BridgeModule
import app.bridge2.BridgeModuleSpec
import app.bridge2.JavaBridgeMethod
import bridge.callback.BridgeCallbackWrapper
import app.bridge.context.BridgeContext
import app.bridge.context.BridgeRequestContext
import app.error3.ExceptionReporter
import app.bridge9.BridgeInvoker
import app.bridge9.DefaultBridgeInvoker
import app.bridge9.HandlerBridgeInvoker
import logging2.LogDelegate
import app.bridge11.BridgeRegistry
import app.bridge.center.BridgeFinder
import resolve.ResolveResult
import config2.ServiceConfig
import app.bridge.trace.TraceReporter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object BridgeCenter {
    private val moduleRegistry = app.bridge2.BridgeCenter()//用于存储Module的
    private val bridgeRegistry = BridgeRegistry()
    /**
     * The finder searches both the per-method registry and the module registry, so a bridge is
     * found whichever way it was registered.
     */
    private val callDispatcher = BridgeFinder(bridgeRegistry, moduleRegistry)

    /**
     * The default invoker serves most calls; the handler invoker serves sync Java methods and
     * calls on the force-main-thread whitelist.
     */
    private val asyncExecutor = DefaultBridgeInvoker()
    private val syncExecutor = HandlerBridgeInvoker()

    /**
     * There are two separate monitors, so a thread running the register step does not hold the
     * init lock and the reverse.
     */
    private val initLock = Object()
    private val registerLock = Object()

    /**
     * This is dereferenced with !! by getBridgeMethods, registerModule, registerBridge and
     * callBridge, so it must be set before any of them is called or they throw
     * NullPointerException.
     */
    public var config: ServiceConfig? = null
        get() = field

    /**
     * This is set in the finally block of runRegisterRunnable, so it becomes true even when the
     * register runnable throws, and the step is not run again.
     */
    @Volatile
    var registered: Boolean = false

    @JvmField
    val instance: BridgeCenter = this

    @JvmStatic
    fun ensureInit(): Boolean {
        if (inited) {
            return true
        }

        if (initFailed) {//方法init已经执行过一次了，但是还是没有inited=true，说明没成功。
            LogDelegate.INSTANCE.info("BridgeCenter", "ensureInit: with delayInit failed", null)
            return false
        }

        synchronized(initLock) {
            return runInitRunnable()
        }
    }

    open class LazyInitConfig@JvmOverloads constructor(runnable: Runnable, registerRunnable: Runnable, initListener: InitListener? = null, preInitInSubThread:Boolean = true) {
        val mRunnable: Runnable = runnable

        val mRegisterRunnable: Runnable = registerRunnable

        val mInitListener: InitListener?= initListener

        val mPreInitInSubThread: Boolean = preInitInSubThread
    }

    /**
     * This stays null until prepare, the first init or the first register assigns it. The
     * reflected class must extend LazyInitConfig and have a no-arg constructor, or the cast or
     * newInstance throws.
     */
    private var lazyInitConfig: LazyInitConfig? = null

    private const val DEFAULT_LAZY_INIT_CONFIG = "platform.bridge.BridgeCenterLazyInitConfig"

    /**
     * Settles the lazy-init config ahead of the first ensureInit: the default one, built by
     * reflection, when none was supplied.
     */
    @JvmStatic
    fun prepare() {
        if (lazyInitConfig == null) {
            lazyInitConfig = Class.forName(DEFAULT_LAZY_INIT_CONFIG).newInstance() as LazyInitConfig
        }
    }

    @Volatile
    private var inited = false

    @Volatile
    private var initializing = false

    @Volatile
    private var initFailed = false

    /**
     * wait(1000) below needs the initLock monitor, which ensureInit holds when it calls this;
     * calling it without that lock makes wait throw IllegalMonitorStateException.
     */
    fun runInitRunnable(): Boolean {
        LogDelegate.INSTANCE.info("BridgeCenter", "runInitRunnable", null)

        // With no config supplied, the default one is built by reflection and used for both init
        // and register.
        if(lazyInitConfig == null){
            lazyInitConfig = Class.forName(DEFAULT_LAZY_INIT_CONFIG).newInstance() as LazyInitConfig
        }

        try {
            if (inited) {
                return true
            } else if (initializing) {
                (initLock as java.lang.Object).wait(1000)
                val isInited: Boolean = inited

                return isInited
            } else {
                initializing = true
                lazyInitConfig!!.mInitListener?.onInitStart()
                lazyInitConfig!!.mRunnable.run()

                // This is reached only if mRunnable returns without throwing.
                inited = true
                lazyInitConfig!!.mInitListener?.onInitFinish(true, null)
            }
        } catch (tt1: Throwable) {
            // The throwable goes to the listener and is not rethrown, so inited stays false and
            // false is returned.
            lazyInitConfig?.mInitListener?.onInitFinish(false, tt1)
        } finally {
            initializing = false
            // This runs on every outcome. On a later ensureInit, a true inited wins at its first
            // check, while a false inited leads to the initFailed branch without a retry.
            initFailed = true
        }

        return inited
    }

    @JvmStatic
    fun runRegisterRunnable(){

        // This is a lock-free fast path; the check is repeated under registerLock in case another
        // thread finished registering meanwhile.
        if(registered){
            return
        }

        LogDelegate.INSTANCE.info("BridgeCenter", "runRegisterRunnable", null)
        if (registered) {
            LogDelegate.INSTANCE.info("BridgeCenter", "runRegisterRunnable has finished", null)
            return
        }

        synchronized(registerLock) {
            try{
                LogDelegate.INSTANCE.info("BridgeCenter", "runRegisterRunnable in sync", null)
                if(lazyInitConfig == null){
                    lazyInitConfig = Class.forName(DEFAULT_LAZY_INIT_CONFIG).newInstance() as LazyInitConfig
                }
                if (!registered) {
                    lazyInitConfig!!.mInitListener?.onRegisterStart()
                    lazyInitConfig!!.mRegisterRunnable.run()
                    lazyInitConfig!!.mInitListener?.onRegisterFinish(true, null)
                } else {
                    LogDelegate.INSTANCE.info("BridgeCenter", "runRegisterRunnableSync has finished", null)
                }
            }catch (tt1: Throwable) {
                lazyInitConfig!!.mInitListener?.onRegisterFinish(false, tt1)
            }finally {
                registered = true
            }
        }
    }

    @JvmStatic
    fun <T : BridgeModule> getModule(clazz: Class<T>): T? {
        // This only reads the module registry and does not trigger init, so it returns null for a
        // class that has not been registered yet.
        val module = moduleRegistry.getModule(clazz)
        return module
    }

    fun getBridgeMethods(bridgeContext: BridgeContext?): Map<String, List<String>> {
        ensureInit()
        runRegisterRunnable()
        val serviceConfig: ServiceConfig? = config
        val globalContext = serviceConfig!!.globalContext
        // Lazily registered modules reach the dispatcher here, where their names are asked for.
        if (serviceConfig.isLazyRegister) moduleRegistry.moduleMap.values.forEach { callDispatcher.registerModule(it) }
        // The namespace, method and params are empty because the name listing is not tied to any
        // single call.
        val source = BridgeRequestContext(bridgeContext, globalContext, "", "", "", null)
        return callDispatcher.mergeBridgeNames(source)
    }

    @JvmStatic
    fun <T : BridgeModule> registerModule(clazz: Class<T>, bridgeModule: T){
        ensureInit()
        val spec = BridgeModuleSpec(clazz, bridgeModule)
        moduleRegistry.register(spec)
        // With lazy registration the module is only stored here and handed to the dispatcher
        // later (getBridgeMethods).
        if (!config!!.isLazyRegister) {
            callDispatcher.registerModule(spec)
        }
    }

    @JvmStatic
    fun registerBridge(nameSpace: String, methodName: String, bridge: BridgeMethodInvoker<*>){
        ensureInit()
        val serviceConfig: ServiceConfig? = config
        // A duplicate is only reported; execution goes on, and the new bridge replaces the old one
        // in the namespace map.
        if (serviceConfig!!.isCheckDuplicationRegister && bridgeRegistry.get(nameSpace, methodName) != null) {
            val illegalStateException = IllegalStateException("duplication Bridge: $nameSpace.$methodName")
            ExceptionReporter.INSTANCE.report(illegalStateException)
        }

        // The map is added only when missing, so methods already registered under the namespace
        // are kept.
        bridgeRegistry.bridges.putIfAbsent(nameSpace, ConcurrentHashMap())
        val map = bridgeRegistry.bridges.get(nameSpace)!!
        map[methodName] = bridge
    }

    @JvmStatic
    fun <T:Any?> callBridge(bridgeContext: BridgeContext?, nameSpace: String, methodName: String, params: String, callback: BridgeCallback<T>?){

        ensureInit()
        runRegisterRunnable()
        val serviceConfig: ServiceConfig? = config
        val globalContext = serviceConfig!!.globalContext
        val requestContext = BridgeRequestContext(bridgeContext, globalContext, nameSpace, methodName, params, null)
        if (config!!.isOpenProfiler) {
            // Each profiled request is tagged with a fresh random UUID.
            requestContext.remark = UUID.randomUUID().toString()
            if (config!!.profilerListener != null) {
                config!!.profilerListener!!.onCancel(requestContext)
            }
        }
        val source = requestContext.unwrap()
        // This successful default applies when no context has a resolver or a resolver returns
        // null.
        var resolveResult: ResolveResult = ResolveResult(true, 201, null)
        var parent: BridgeContext? = source
        // The walk goes from the source context up through its parents, and each resolver found
        // overrides the result. The first failure ends the walk. For example, if the child's
        // resolver allows the call and the parent's denies it, the call is refused.
        while (parent != null) {
            val pageInfoResolver = parent.pageInfo
            if (pageInfoResolver != null) {
                resolveResult = pageInfoResolver.resolve(source, nameSpace, methodName) ?: ResolveResult(true, 201, null)
            }
            if (!resolveResult.isSuccess) {
                break
            }
            parent = parent.parent
        }

        if (!resolveResult.isSuccess) {
            val illegalStateException = IllegalStateException("not_permission $nameSpace.$methodName()")
            requestContext.throwable = illegalStateException
            TraceReporter.INSTANCE.prepareTrace(requestContext)
            callback?.onError(resolveResult.code, resolveResult.message ?: "No Permission", null)
            return
        }

        // The safe cast turns anything that is not a BridgeMethodInvoker into null, and that case
        // takes the not-found path.
        val method = callDispatcher.findBridge(requestContext, nameSpace, methodName) as? BridgeMethodInvoker<T>
        if (method == null) {
            val illegalStateException = IllegalStateException("not_find $nameSpace.$methodName()")
            requestContext.throwable = illegalStateException
            TraceReporter.INSTANCE.prepareTrace(requestContext)
            callback?.onError(200, "bridge not found", null)
            ExceptionReporter.INSTANCE.handle(requestContext, 200, illegalStateException)
        }else{
            var bridgeCallback: BridgeCallback<T>? = callback
            // A JavaBridgeMethod marked sync always uses the handler invoker. Other methods use it
            // only when the configured whitelist checker accepts the namespace and method pair.
            val executor: BridgeInvoker = if (method is JavaBridgeMethod && method.isSync) {
                syncExecutor
            } else {
                if (BridgeCenter.config!!.forceMainThreadWhiteListChecker != null && BridgeCenter.config!!.forceMainThreadWhiteListChecker!!.test(nameSpace, methodName)) {
                    syncExecutor
                } else {
                    asyncExecutor
                }
            }
            // The callback is wrapped only when a callbackListener is configured; otherwise the
            // caller's callback is passed through unchanged.
            if (callback != null && BridgeCenter.config?.callbackListener != null) {
                bridgeCallback = BridgeCallbackWrapper(requestContext, callback)
            }
            executor.invoke(requestContext, method, params, bridgeCallback)
            // The trace is prepared after invoke has started, so with the default invoker the
            // bridge may still be running at this point.
            TraceReporter.INSTANCE.prepareTrace(requestContext)
        }
    }

    /**
     * onInitStart and onRegisterStart are each followed by the matching finish call, with false
     * and the throwable when the runnable throws.
     */
    interface InitListener {
        fun onInitStart()

        fun onInitFinish(isSuccess: Boolean, throwable: Throwable?)

        fun onRegisterStart()

        fun onRegisterFinish(isSuccess: Boolean, throwable: Throwable?)
    }
}
