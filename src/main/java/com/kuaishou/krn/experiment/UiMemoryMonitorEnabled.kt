package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object UiMemoryMonitorEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // When enabled, the mock switch forces this on; it can never turn it off.
        return (config?.getBoolean("kdsEnableUIMemoryMonitor", true) ?: true) ||
                ru.MockSwitch.getInstance().isEnabled()
    }
}
