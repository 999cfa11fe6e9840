/*
 * Runnable that reports status 8 through the upgrade manager when run, unless the manager's config
 * is silent.
 */
package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeManager;

public final class UpgradeCancelTask implements Runnable {

    public final UpgradeManager.DownloadCallbacks impl;

    public UpgradeCancelTask(UpgradeManager.DownloadCallbacks impl) {
        this.impl = impl;
    }

    @Override
    public final void run() {
        UpgradeManager upgradeManager = this.impl.manager;
        // The config is read at run time, so whichever config the manager holds then decides
        // whether status 8 is sent.
        if (!upgradeManager.config.silent) {
            upgradeManager.notifyStatus(8);
        }
    }
}
