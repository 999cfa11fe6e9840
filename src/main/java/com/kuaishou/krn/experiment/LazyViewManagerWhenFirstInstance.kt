package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object LazyViewManagerWhenFirstInstance : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // True by default, including when no config can be obtained at all.
        return config?.getBoolean("krnLazyViewManagerWhenIsFirstInstance", true) ?: true
    }
}
