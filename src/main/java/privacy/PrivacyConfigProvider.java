/*
 * Reads privacy config and flags from the service found by its numeric key, giving null or false
 * when the lookup or call throws. With no service, isLogEnabled is false, so PrivacyCheck returns
 * its default.
 */
package privacy;

import config.PrivacyConfig;

import config.PrivacyService;

import service.ServiceLocator;

public class PrivacyConfigProvider {
    public static PrivacyConfig getConfig2() {
        try {
            return ((PrivacyService) ServiceLocator.getService(1640532189)).getConfig();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isCheckEnabled() {
        try {
            return ((PrivacyService) ServiceLocator.getService(1640532189)).isCheckEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLogEnabled() {
        try {
            return ((PrivacyService) ServiceLocator.getService(1640532189)).isLogEnabled();
        } catch (Exception e) {
            return false;
        }
    }

}
