/*
 * Holds process-wide guard state: the enabled switch that PermissionChecker reads and its cache of
 * granted location permissions.
 */
package privacy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrivacyGuard {

    public static final Map<String, Integer> grantedPermissions = new ConcurrentHashMap<>();
    public static volatile boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        PrivacyGuard.enabled = enabled;
    }

}
