package com.velbeno.gifshow.init.module

import app.AppEnv
import com.kwai.framework.init.TTIInitModule
import launchevent.LaunchFinishEvent
import thread.UiThread
import upgradeswitch.UpgradeSwitch

class VersionUpgradeInitModule : TTIInitModule() {

    override fun getPriority(): Int = 19

    /**
     * Only the main process with the upgrade switch on starts upgrade checking. The start itself
     * runs later on the UI thread.
     */
    override fun onLaunchFinish(event: LaunchFinishEvent) {
        if (!AppEnv.isMainProcess) {
            return
        }
        if (!UpgradeSwitch.isEnabled()) {
            return
        }
        UiThread.post(LaunchFinishRunnable)
    }
}
