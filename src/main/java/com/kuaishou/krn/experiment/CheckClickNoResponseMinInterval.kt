package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object CheckClickNoResponseMinInterval : () -> Int {
    override operator fun invoke(): Int {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Defaults to 2 when the key or the whole config is missing.
        return config?.getInt("checkClickNoResponseMinInterval", 2) ?: 2
    }
}
