package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object RemoveRootViewCrashFixFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Stays off by default; a null config also yields false.
        return config?.getBoolean("KdsFixRemoveRootViewCrash", false) ?: false
    }
}
