/*
 * As a () -> Boolean object, it reads "KdsEnableBackgroundDecorView" on every call; true is the
 * key's default and also the result when no config is available.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig
import config.ConfigProviders

object BackgroundDecorViewFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getBoolean("KdsEnableBackgroundDecorView", true) ?: true
    }
}
