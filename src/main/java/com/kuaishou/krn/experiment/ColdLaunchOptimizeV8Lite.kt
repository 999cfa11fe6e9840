/*
 * Reads the boolean flag krnColdLaunchOptimizeV8Lite on each call, defaulting to true when config
 * is unavailable.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object ColdLaunchOptimizeV8Lite: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("krnColdLaunchOptimizeV8Lite", true) ?: true
    }
}
