/*
 * Looks up KRN contexts by id or from a React context. It keeps a weakly held "current" context
 * set through setKrnContext and turns a context into common parameters by serializing it with Gson
 * and parsing the result back into a map.
 */
package com.kuaishou.krn.context

import com.facebook.react.bridge.ReactContext
import krn.KrnManager
import app.react.perf.LoadCallback
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import container.KrnContainer
import pagelog.PageInfo
import app.validation.KrnContextFactory
import app.validation.KrnContextRegistry
import com.kuaishou.krn.context.KrnContext
import app.bridge.context.BridgeRequestContext

object KrnContextUtils {

    /**
     * Held weakly, so the cached context can be collected; get() then yields null.
     */
    private var cachedContext: WeakReference<KrnContext?>? = null

    @JvmStatic
    fun getKrnContext(context: ReactContext?): KrnContext? {
        // A null ReactContext returns the last context given to setKrnContext, or null if none was
        // set or it was collected.
        if (context == null) {
            return cachedContext?.get()
        }
        return KrnContextFactory.create(context)
    }

    @JvmStatic
    fun getKrnContextById(id: Int): KrnContext? {
        return KrnContextRegistry[id]
    }

    @JvmStatic
    fun getContainerById(id: Int): KrnContainer? {
        return getKrnContextById(id)?.container
    }

    @JvmStatic
    fun getKrnPageInfo(id: Int): PageInfo? {
        val context = getKrnContextById(id)
        return context?.pageInfo
    }

    /**
     * 获取公共参数
     */
    @JvmStatic
    fun getCommonParams(id: Int): Map<String, Any> {
        // Unlike KrnCommonParams, there is no fallback to the cached context, so an unknown id
        // yields an empty map.
        val json = toCommonParamsJson(getKrnContextById(id))
        if (json.isEmpty()) {
            return emptyMap()
        }
        return KrnManager.get().gson.fromJson(
            json,
            object : TypeToken<Map<String, Any>>() {}.type
        )
    }

    @JvmStatic
    fun toCommonParamsJson(krnContext: KrnContext?): String {
        if (krnContext == null) {
            return ""
        }
        // A LoadCallback built with a null second argument is serialized, so the map's keys are
        // that object's Gson-serialized fields.
        return KrnManager.get().gson.toJson(LoadCallback(krnContext, null))
    }

    /** The page context a KRN page's bridge calls are reported with; null for other pages. */
    @JvmStatic
    fun extractPageContext(extraData: Any?): Any? = (extraData as? KrnContext)?.launchModel?.pageContext

    @JvmStatic
    fun extractPageContextFromNode(requestContext: BridgeRequestContext): Any? =
        extractPageContext(requestContext.extraData)

    /**
     * 设置 Context 上下文信息
     */
    @JvmStatic
    fun setKrnContext(krnContext: KrnContext?) {
        // The reference is replaced only when the object differs; passing null stores an empty
        // reference.
        if (cachedContext?.get() != krnContext) {
            cachedContext = WeakReference(krnContext)
        }
    }

}
