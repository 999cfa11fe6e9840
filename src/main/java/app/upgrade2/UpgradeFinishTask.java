/*
 * Runnable that ends an upgrade run: it pauses the dialog listener when one is set, then releases
 * the upgrade session.
 */
package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeManager;
import com.velbeno.upgrade.impl.UpgradeSession;

public final class UpgradeFinishTask implements Runnable {

    public final UpgradeManager impl;

    public UpgradeFinishTask(UpgradeManager impl) {
        this.impl = impl;
    }

    @Override
    public final void run() {
        UpgradeManager upgradeManager = this.impl;
        if (upgradeManager.listener != null) {
            upgradeManager.listener.onPause();
        }
        // Release happens even with no listener set.
        UpgradeSession.release();
    }
}
