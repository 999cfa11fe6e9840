package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.google.gson.reflect.TypeToken
import com.kwai.sdk.switchconfig.SwitchConfig
import config.ConfigProviders

/**
 * Returns the "krnBundleSampleList" list of strings, read again on every call. An empty list is
 * passed as the default and is also returned when no config exists.
 */
object KrnBundleSampleList : () -> List<String> {
    override fun invoke(): List<String> {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getValue<List<String>>(
            "krnBundleSampleList",
            object : TypeToken<List<String?>?>() {}.type,
            emptyList<String>()
        ) ?: emptyList<String>()
    }
}
