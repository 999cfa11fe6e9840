/*
 * Reads krnLayoutCacheMaxCount as an Int on every call, passing 3 with the key and returning 3
 * without a config.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object LayoutCacheMaxCount : () -> Int {

    override fun invoke(): Int {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getIntValue(
            "krnLayoutCacheMaxCount",
            3
        ) ?: 3
    }

}
