/*
 * Reads KdsEnablePreloadByRemoveV8LiteOpt on every call, passing false with the key and returning
 * false when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnablePreloadByRemoveV8LiteOpt : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.appContext)
            ?.getBoolean("KdsEnablePreloadByRemoveV8LiteOpt", false)
            ?: false
    }
}
