/*
 * Reads the kdsEnableJsJankMonitor boolean on every call, passing false with the key and returning
 * false when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnableJsJankMonitor : () -> Boolean {

    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
            "kdsEnableJsJankMonitor",
            false
        ) ?: false
    }

}
