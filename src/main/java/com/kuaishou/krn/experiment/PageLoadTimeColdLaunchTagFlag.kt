package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object PageLoadTimeColdLaunchTagFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // True unless config supplies false; a null config yields true.
        return config?.getBoolean("KrnPageLoadTimeWithColdLaunchTag", true) ?: true
    }
}
