/*
 * As a () -> Boolean object, it reads "krn_recreate_react_root_view_when_retry" on every call;
 * true is the key's default and also the result when no config exists.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig
import config.ConfigProviders

object RecreateReactRootViewOnRetryFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        return config?.getBoolean("krn_recreate_react_root_view_when_retry", true) ?: true
    }
}
