package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object PageLoadMonitorEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Monitoring stays on unless config explicitly sets this key to false.
        return config?.getBoolean("krnPageLoadMonitor", true) ?: true
    }
}
