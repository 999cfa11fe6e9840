/*
 * Runnable for a check that finds no update: it resets the manager state to 0, switches progress
 * listeners off, calls onStart on the dialog listener and, unless silent, reports status 6.
 */
package app.upgrade2;

import java.util.ArrayList;

import app.upgrade.UpgradeDialogListener;
import app.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.impl.UpgradeManager;

public final class UpgradeNoUpdateTask implements Runnable {

    public final UpgradeManager.DownloadCallbacks impl;


    public UpgradeNoUpdateTask(UpgradeManager.DownloadCallbacks impl) {
        this.impl = impl;
    }

    @Override
    public final void run() {
        UpgradeManager.DownloadCallbacks downloadCallbacks = this.impl;
        downloadCallbacks.manager.state = 0;
        // Iterates a copy, so listeners may unregister inside onToggle without disturbing the
        // loop.
        for (UpgradeViewProvider.ProgressListener listener : new ArrayList<>(this.impl.manager.callbacks)) {
            listener.onToggle(false);
        }

        UpgradeDialogListener dialogListener = downloadCallbacks.manager.listener;
        if (dialogListener != null) {
            dialogListener.onStart();
        }

        UpgradeManager upgradeManager = this.impl.manager;
        if (!upgradeManager.config.silent) {
            // No toast here, unlike the error and failure tasks.
            upgradeManager.notifyStatus(6);
        }
    }
}
