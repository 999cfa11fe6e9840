package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object FaradayModeEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Off by default; missing config also returns false on each call.
        return config?.getBoolean("KRNFaradayMode", false) ?: false
    }
}
