/*
 * Reads the boolean "KrnEnableTypefaceOptimized", with a default of true, and logs the value on
 * every call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import logging.Logger
import com.kwai.sdk.switchconfig.SwitchConfig

object TypefaceOptimizedEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        val enabled = config?.getBoolean("KrnEnableTypefaceOptimized", true) ?: true
        // Runs on every invocation, so callers that query often produce one log line each time.
        Logger.e(null, "key=KrnEnableTypefaceOptimized value=" + enabled, null)
        return enabled
    }
}
