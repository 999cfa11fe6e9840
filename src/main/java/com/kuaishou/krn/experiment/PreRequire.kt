/*
 * Reads the boolean flag KrnEnablePreRequire on each call, defaulting to true when config is
 * unavailable.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object PreRequire: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("KrnEnablePreRequire", true) ?: true
    }
}
