package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object RemoveSucHandledFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Defaults to false, both as lookup fallback and for null config.
        return config?.getBoolean("krnRemoveSucHandledFlag", false) ?: false
    }
}
