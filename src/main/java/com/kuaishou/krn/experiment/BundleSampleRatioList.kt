package com.kuaishou.krn.experiment

import ae0.ExperimentProvider
import app.context.AppContextHolder
import ju.BundleSampleRatio
import nt.ExperimentConfig

object BundleSampleRatioList : () -> List<BundleSampleRatio> {
    override operator fun invoke(): List<BundleSampleRatio> {
        val config: ExperimentConfig? = ExperimentProvider.getConfig(AppContextHolder.appContext)
        val any: List<BundleSampleRatio>? = config?.get(
            "kdsBundleSampleRatio",
            object : com.google.gson.reflect.TypeToken<List<BundleSampleRatio>>() {}.type,
            emptyList()
        )
        // Callers always get a list: a missing config or a null stored value becomes an empty
        // list.
        return if (any == null) emptyList() else any
    }
}
