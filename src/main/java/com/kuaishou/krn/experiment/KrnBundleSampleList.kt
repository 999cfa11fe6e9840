package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.google.gson.reflect.TypeToken
import config.Config
import provider.ConfigProvider

object KrnBundleSampleList : () -> List<String> {
    override fun invoke(): List<String> {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Empty list when no config exists; the anonymous TypeToken preserves List<String> past
        // erasure.
        return config?.getObject<List<String>>(
            "krnBundleSampleList",
            object : TypeToken<List<String?>?>() {}.type,
            emptyList<String>()
        ) ?: emptyList<String>()
    }
}
