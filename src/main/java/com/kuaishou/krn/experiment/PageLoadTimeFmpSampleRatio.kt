/*
 * Returns the Double stored under "krn_page_load_time_fmp_sample_ratio", read again on every call;
 * 1.0 is the default and also the result when no config is available.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig
import config.ConfigProviders

object PageLoadTimeFmpSampleRatio : () -> Double {
    override fun invoke(): Double {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getValue("krn_page_load_time_fmp_sample_ratio", Double::class.java, 1.0) ?: 1.0
    }
}
