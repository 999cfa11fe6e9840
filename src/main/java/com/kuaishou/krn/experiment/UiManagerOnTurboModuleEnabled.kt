package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object UiManagerOnTurboModuleEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // Off unless config sets it true; absent config also gives false.
        return config?.getBoolean("enableUiManagerOnTurboModule", false) ?: false
    }
}
