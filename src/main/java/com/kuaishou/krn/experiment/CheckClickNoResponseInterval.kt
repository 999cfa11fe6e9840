package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object CheckClickNoResponseInterval : () -> Int {
    override operator fun invoke(): Int {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Falls back to 600 both when the key is unset and without config.
        return config?.getInt("checkClickNoResponseInterval", 600) ?: 600
    }
}
