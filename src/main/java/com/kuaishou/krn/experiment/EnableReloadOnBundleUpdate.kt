/*
 * Reads enableKrnReloadOnBundleUpdate on every call, using true when getConfig yields null, and
 * logs the resulting value at info level before returning it, so each check leaves a log line.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders
import logging.Logger

object EnableReloadOnBundleUpdate: () -> Boolean {

    override fun invoke(): Boolean {
        val enabled = ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
            "enableKrnReloadOnBundleUpdate",
            true
        ) ?: true

        Logger.info(null, "enableKrnReloadOnBundleUpdate: $enabled", null)
        return enabled
    }

}
