/*
 * Reads the double setting kdsSdkLaunchReportSampleRatio on each call, returning 0.05 when the
 * config is absent or lacks it.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object SdkLaunchReportSampleRatio : () -> Double {
    override fun invoke(): Double {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getValue<Double>("kdsSdkLaunchReportSampleRatio", Double::class.java, 0.05) ?: 0.05
    }
}
