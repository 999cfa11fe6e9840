/*
 * Reads the bundle-group list stored under KdsEnableShareRuntime, using BundleGroups.defaults()
 * when the key or the config is missing.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.google.gson.reflect.TypeToken
import sharedruntime.BundleGroup
import sharedruntime.BundleGroups
import config.ConfigProviders

object SharedRuntimeBundleGroups : () -> List<BundleGroup> {
    override fun invoke(): List<BundleGroup> {
        // The anonymous TypeToken subclass keeps the List<BundleGroup> type past type erasure so
        // it can be used for deserialization.
        val type = object : TypeToken<List<BundleGroup>>() {}.type
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getValue("KdsEnableShareRuntime", type, BundleGroups.defaults()) ?: BundleGroups.defaults()
    }
}
