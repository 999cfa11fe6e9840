package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object LaunchLogNeedStatistics : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Off by default; a missing config yields false as well, per call.
        return config?.getBoolean("krnLaunchLogNeedStatistics", false) ?: false
    }
}
