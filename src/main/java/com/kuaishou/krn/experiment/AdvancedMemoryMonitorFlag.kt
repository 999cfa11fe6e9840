/*
 * Yields true when switch "KdsEnableAdvancedMemoryMonitor" is true, treating a missing config as
 * false; otherwise it falls back to whether the mock switch is enabled.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import mock.MockSwitch
import config.ConfigProviders

object AdvancedMemoryMonitorFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getBoolean("KdsEnableAdvancedMemoryMonitor", false) ?: false || MockSwitch.getInstance().isEnabled
    }
}
