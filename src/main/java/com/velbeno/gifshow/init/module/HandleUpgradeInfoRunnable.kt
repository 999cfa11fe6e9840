/*
 * Decides when a pending upgrade dialog may appear: inside the startup silence window it defers
 * through VersionUpgradeStarter; after that it shows the dialog at once if an activity is usable,
 * or retries after 300 ms.
 */
package com.velbeno.gifshow.init.module

import app.context.AppContextHolder
import dialog.PendingDialogInfo
import upgrade.UpgradeDialogPresenter

class HandleUpgradeInfoRunnable(
    private val upgradeInfo: PendingDialogInfo
) : Runnable {

    override fun run() {
        val now = System.currentTimeMillis()
        val uptime = AppContextHolder.launchTimeMillis
        val bootDuration = now - uptime
        if (bootDuration in 0 until VersionUpgradeStarter.STARTUP_SILENCE_MILLIS) {
            // For example, 1,200 ms after launch gives a delay of 3,800 ms, while 4,000 ms after
            // launch gives 1,000 ms, which is raised to the 2,000 ms floor.
            val remaining = (VersionUpgradeStarter.STARTUP_SILENCE_MILLIS - bootDuration.coerceAtLeast(0L)).coerceAtLeast(0L)
            val delay = maxOf(remaining, 2000L)
            VersionUpgradeStarter.schedulePendingDialog(upgradeInfo, delay)
            return
        }

        val pending = upgradeInfo

        if (VersionUpgradeStarter.getActivityInvalidReason(null) != null) {
            VersionUpgradeStarter.schedulePendingDialog(pending, 300)
            return
        }

        UpgradeDialogPresenter.show(pending)
    }
}
