package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object KlinkUrlUseNewRule : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Defaults to true, so the new rule applies unless config sets it false.
        return config?.getBoolean("krnKlinkUrlUseNewRule", true) ?: true
    }
}
