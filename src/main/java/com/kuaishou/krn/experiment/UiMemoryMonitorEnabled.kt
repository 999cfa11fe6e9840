/*
 * Returns true when the "kdsEnableUIMemoryMonitor" switch, which defaults to true, or MockSwitch
 * is enabled.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import mock.MockSwitch
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object UiMemoryMonitorEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // Because of the short-circuit ||, MockSwitch is checked only when the switch reads false.
        return (config?.getBoolean("kdsEnableUIMemoryMonitor", true) ?: true) ||
                MockSwitch.getInstance().isEnabled()
    }
}
