package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object UseWeakViewTagManager : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Enabled by default; a null config also leaves it enabled, read each call.
        return config?.getBoolean("krn_use_weak_view_tag_manager", true) ?: true
    }
}
