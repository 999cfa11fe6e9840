package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object SdkLifecycleFixFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // False is the lookup fallback and is also returned for null config.
        return config?.getBoolean("enableKrnSdkLifecycleFix", false) ?: false
    }
}
