/*
 * Reads the boolean flag replacePreRequestConfig on each call, defaulting to true when config is
 * unavailable.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object ReplacePreRequestConfig: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("replacePreRequestConfig", true) ?: true
    }
}
