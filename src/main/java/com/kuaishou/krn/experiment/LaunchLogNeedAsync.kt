package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object LaunchLogNeedAsync : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Defaults to true both for an unset key and a missing config.
        return config?.getBoolean("krnLaunchLogNeedAsync", true) ?: true
    }
}
