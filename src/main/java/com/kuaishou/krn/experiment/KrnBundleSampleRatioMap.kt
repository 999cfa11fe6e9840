package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.google.gson.reflect.TypeToken
import com.kwai.sdk.switchconfig.SwitchConfig
import config.ConfigProviders

/**
 * Returns the "krnBundleSampleRatioMap" map from String to Double, read again on every call. An
 * empty map is passed as the default and is also returned when no config is available.
 */
object KrnBundleSampleRatioMap : () -> Map<String, Double> {
    override fun invoke(): Map<String, Double> {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getValue<Map<String, Double>>(
            "krnBundleSampleRatioMap",
            object : TypeToken<Map<String?, Double?>?>() {}.type,
            emptyMap<String, Double>()
        ) ?: emptyMap<String, Double>()
    }
}
