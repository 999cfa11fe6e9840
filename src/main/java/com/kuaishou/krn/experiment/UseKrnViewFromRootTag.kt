package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object UseKrnViewFromRootTag : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // On by default; only an explicit false in config turns this off.
        return config?.getBoolean("useKrnViewFromRootTag", true) ?: true
    }
}
