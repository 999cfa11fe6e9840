package app.upgrade2;

import app.upgrade.UpgradeHost;
import app.upgradeapi.UpgradeApiProvider;
import app.upgradeapi.UpgradeConfig;

/**
 * Static holders. Getters return null until the fields are assigned, and access is not
 * synchronized.
 */
public class UpgradeServices {
    public static UpgradeApiProvider upgradeManager;
    public static UpgradeConfig config;
    public static UpgradeHost activityHost;

    public static UpgradeApiProvider getUpgradeManager() {
        return upgradeManager;
    }

    public static UpgradeConfig getConfig() {
        return config;
    }

    public static UpgradeHost getActivityHost() {
        return activityHost;
    }
}
