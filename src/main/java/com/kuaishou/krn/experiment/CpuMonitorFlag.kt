package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object CpuMonitorFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // CPU monitoring stays off unless config returns true.
        return config?.getBoolean("enableCPUMonitor", false) ?: false
    }
}
