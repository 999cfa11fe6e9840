package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import iu.Logger
import nt.ExperimentConfig

object TypefaceOptimizedEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        val b = config?.getBoolean("KrnEnableTypefaceOptimized", true) ?: true
        // Logged on every call, so each read records which typeface setting was resolved.
        Logger.e(null, "key=KrnEnableTypefaceOptimized value=" + b, null)
        return b
    }
}
