package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object LowPowerModeFeatureFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Disabled by default; a null config also yields false.
        return config?.getBoolean("kdsLowPowerModeFeature", false) ?: false
    }
}
