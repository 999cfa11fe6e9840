/*
 * When launch finishes in the main process, and only while the upgrade switch is enabled, posts
 * LaunchFinishRunnable to the main thread so the upgrade listener starts there.
 */
package com.velbeno.gifshow.init.module

import app.context.AppContextHolder
import com.kwai.framework.init.TTIInitModule
import launch.LaunchEvent
import upgradeswitch.UpgradeSwitch
import util.MainThreadRunner

class VersionUpgradeInitModule : TTIInitModule() {

    override fun getPriority(): Int = 19

    override fun onLaunchFinish(event: LaunchEvent?) {
        if (!AppContextHolder.isMainProcess) {
            return
        }
        if (!UpgradeSwitch.isEnabled()) {
            return
        }
        MainThreadRunner.post(LaunchFinishRunnable)
    }
}
