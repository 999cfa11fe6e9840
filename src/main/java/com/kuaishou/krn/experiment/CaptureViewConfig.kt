package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import ns.CaptureViewConfigItem
import nt.ExperimentConfig

object CaptureViewConfig : () -> CaptureViewConfigItem {
    override operator fun invoke(): CaptureViewConfigItem {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        var configItem = config?.get("krnCVConfigOnTextCut",
            object : com.google.gson.reflect.TypeToken<CaptureViewConfigItem>() {}.type,
            ns.CaptureViewConfigs.getDefault()
        )
        // The stored value can still come back null, so the default is applied again and callers
        // never see null.
        if (configItem == null) {
            configItem = ns.CaptureViewConfigs.getDefault()
        }
        return configItem
    }
}
