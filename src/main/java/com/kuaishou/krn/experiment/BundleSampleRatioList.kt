/*
 * Reads "kdsBundleSampleRatio" as a list of BundleSampleRatio and never returns null.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import ju.BundleSampleRatio
import com.kwai.sdk.switchconfig.SwitchConfig

object BundleSampleRatioList : () -> List<BundleSampleRatio> {
    override operator fun invoke(): List<BundleSampleRatio> {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        val any: List<BundleSampleRatio>? = config?.getValue(
            "kdsBundleSampleRatio",
            object : com.google.gson.reflect.TypeToken<List<BundleSampleRatio>>() {}.type,
            emptyList()
        )
        // A missing config and a null value both become an empty list.
        return if (any == null) emptyList() else any
    }
}
