/*
 * Returns the Double stored under "KdsDiskCacheSampleRate", read again on every call; 0.001 is the
 * default and also the result when no config exists.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig
import config.ConfigProviders

object DiskCacheSampleRate : () -> Double {
    override fun invoke(): Double {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getValue("KdsDiskCacheSampleRate", Double::class.java, 0.001) ?: 0.001
    }
}
