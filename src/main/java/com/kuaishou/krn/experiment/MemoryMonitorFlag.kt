package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import mock.MockSwitch
import provider.ConfigProvider

object MemoryMonitorFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // MockSwitch is only checked when config yields false, since || short-circuits.
        return config?.getBoolean("enableMemoryMonitor", true) ?: true || MockSwitch.getInstance().isEnabled
    }
}
