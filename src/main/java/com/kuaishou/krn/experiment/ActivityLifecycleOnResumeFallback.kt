/*
 * Reads the krnActivityLifecycleOnResumeFallback boolean from the app-context config on each call,
 * returning true when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object ActivityLifecycleOnResumeFallback : () -> Boolean {

    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
            "krnActivityLifecycleOnResumeFallback",
            true
        ) ?: true
    }

}
