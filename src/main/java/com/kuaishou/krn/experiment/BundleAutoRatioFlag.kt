package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object BundleAutoRatioFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Off by default; returns false too when no config exists.
        return config?.getBoolean("krnEnableBundleAutoRatio", false) ?: false
    }
}
