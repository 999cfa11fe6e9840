package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object LayoutCacheOpen : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Enabled unless config says false; missing config keeps it enabled.
        return config?.getBoolean("krnLayoutCacheOpen", true) ?: true
    }
}
