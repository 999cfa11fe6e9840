/*
 * Reads the krn_sdk_launch_time_for_sample_gather_report Double on every call, passing 0.1 with
 * the key and returning 0.1 when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object LaunchTimeSampleRatio : () -> Double {
    override fun invoke(): Double {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getValue<Double>(
            "krn_sdk_launch_time_for_sample_gather_report",
            Double::class.java,
            0.1
        ) ?: 0.1
    }
}
