/*
 * Keeps bridge invokers in a two-level concurrent map from namespace to method name to invoker,
 * and resolves lookups against the BridgeCenter config. put registers an invoker and can report a
 * duplicate found through get, but it stores the new invoker either way. get looks in the named
 * namespace first; when that name equals the configured global alias, it then searches every
 * namespace. getAll lists each namespace's method names and gathers the filter-approved ones under
 * the alias. Every method other than clear reads BridgeCenter.config with !!, so the config must
 * be set before any of them runs.
 */
package app.bridge11

import app.bridge2.BridgeMethodInvoker
import app.error3.ExceptionReporter
import com.kwai.bridge.BridgeCenter
import java.util.concurrent.ConcurrentHashMap

/**
 * [BridgeCenter] 注册容器
 *
 * 使用线程安全
 */
class BridgeRegistry : KeyedCache {
    /**
     * Outer key is the namespace and inner key the method name; put creates each inner map on
     * first use.
     */
    val bridges = ConcurrentHashMap<String, ConcurrentHashMap<String, BridgeMethodInvoker<*>>>()

    override fun clear() {
        bridges.clear()
    }

    override fun getAll(): Map<String, List<String>> {
        val result = HashMap<String, MutableList<String>>()
        val globalNameSpaceAlias = BridgeCenter.config!!.globalNamespaceAlias
        if (!globalNameSpaceAlias.isNullOrEmpty()) {
            result[globalNameSpaceAlias] = ArrayList()
        }

        bridges.keys.forEach { namespace ->
            val list = result[namespace] ?: ArrayList<String>().also {
                result[namespace] = it
            }
            val methods = bridges[namespace]
            methods?.keys?.also {
                list.addAll(it)

                // Example: bridges {a: {m1, m2}}, alias g and a filter rejecting (a, m2) give {g:
                // [m1], a: [m1, m2]}; the filter trims only the alias list, never the namespace's
                // own list.
                it.forEach { methodName ->
                    if (BridgeCenter.config!!.globalNamespaceAliasFilter != null) {
                        val filter =
                            BridgeCenter.config!!.globalNamespaceAliasFilter
                        val enable = filter!!.test(namespace, methodName)
                        if (!enable) {
                            return@forEach
                        }
                    }

                    // 未配置全局命名空间别名时不汇总到别名下
                    result[globalNameSpaceAlias]?.add(methodName)
                }
            }
        }

        return result
    }

    override fun get(
        nameSpace: String,
        methodName: String
    ): BridgeMethodInvoker<*>? {
        var bridgeMethodInvoker = bridges[nameSpace]?.get(methodName)
        if (bridgeMethodInvoker != null) {
            return bridgeMethodInvoker
        }
        val iBridgeConfig = BridgeCenter.config!!
        if (nameSpace == iBridgeConfig.globalNamespaceAlias) {
            if (iBridgeConfig.globalNamespaceAliasFilter != null && !iBridgeConfig.globalNamespaceAliasFilter!!
                    .test(nameSpace, methodName)
            ) {
                return null
            }
            val keys = bridges.keys
            val it: Iterator<String> = keys.iterator()
            while (it.hasNext()) {
                // ConcurrentHashMap iteration order is unspecified, so when several namespaces
                // hold the same method name, which invoker is returned is not fixed.
                bridgeMethodInvoker = bridges[it.next()]?.get(methodName)
                if (bridgeMethodInvoker != null) {
                    return bridgeMethodInvoker
                }
            }
        }
        return bridgeMethodInvoker
    }

    override fun put(
        nameSpace: String,
        methodName: String,
        bridge: BridgeMethodInvoker<*>
    ) {
        if (BridgeCenter.config!!.isCheckDuplicationRegister) {
            // Under the alias namespace this check also matches the same method name registered in
            // any other namespace.
            val get = get(nameSpace, methodName)
            if (get != null) {
                ExceptionReporter.INSTANCE.report(IllegalStateException("duplication Bridge: $nameSpace.$methodName"))
            }
        }
        // putIfAbsent keeps an inner map that another thread created concurrently instead of
        // replacing it, so no registration is lost.
        bridges.putIfAbsent(nameSpace, ConcurrentHashMap())
        bridges[nameSpace]!![methodName] = bridge
    }
}
