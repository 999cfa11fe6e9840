package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object CheckClickNoResponseIntervalFallback : () -> Int {
    override operator fun invoke(): Int {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Same key as CheckClickNoResponseInterval, but falls back to 5, not 600.
        return config?.getInt("checkClickNoResponseInterval", 5) ?: 5
    }
}
