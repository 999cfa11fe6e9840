package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object LimitJsExecutor : () -> Int {
    override operator fun invoke(): Int {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Zero is returned whenever the key or config is absent.
        return config?.getInt("krnLimitJsExecutor", 0) ?: 0
    }
}
