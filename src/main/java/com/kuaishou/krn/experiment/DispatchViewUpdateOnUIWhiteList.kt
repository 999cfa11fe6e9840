/*
 * Reads "KdsEnableDispatchViewUpdateOnUIWhiteList" as a ut.DispatchViewUpdateWhiteList and never
 * returns null.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object DispatchViewUpdateOnUIWhiteList : () -> ut.DispatchViewUpdateWhiteList {
    override operator fun invoke(): ut.DispatchViewUpdateWhiteList {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        val dispatchViewUpdateWhiteList: ut.DispatchViewUpdateWhiteList? = config?.getValue("KdsEnableDispatchViewUpdateOnUIWhiteList",
            object : com.google.gson.reflect.TypeToken<ut.DispatchViewUpdateWhiteList>() {}.type,
            ut.DispatchViewUpdateWhiteList(emptyList()))
        // A missing config or a null value yields a new whitelist over an empty list, which
        // matches the passed default.
        return dispatchViewUpdateWhiteList?: ut.DispatchViewUpdateWhiteList(emptyList())
    }
}
