package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object KrnPerfLoggerEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Disabled unless config sets it true; read on every invocation.
        return config?.getBoolean("krnEnableKrnPerfLogger", false) ?: false
    }
}
