/*
 * Reads the KdsEnableRemoveChildShadowNode boolean on every call, passing true with the key and
 * returning true when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnableRemoveChildShadowNode: () -> Boolean {

    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
            "KdsEnableRemoveChildShadowNode",
            true
        ) ?: true
    }

}
