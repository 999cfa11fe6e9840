package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object RecreateReactRootViewOnRetryFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Defaults to true; config is re-fetched on each invoke, so changes apply.
        return config?.getBoolean("krn_recreate_react_root_view_when_retry", true) ?: true
    }
}
