/*
 * Routes calls between a native side and Kotlin pagers, keyed by a per-pager instance id. Outbound
 * calls go through callNativeMethod, which finds the native bridge registered for that id. Inbound
 * calls arrive at callKotlinMethod, which dispatches on a numeric method id to create, notify,
 * activate or tear down the page host held in ModuleRegistry. Creation (id 1) must run first: it
 * installs both the PagerState and the page host that later event ids look up. Destruction (id 3)
 * removes them together with the native bridge.
 */
package bridge

import clock.TimeUtils
import com.kwai.kcmp.core.exception.PagerNotFoundException
import com.kwai.kcmp.core.log.KLog
import com.kwai.kcmp.core.nvi.serialization.json.JsonObject
import org.json.JSONException
import registry.FunctionRefRegistry
import pager.PageHost
import pager.PagerTimestamps
import reactive.PagerState
import util.UriUtils

object BridgeManager {
    var currentInstanceId: String = ""
    var debugEnabled: Boolean = false

    @JvmField
    val nativeBridges: MutableMap<String, NativeBridge> = mutableMapOf()
    private val interceptors: MutableMap<String, BridgeInterceptor> = mutableMapOf()

    fun registerNativeBridge(instanceId: String, nativeBridge: NativeBridge) {
        nativeBridges[instanceId] = nativeBridge
    }

    fun registerPagerCreator(pageName: String, creator: () -> PageHost) {
        // Keys are stored lowercased, and creation lowercases its lookup too, so "HomePage"
        // registered here is found for a request of "HOMEPAGE".
        ModuleRegistry.pageCreators[pageName.lowercase()] = creator
    }

    fun callNativeMethod(
        methodId: Int,
        instanceId: Any? = null,
        arg2: Any? = null,
        arg3: Any? = null,
        arg4: Any? = null,
        arg5: Any? = null,
        arg6: Any? = null
    ): Any? {
        // The interceptor is chosen by currentInstanceId, which the latest callKotlinMethod set,
        // not by the id passed here. runCatching means an interceptor failure never stops the
        // native call.
        interceptors[currentInstanceId]?.runCatching { beforeCall(methodId, instanceId, arg2, arg3, arg4, arg5, arg6) }
        // The bridge is looked up by the instance id passed as the first argument
        return nativeBridges[instanceId as String]?.callback?.callNative(methodId, instanceId, arg2, arg3, arg4, arg5, arg6)
    }

    @Throws(JSONException::class)
    fun callKotlinMethod(methodId: Int, instanceId: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?) {
        val id = instanceId as String
        // This id is recorded before dispatch, so callNativeMethod calls made while handling it
        // pick this instance's interceptor.
        currentInstanceId = id
        interceptors[id]?.runCatching { afterCall(methodId, instanceId, arg2, arg3, arg4, arg5, arg6) }

        when (methodId) {
            // create pager
            1 -> {
                var pagerName = arg2 as String
                val pagerData = arg3 as String
                if (pagerName.startsWith("http")) {
                    when {
                        pagerName.contains("v_bundleName") -> pagerName = UriUtils.getQueryParam(pagerName, "v_bundleName")
                        pagerName.contains("pageName") -> pagerName = UriUtils.getQueryParam(pagerName, "pageName")
                        pagerName.contains("pagerName") -> pagerName = UriUtils.getQueryParam(pagerName, "pagerName")
                    }
                }

                // The state is registered before the creator runs and is removed again if no pager
                // results, so a failed creation leaves no state behind.
                ModuleRegistry.pagerStates[id] = PagerState()
                // start and end bracket only the creator call, so they measure how long pager
                // construction took.
                val timestamps = PagerTimestamps().also { ts ->
                    ts.start = TimeUtils.getCurrentTime()
                }
                var pagerInstance: PageHost? = null
                val creator = ModuleRegistry.pageCreators[pagerName.lowercase()]
                if (creator != null) {
                    pagerInstance = creator()
                }
                timestamps.end = TimeUtils.getCurrentTime()
                if (pagerInstance == null) {
                    ModuleRegistry.pagerStates.remove(id)
                    throw PagerNotFoundException("[createPager]: pager 未注册. pagerName: $pagerName")
                }
                ModuleRegistry.pageHosts[id] = pagerInstance
                // initPager runs last, after the URL and timestamps are already set on the host.
                ModuleRegistry.pageHosts[id]?.also {
                    it.setUrl(pagerName)
                    it.setTimestamps(timestamps)
                    it.initPager(id, JsonObject(pagerData))
                }
            }

            // pager event
            2 -> {
                val event = arg2 as String
                val data = arg3 as String
                ModuleRegistry.pageHosts[id]?.onReceivePagerEvent(event, JsonObject(data))
            }

            // destroy pager
            3 -> {
                // The host is released while it is still in the map, and only removed afterwards.
                ModuleRegistry.pageHosts[id]?.release()
                ModuleRegistry.pageHosts.remove(id)
                ModuleRegistry.pagerStates[id]?.also { state ->
                    state.attributes.clear()
                    state.pagerEvents.clear()
                    state.viewEvents.clear()
                    state.functionRefs.clear()
                    state.bindings.clear()
                    state.pendingEvents.clear()
                    state.pendingEvents.clear()
                }
                ModuleRegistry.pagerStates.remove(id)
                // After this, callNativeMethod for the same id finds no bridge and returns null.
                nativeBridges.remove(id)
            }

            // call function reference; it stays registered only if it returns true
            4 -> {
                val fnId = arg2 as String
                val refs = FunctionRefRegistry.functionRefs[id]
                if (refs != null) {
                    // An unknown fnId yields null, which is not true, so the removal call below
                    // still runs for it.
                    val needRelease = refs[fnId]?.invoke(arg3)
                    if (needRelease != true) {
                        FunctionRefRegistry.removeFunctionRef(id, fnId)
                    }
                }
            }

            // view event
            5 -> {
                val viewId = arg2 as Int
                val action = arg3 as String
                // arg4 is optional: a missing or non-String value gives null data and a null JSON
                // object.
                val data = arg4 as? String
                val json = data?.let { JsonObject(it) }
                ModuleRegistry.pageHosts[id]?.onViewEvent(viewId, action, json)
            }

            6 -> {
                ModuleRegistry.pageHosts[id]?.onActive()
            }

            else -> {
                KLog.e("BridgeManager", "[callKotlinMethod]:call method failed. methodId: $methodId")
            }
        }
    }

    fun destroyPager(instanceId: String, arg2: Int, arg3: Int, arg4: Int) {
        // Native method ids are numbered separately from the Kotlin-side ids above. Here, 3 on the
        // native side is the destroy-pager call.
        callNativeMethod(3, instanceId, arg2, arg3, arg4)
    }

    fun callModuleMethod(instanceId: String, moduleName: String, method: String, data: Any?, callback: String?, type: Int): Any? {
        // Goes to native method id 8. The module name, method, data, callback and type fill the
        // argument slots after the instance id, in that order.
        return callNativeMethod(8, instanceId, moduleName, method, data, callback, type)
    }

    fun setPagerProp(instanceId: String, propName: Int, propKey: String, propValue: Any, arg5: Int, arg6: Int) {
        // Goes to native method id 4, with the property arguments passed through in order.
        callNativeMethod(4, instanceId, propName, propKey, propValue, arg5, arg6)
    }
}
