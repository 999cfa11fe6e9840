/*
 * Runnable for an upgrade that fails to go ahead: it resets the manager state to 0, switches
 * progress listeners off and, unless the config is silent, maps the given state to a status code
 * and shows a toast.
 */
package app.upgrade2;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import app.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.impl.UpgradeManager;

public final class UpgradeFailTask implements Runnable {

    public final UpgradeManager impl;
    public final int state;

    public UpgradeFailTask(UpgradeManager impl, int state) {
        this.impl = impl;
        this.state = state;
    }

    @Override
    public final void run() {
        UpgradeManager upgradeManager = this.impl;
        int state = this.state;
        upgradeManager.state = 0;
        // Iterates a copy, so listeners may unregister inside onToggle without disturbing the
        // loop.
        for (UpgradeViewProvider.ProgressListener listener : new ArrayList<>(upgradeManager.callbacks)) {
            listener.onToggle(false);
        }

       if (!upgradeManager.config.silent) {
            // Maps the given state to a status: 2 becomes 16, 3 becomes 17, and anything else,
            // such as 0 or 5, becomes 18.
            if (state == 2) {
                upgradeManager.notifyStatus(16);
            } else if (state == 3) {
                upgradeManager.notifyStatus(17);
            } else {
                upgradeManager.notifyStatus(18);
            }
            Activity activity = UpgradeServices.getActivityHost().getActivity();
            // There is no toast when no activity is in front.
            if (activity != null) {
                // Uses the same string resource as the download error toast.
                Toast.makeText(activity, activity.getResources().getString(2131822407), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
