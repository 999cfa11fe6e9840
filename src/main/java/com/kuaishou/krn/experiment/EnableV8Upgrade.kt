/*
 * True only when kdsEnableV8Upgrade is on and the app context does not forbid the V8 upgrade;
 * isV8UpgradeForbidden runs only once the flag is true.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnableV8Upgrade : () -> Boolean {

    override fun invoke(): Boolean {
        return (ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
            "kdsEnableV8Upgrade",
            false
        ) ?: false)
                && !AppContextHolder.getInstance().isV8UpgradeForbidden()
    }

}
