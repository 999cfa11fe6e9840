/*
 * Reads the boolean flag KRNEnableSubBundleMonitor on each call, defaulting to true when config is
 * unavailable.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object SubBundleMonitor: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("KRNEnableSubBundleMonitor", true) ?: true
    }
}
