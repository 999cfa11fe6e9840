package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object TextCutReportEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Not cached, so a config change applies on the next call; defaults to false.
        return config?.getBoolean("KrnEnableTextCutReport", false) ?: false
    }
}
