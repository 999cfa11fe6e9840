package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import nt.ExperimentConfig

object DispatchViewUpdateOnUIWhiteList : () -> ut.DispatchViewUpdateWhiteList {
    override operator fun invoke(): ut.DispatchViewUpdateWhiteList {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        val dispatchViewUpdateWhiteList: ut.DispatchViewUpdateWhiteList? = config?.get("KdsEnableDispatchViewUpdateOnUIWhiteList",
            object : com.google.gson.reflect.TypeToken<ut.DispatchViewUpdateWhiteList>() {}.type,
            ut.DispatchViewUpdateWhiteList(emptyList()))
        // An absent config or a null stored value both give a whitelist with no entries, so the
        // result is never null.
        return dispatchViewUpdateWhiteList?: ut.DispatchViewUpdateWhiteList(emptyList())
    }
}
