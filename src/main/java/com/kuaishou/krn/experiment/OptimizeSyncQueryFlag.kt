package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object OptimizeSyncQueryFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Defaults on: true is the fallback and the null-config result.
        return config?.getBoolean("KRNOptimizeSyncQuery", true) ?: true
    }
}
