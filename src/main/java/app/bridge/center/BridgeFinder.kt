/*
 * Resolves a bridge call, given as a namespace and a method name, to an invoker, and lists the
 * names that can be called. Invokers come from four sources: the per-request context, the
 * in-memory cache, the keyed registry, and the module specs held by the module manager. Module
 * classes are scanned by reflection for BridgeMethod annotations. registerModule fills the cache
 * up front, while findBridge tries the sources in that order and caches whatever the registry or a
 * module scan yields, so later lookups stop at the cache. cacheBridge also mirrors each entry
 * under the configured global alias namespace.
 */
package app.bridge.center

import android.os.SystemClock
import app.bridge.context.BridgeContext
import app.bridge.context.BridgeRequestContext
import app.bridge.context.ChainedBridgeContext
import app.bridge11.KeyedCache
import app.bridge2.BridgeMethodInvoker
import app.bridge2.BridgeCenter as BridgeModuleManager
import app.bridge2.BridgeModuleSpec
import app.bridge2.JavaBridgeMethod
import app.bridge3.BridgeMethod
import app.bridge3.BridgeParam
import app.error3.ExceptionReporter
import com.kwai.bridge.BridgeCenter
import com.kwai.bridge.finder.BridgeSource
import logging2.LogDelegate
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * The only state kept here is caches; bridgeRegistry and bridgeModuleManager are only read.
 */
