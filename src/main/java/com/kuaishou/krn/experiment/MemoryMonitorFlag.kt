/*
 * Yields true when "enableMemoryMonitor" is true, and a missing config counts as true. Because
 * Elvis binds tighter than ||, the mock switch is consulted only when the config returns false.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig
import mock.MockSwitch
import config.ConfigProviders

object MemoryMonitorFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getBoolean("enableMemoryMonitor", true) ?: true || MockSwitch.getInstance().isEnabled
    }
}
