/*
 * Reads the boolean flag krnEnableForceUsedV8_JIT on each call, defaulting to true when config is
 * unavailable.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object ForceUsedV8Jit: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("krnEnableForceUsedV8_JIT", true) ?: true
    }
}
