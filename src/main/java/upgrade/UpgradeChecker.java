package upgrade;

import android.app.Activity;

/**
 * The app-upgrade service in the ServiceLocator: whether a newer version is offered, and the
 * upgrade check that shows it.
 */
public interface UpgradeChecker {
    boolean canUpgrade();

    void checkUpgrade(Activity activity);

    /** Listens to the next upgrade prompt: the home dialog queue waits on its callbacks. */
    void registerListener(AppUpgradeListener listener);
}
