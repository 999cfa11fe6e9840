/*
 * Lazily creates one shared UpgradeManager and one shared UpgradeService, each with double-checked
 * locking on the class. initialize also stores the host in UpgradeServices on every call, so each
 * later call replaces the earlier host.
 */
package app.upgrade;

import app.upgrade2.UpgradeServices;

import com.velbeno.upgrade.impl.UpgradeServiceImpl;

import androidx.annotation.NonNull;

public class UpgradeManager {
    /**
     * Declared volatile so the unlocked first check in getImpl sees a fully constructed instance.
     */
    public static volatile UpgradeService impl;
    public static UpgradeManager instance = null;

    public UpgradeService getImpl() {
        if (impl == null) {
            synchronized (UpgradeManager.class) {
                if (impl == null) {
                    impl = new UpgradeServiceImpl();
                }
            }
        }
        return impl;
    }

    public static UpgradeManager initialize(@NonNull UpgradeHost host) {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        UpgradeServices.activityHost = host;
        return instance;
    }
}
