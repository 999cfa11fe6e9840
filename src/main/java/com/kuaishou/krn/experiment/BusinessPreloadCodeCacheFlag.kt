package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object BusinessPreloadCodeCacheFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // On by default, including when the config provider returns null.
        return config?.getBoolean("krnEnableBusinessPreloadCodeCache", true) ?: true
    }
}
