package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.kuaishou.krn.instance.KrnReactInstanceBuilder
import switchconfig.SwitchConfigManager

object SnapshotScene : () -> Int {
    override fun invoke(): Int {
        // Returns a KrnReactInstanceBuilder.SnapshotScene ordinal, defaulting to the ALL ordinal
        // when unset.
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getInt(
            "krn_snapshot_scene",
            KrnReactInstanceBuilder.SnapshotScene.ALL.ordinal
        ) ?: KrnReactInstanceBuilder.SnapshotScene.ALL.ordinal
    }
}
