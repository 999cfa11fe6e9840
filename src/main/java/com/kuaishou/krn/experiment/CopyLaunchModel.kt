/*
 * Reads the boolean flag kdsEnableCopyLaunchModel on each call, defaulting to true when config is
 * unavailable.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object CopyLaunchModel: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("kdsEnableCopyLaunchModel", true) ?: true
    }
}
