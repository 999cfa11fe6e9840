/*
 * Runnable that starts the controller's installer, so the start can be posted to a thread or
 * queue.
 */
package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeInstallController;

public final class InstallerStartTask implements Runnable {

    public final UpgradeInstallController impl;

    public InstallerStartTask(UpgradeInstallController impl) {
        this.impl = impl;
    }

    @Override
    public final void run() {
        this.impl.installer.start();
    }
}
