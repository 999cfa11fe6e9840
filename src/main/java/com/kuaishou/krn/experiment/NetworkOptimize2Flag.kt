package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object NetworkOptimize2Flag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Defaults to true; a null config also returns true.
        return config?.getBoolean("krnNetworkOptimize2", true) ?: true
    }
}
