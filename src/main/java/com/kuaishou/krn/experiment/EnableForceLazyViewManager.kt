/*
 * Reads KdsEnableForceLazyViewManager on every call, passing false with the key and returning
 * false when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnableForceLazyViewManager : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.appContext)
            ?.getBoolean("KdsEnableForceLazyViewManager", false)
            ?: false
    }
}
