package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object DiskCacheSampleRate : () -> Double {
    override fun invoke(): Double {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Fallback 0.001 is one in a thousand, also used without config.
        return config?.getObject("KdsDiskCacheSampleRate", Double::class.java, 0.001) ?: 0.001
    }
}
