/*
 * Builds a string-keyed map of common parameters for an id. It resolves a KrnContext, falling back
 * to the cached one, and round-trips it through KrnContextUtils' JSON form.
 */
package com.kuaishou.krn.context

import bs.CommonParamsProvider
import krn.KrnManager
import com.google.gson.reflect.TypeToken

class KrnCommonParams : CommonParamsProvider {
    override fun getCommonParams(id: Int): Map<String, Any> {
        // An id with no registered context falls back to whatever context setKrnContext last
        // cached.
        val context = KrnContextUtils.getKrnContextById(id) ?: KrnContextUtils.getKrnContext(null)
        val json = KrnContextUtils.toCommonParamsJson(context)
        // Empty JSON means no context was found, so an empty map is returned.
        if (json.isEmpty()) {
            return mutableMapOf()
        }
        return KrnManager.get().gson.fromJson(
            json,
            object : TypeToken<Map<String, Any>>() {}.type
        )
    }

}
