/*
 * Reads the boolean flag krn_enableRemoveInvalidRequestConfig on each call, defaulting to true
 * when config is unavailable or unset.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnableRemoveInvalidRequestConfig : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("krn_enableRemoveInvalidRequestConfig", true) ?: true
    }
}
