package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.google.gson.reflect.TypeToken
import config.Config
import provider.ConfigProvider

object KrnBundleSampleRatioMap : () -> Map<String, Double> {
    override fun invoke(): Map<String, Double> {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Empty map without config; the anonymous TypeToken keeps Map<String, Double> visible
        // despite erasure.
        return config?.getObject<Map<String, Double>>(
            "krnBundleSampleRatioMap",
            object : TypeToken<Map<String?, Double?>?>() {}.type,
            emptyMap<String, Double>()
        ) ?: emptyMap<String, Double>()
    }
}
