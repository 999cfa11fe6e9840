package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object BridgeRejectWithUserInfo : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        // True whenever the config is unavailable or the key is unset, read per call.
        return config?.getBoolean("elvoToRejectWithUserInfo", true) ?: true
    }
}
