/*
 * Reads the boolean flag KRNEnableJSTraceDetector on each call; it defaults to false, so it is off
 * without config.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object JsTraceDetector: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("KRNEnableJSTraceDetector", false) ?: false
    }
}
