/*
 * Reads krnRegularCodeCacheList as a list of strings, returning an empty list when getConfig
 * yields null; the anonymous TypeToken subclass keeps the List<String> element type at runtime.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.google.gson.reflect.TypeToken
import config.ConfigProviders

object KrnRegularCodeCacheList : () -> List<String> {

    override fun invoke(): List<String> {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getValue<List<String>>(
            "krnRegularCodeCacheList", object : TypeToken<List<String>>() {}.type, emptyList()
        ) ?: emptyList()
    }

}
