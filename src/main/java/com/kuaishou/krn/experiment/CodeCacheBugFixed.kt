package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object CodeCacheBugFixed : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // False unless config explicitly sets it; re-read on every invocation, nothing cached.
        return config?.getBoolean("krnCodecacheBugFixed", false) ?: false
    }
}
