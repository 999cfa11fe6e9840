package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object UseSafelyLibraryLoader : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // On by default; a missing config also selects the safe loader path.
        return config?.getBoolean("krnEnableUseSafelyLibraryLoader", true) ?: true
    }
}
