/*
 * Single shared Runnable that calls VersionUpgradeStarter.startIfNeeded when run.
 */
package com.velbeno.gifshow.init.module

object LaunchFinishRunnable : Runnable {
    override fun run() {
        VersionUpgradeStarter.startIfNeeded()
    }
}
