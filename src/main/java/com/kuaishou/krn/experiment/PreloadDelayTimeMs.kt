package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object PreloadDelayTimeMs : () -> Long {
    override operator fun invoke(): Long {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Milliseconds; 2000 is used both as the key default and when no config exists.
        return config?.getLong("KdsPreloadDelayTimeMs", 2000L) ?: 2000L
    }
}
