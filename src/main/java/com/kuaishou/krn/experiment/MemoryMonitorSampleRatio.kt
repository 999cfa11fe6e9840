/*
 * Reads the kdsMemoryMonitorSampleRatio Double on every call, passing 0.4 with the key and
 * returning 0.4 when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object MemoryMonitorSampleRatio : () -> Double {
    override fun invoke(): Double {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getValue<Double>(
            "kdsMemoryMonitorSampleRatio",
            Double::class.java,
            0.4
        ) ?: 0.4
    }
}
