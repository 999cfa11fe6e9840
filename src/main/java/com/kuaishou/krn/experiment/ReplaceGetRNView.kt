/*
 * Reads the boolean flag krnEnableReplaceGetRNView on each call, defaulting to true when config is
 * unavailable.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object ReplaceGetRNView : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("krnEnableReplaceGetRNView", true) ?: true
    }
}
