/*
 * As a () -> Boolean object, it reads "enableKrnSdkLifecycleFix" on every call; false is the key's
 * default and also the result when no config exists.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig
import config.ConfigProviders

object SdkLifecycleFixFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getBoolean("enableKrnSdkLifecycleFix", false) ?: false
    }
}
