/*
 * Reads krn_snapshot_scene as an int, defaulting to the ordinal of SnapshotScene.ALL, so the
 * stored number depends on that enum's declaration order.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kuaishou.krn.instance.KrnReactInstanceBuilder
import config.ConfigProviders

object SnapshotScene : () -> Int {
    override fun invoke(): Int {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getIntValue(
            "krn_snapshot_scene",
            KrnReactInstanceBuilder.SnapshotScene.ALL.ordinal
        ) ?: KrnReactInstanceBuilder.SnapshotScene.ALL.ordinal
    }
}
