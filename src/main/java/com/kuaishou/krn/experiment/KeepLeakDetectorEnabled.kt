package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object KeepLeakDetectorEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Off unless config sets it true; a missing config also gives false.
        return config?.getBoolean("krn_enable_keep_leak_detector", false) ?: false
    }
}
