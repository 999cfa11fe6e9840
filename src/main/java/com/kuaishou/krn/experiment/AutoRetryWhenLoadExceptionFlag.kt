/*
 * As a () -> Boolean object, it reads "krn_auto_retry_when_load_exception" on every call; true is
 * the key's default and also the result when no config is available.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig
import config.ConfigProviders

object AutoRetryWhenLoadExceptionFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getBoolean("krn_auto_retry_when_load_exception", true) ?: true
    }
}
