package com.kuaishou.krn.context

import com.facebook.react.bridge.ReactContext
import ds.RuntimeHolder
import gu.EntryTagBuilder
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import lu2.MapUtils
import nu.KrnPageInfo
import app.validation.KrnContextFactory
import app.validation.KrnContextRegistry
import app.validation.KrnPageContext

object KrnContextUtils {

    /**
     * Held weakly, so the cached page context can be garbage collected; reads may then return
     * null.
     */
    private var cachedContext: WeakReference<KrnPageContext?>? = null

    @JvmStatic
    fun getKrnContext(context: ReactContext?): KrnPageContext? {
        if (context == null) {
            return cachedContext?.get()
        }
        return KrnContextFactory.create(context)
    }

    @JvmStatic
    fun getKrnContextById(id: Int): KrnPageContext? {
        return KrnContextRegistry[id]
    }

    @JvmStatic
    fun getKrnPageInfo(id: Int): KrnPageInfo? {
        val context = getKrnContextById(id)
        return context?.pageInfo
    }

    /**
     * 获取公共参数
     */
    @JvmStatic
    fun getCommonParams(id: Int): Map<String, Any> {
        // Unlike KrnCommonParams, an unknown id gets no fallback to the cached context and yields
        // an empty map.
        val json = toCommonParamsJson(getKrnContextById(id))
        if (json.isEmpty()) {
            return MapUtils.emptyMap()
        }
        return RuntimeHolder.get().gson.fromJson(
            json,
            object : TypeToken<Map<String, Any>>() {}.type
        )
    }

    @JvmStatic
    fun toCommonParamsJson(krnContext: KrnPageContext?): String {
        if (krnContext == null) {
            return ""
        }
        return RuntimeHolder.get().gson.toJson(EntryTagBuilder(krnContext, null))
    }

    /**
     * 设置 Context 上下文信息
     */
    @JvmStatic
    fun setKrnContext(krnContext: KrnPageContext?) {
        // Passing null stores a reference to null, so later getKrnContext(null) calls return null.
        if (cachedContext?.get() != krnContext) {
            cachedContext = WeakReference(krnContext)
        }
    }

}
