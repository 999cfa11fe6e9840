/*
 * Reads the elvoToLaunchTimeSampleNumber Double on every call, passing 0.0 with the key and
 * returning 0.0 when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

/**
 * 默认不开启
 *
 */
object BridgeLaunchTimeSampleNumber : () -> Double {

    override fun invoke(): Double {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getValue<Double>(
            "elvoToLaunchTimeSampleNumber",
            Double::class.java,
            0.0
        ) ?: 0.0
    }
}
