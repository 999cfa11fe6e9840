package upgrade;

import android.app.Activity;

/**
 * The app-upgrade service in the ServiceLocator: whether a newer version is offered, and the
 * upgrade check that shows it.
 */
public interface UpgradeChecker {
    boolean canUpgrade();

    void checkUpgrade(Activity activity);
}
