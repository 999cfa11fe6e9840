/*
 * Runnable that dismisses the upgrade manager's installer when run.
 */
package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeManager;

public final class UpgradeDismissTask implements Runnable {

    public final UpgradeManager impl;


    public UpgradeDismissTask(UpgradeManager impl) {
        this.impl = impl;
    }

    @Override
    public final void run() {
        this.impl.installer.dismiss();
    }
}
