package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object SolneTecDetectEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Read fresh on every call; false when the key or config is missing.
        return config?.getBoolean("kds_enable_white_screen_detect", false) ?: false
    }
}