class BridgeFinder(
    private val bridgeRegistry: KeyedCache,
    private val bridgeModuleManager: BridgeModuleManager
) {

    /**
     * Maps namespace to method name to invoker. Both levels are concurrent maps, so registration
     * and lookups on different threads can share it, and entries are only added or replaced here,
     * never removed.
     */
    private val caches = ConcurrentHashMap<String, ConcurrentHashMap<String, BridgeMethodInvoker<*>>>()

    /**
     * Builds the namespace-to-names map from the context's params, then the registry, then the
     * cache. A name present in more than one source appears more than once, such as a registry
     * bridge that findBridge has already copied into the cache. With a null context, only registry
     * and cache names are listed.
     */
    fun mergeBridgeNames(bridgeContext: BridgeContext?): Map<String, List<String>> {
        val registerNames = HashMap<String, List<String>>()
        if (bridgeContext != null) {
            // A non-null context must be a ChainedBridgeContext, or this cast throws
            // ClassCastException.
            registerNames.putAll((bridgeContext as ChainedBridgeContext).collectParams())
        }
        bridgeRegistry.all.forEach { (t, u) ->
            val list = registerNames[t]
            // A missing or read-only list is swapped for a new ArrayList so the registry names can
            // be appended; an existing mutable list is appended to in place.
            if (list !is MutableList<*>) {
                registerNames[t] = ArrayList()
            }
            // list still holds the entry read before the swap, so a read-only list's names are
            // copied into its replacement. Example: the context gives "ui" -> listOf("a") and the
            // registry gives "ui" -> ["b"], so the result is "ui" -> ["a", "b"].
            if (list != null && list !is MutableList<*>) {
                (registerNames[t] as MutableList<String>).addAll(list)
            }
            (registerNames[t] as MutableList<String>).addAll(u)
        }
        // Cached names are added last, and they include the copies that cacheBridge stored under
        // the global alias namespace.
        for (nameSpace in caches.keys) {
            val cachedMethodNames = caches[nameSpace]?.keys ?: continue
            var list = registerNames[nameSpace] as? MutableList<String>
            if (list == null) {
                list = ArrayList()
                registerNames[nameSpace] = list
            }
            list.addAll(cachedMethodNames)
        }
        return registerNames
    }

    private fun buildParamInfos(method: Method): List<JavaBridgeMethod.ParamInfo> {
        val paramInfos = ArrayList<JavaBridgeMethod.ParamInfo>()
        for (i in method.parameterAnnotations.indices) {
            val annotations = method.parameterAnnotations[i]
            var bridgeParam: BridgeParam? = null
            if (annotations != null) {
                for (annotation in method.parameterAnnotations[i]) {
                    if (annotation is BridgeParam) {
                        bridgeParam = annotation
                    }
                }
            }
            if (bridgeParam == null) {
                paramInfos.add(
                    JavaBridgeMethod.ParamInfo(
                        i,
                        "",
                        method.parameterTypes[i],
                        false
                    )
                )
            } else {
                paramInfos.add(
                    JavaBridgeMethod.ParamInfo(
                        i,
                        bridgeParam.value,
                        method.parameterTypes[i],
                        true
                    )
                )
            }
        }
        return paramInfos
    }

    /**
     * Caches every method of the module class that carries BridgeMethod, under the module name and
     * the annotation value. declaredMethods covers only methods declared in that class itself, so
     * annotated methods inherited from a superclass are not registered.
     */
    fun registerModule(bridgeModuleSpec: BridgeModuleSpec<*>) {
        val bridgeRegisteredName = bridgeModuleSpec.bridgeModule.moduleName
        val bridgeClazz: Class<*> = bridgeModuleSpec.moduleClass
        val bridgeModule = bridgeModuleSpec.bridgeModule
        val methods: Array<Method> = bridgeClazz.declaredMethods
        for (method in methods) {
            val annotation: BridgeMethod = method.getAnnotation(BridgeMethod::class.java) ?: continue
            val bridgeMethodName = annotation.value
            // With duplicate checking on, a name already cached under this module is reported as
            // an IllegalStateException, but registration goes on and the new invoker replaces the
            // old one.
            if (BridgeCenter.instance.config!!.isCheckDuplicationRegister) {
                val old = caches[bridgeRegisteredName]?.get(bridgeMethodName)
                if (old != null) {
                    ExceptionReporter.INSTANCE.report(
                            IllegalStateException(
                                    "duplication Bridge $bridgeRegisteredName.$bridgeMethodName: old $old new $bridgeModule"
                            )
                    )
                }
            }
            val paramInfos = buildParamInfos(method)
            cacheBridge(
                bridgeRegisteredName,
                bridgeMethodName,
                JavaBridgeMethod<Any?>(
                    bridgeModule,
                    method,
                    paramInfos,
                    annotation.returnKey,
                    annotation.forceMainThread,
                    annotation.notifySuccess
                )
            )
        }
    }

    /**
     * Returns a new, uncached invoker for the first declared method whose BridgeMethod value
     * equals the name, or null if none matches. Each call repeats the reflection scan, which is
     * why findBridge caches the result.
     */
    private fun findModuleBridge(
        bridgeModuleSpec: BridgeModuleSpec<*>,
        bridgeMethodName: String
    ): BridgeMethodInvoker<*>? {
        val bridgeClazz: Class<*> = bridgeModuleSpec.moduleClass
        val bridgeModule = bridgeModuleSpec.bridgeModule
        LogDelegate.INSTANCE.info("BridgeCenter-Finder", "do find $bridgeMethodName from $bridgeModule", null)
        val methods: Array<Method> = bridgeClazz.declaredMethods
        for (method in methods) {
            val annotation: BridgeMethod? = method.getAnnotation(BridgeMethod::class.java)
            if (annotation == null) {
                // Every unannotated method is logged on every scan.
                LogDelegate.INSTANCE.info(
                    "BridgeCenter-Finder",
                    "not found @Bridge annotation for ${method.name}",
                    null
                )
                continue
            }

            if (bridgeMethodName == annotation.value) {
                LogDelegate.INSTANCE.info("BridgeCenter-Finder", "found $method from $bridgeModule", null)
                val paramInfos = buildParamInfos(method)
                return JavaBridgeMethod<Any?>(
                    bridgeModule,
                    method,
                    paramInfos,
                    annotation.returnKey,
                    annotation.forceMainThread,
                    annotation.notifySuccess
                )
            }
        }
        return null
    }


    /**
     * Stores the invoker under its namespace. When a global alias is set and differs from that
     * namespace, it stores it again under the alias if the filter is null or accepts the pair. The
     * recursive call stops after one step because its namespace then equals the alias. Example:
     * with alias "g", caching "ui.toast" also stores "g.toast".
     */
    private fun cacheBridge(
        bridgeRegisteredName: String,
        bridgeMethodName: String,
        bridgeMethod: BridgeMethodInvoker<*>
    ) {
        // putIfAbsent keeps a map that another thread created between the check and the put, so
        // that thread's entries are not lost.
        if (caches[bridgeRegisteredName] == null) {
            caches.putIfAbsent(bridgeRegisteredName, ConcurrentHashMap())
        }
        // An existing invoker of the same name is overwritten.
        caches[bridgeRegisteredName]!![bridgeMethodName] = bridgeMethod
        // globalNamespaceAlias命中的话,在全局域名下也对外暴露
        val result = BridgeCenter.instance
        if (result.config!!.globalNamespaceAlias != null &&
                result.config!!.globalNamespaceAlias != bridgeRegisteredName
        ) {
            val filter =
                result.config!!.globalNamespaceAliasFilter
            if (filter == null || filter.test(
                            bridgeRegisteredName,
                            bridgeMethodName
                    )
            ) {
                cacheBridge(
                    result.config!!.globalNamespaceAlias!!,
                    bridgeMethodName,
                    bridgeMethod
                )
            }
        }
    }

    /**
     * Returns the invoker for nameSpace.methodName, or null, trying the request context, then the
     * cache, then the registry, then module scans. The first hit wins, and the context's source
     * tag records where it came from. Context hits are not cached; registry and module hits are
     * cached through cacheBridge, including under the global alias.
     */
    fun findBridge(
        requestContext: BridgeRequestContext?,
        nameSpace: String,
        methodName: String
    ): BridgeMethodInvoker<*>? {
        if (requestContext != null) {
            val center = BridgeCenter.instance
            if (center.config!!.isOpenProfiler) {
                // startTime is set before onRetry runs, so the listener sees the start of this
                // lookup.
                requestContext.startTime = SystemClock.elapsedRealtime()
                center.config!!.profilerListener?.onRetry(requestContext)
            }
        }
        var bridgeMethod =
            requestContext?.findMethod(nameSpace, methodName)
        if (bridgeMethod != null) {
            requestContext?.setSource(BridgeSource.UN_KNOW)
        } else {
            bridgeMethod = caches[nameSpace]?.get(methodName)
            if (bridgeMethod != null) {
                requestContext?.setSource(BridgeSource.CACHE)
            } else {
                bridgeMethod = bridgeRegistry.get(nameSpace, methodName)
                if (bridgeMethod != null) {
                    LogDelegate.INSTANCE.info(
                        "BridgeCenter-Finder",
                        "find $nameSpace.$methodName from BridgeRegistry",
                        null
                    )
                    cacheBridge(nameSpace, methodName, bridgeMethod)
                    requestContext?.setSource(BridgeSource.BRIDGE_REGISTRY)
                } else {
                    // The sequence is lazy, so scanning stops at the first module spec, in list
                    // order, that has the method.
                    bridgeMethod = bridgeModuleManager.moduleLists[nameSpace]?.asSequence()?.mapNotNull {
                        findModuleBridge(it, methodName)
                    }?.firstOrNull()
                    // Only the global alias namespace falls back to scanning every registered
                    // module, less the modules whose method the filter keeps from the alias.
                    if (bridgeMethod == null && nameSpace == BridgeCenter.instance.config!!.globalNamespaceAlias) {
                        val filter = BridgeCenter.instance.config!!.globalNamespaceAliasFilter
                        // This is also lazy: the namespaces' module lists are walked in entry
                        // order until one module yields the method.
                        bridgeMethod = bridgeModuleManager.moduleLists.entries.asSequence()
                            .filter { filter == null || filter.test(it.key, methodName) }
                            .flatMap { it.value.asSequence() }.mapNotNull {
                            findModuleBridge(it, methodName)
                        }.firstOrNull()
                    }
                    bridgeMethod?.let {
                        LogDelegate.INSTANCE.info(
                            "BridgeCenter-Finder",
                            "find $nameSpace.$methodName from BridgeModule",
                            null
                        )
                        // A method found through the alias fallback is cached under the alias, so
                        // the next alias lookup is served from the cache.
                        cacheBridge(nameSpace, methodName, it)
                        requestContext?.setSource(BridgeSource.BRIDGE_MODULE)
                    }
                }
            }
        }
        // Timing is recorded only when there is a request context and tracing is enabled. The find
        // cost, dispatchTime, is the elapsedRealtime difference in milliseconds.
        if (requestContext != null) {
            val center = BridgeCenter.instance
            if (center.config!!.isOpenProfiler) {
                requestContext.endTime = SystemClock.elapsedRealtime()
                requestContext.dispatchTime = requestContext.endTime - requestContext.startTime
                center.config!!.profilerListener?.onResume(requestContext)
            }
        }
        return bridgeMethod
    }

    companion object
}
