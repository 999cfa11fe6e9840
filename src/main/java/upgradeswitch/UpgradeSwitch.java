package upgradeswitch;

import switches.SwitchConfig;

/**
 * The remote switch of the app's upgrade check ("androidAppUpgrade", the key the web bridge's
 * upgrade check and the home dialog's upgrade step use). The check runs unless the server's
 * switch turns it off, as the other version of the upgrade module checks no switch at all.
 */
public final class UpgradeSwitch {
    private UpgradeSwitch() {
    }

    public static boolean isEnabled() {
        return SwitchConfig.getBoolean("androidAppUpgrade", true);
    }
}
