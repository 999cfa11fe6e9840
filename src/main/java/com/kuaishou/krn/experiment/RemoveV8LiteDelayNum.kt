/*
 * Returns the Long stored under "krnRemoveV8LiteDelayNum", read again on every call; 0 is the
 * default and also the result when no config exists.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig
import config.ConfigProviders

object RemoveV8LiteDelayNum : () -> Long {
    override fun invoke(): Long {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getLongValue("krnRemoveV8LiteDelayNum", 0L) ?: 0L
    }
}
