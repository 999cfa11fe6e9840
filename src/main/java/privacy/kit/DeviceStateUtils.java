/*
 * Process-wide static holder for device and permission state. It keeps cached SIM details, a
 * subscription list, several Integer-keyed maps and Boolean flags. Only the MIUI check and the
 * READ_PHONE_STATE check carry logic, and the MIUI result is cached after its first computation.
 */
package privacy.kit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class DeviceStateUtils {
    public static String simNumber;

    public static String iccId;

    public static String simOperator;

    public static List<SubscriptionInfo> subscriptions;

    /**
     * Null means the MIUI check has not run yet, and after the first isMiui call it holds that
     * result.
     */
    public static Boolean miuiVersionCache = null;

    public static final HashMap<Integer, Object> cache = new HashMap<>();

    public static Boolean readPhoneStateGranted = false;

    public static final HashMap<Integer, Object> pendingCallbacks = new HashMap<>();

    public static Boolean locationGranted = false;

    public static final HashMap<Integer, Object> subscriptionCallbacks = new HashMap<>();

    public static final HashMap<Integer, Object> simCallbacks = new HashMap<>();

    public static Boolean gpsEnabledCache = false;

    public static Boolean appListEnabled = false;

    /**
     * Whether the device runs MIUI 12 or later; the result is cached.
     */
    public static Boolean isMiui() {
        // The check runs only while the cache is null. Any failure, including reflection errors,
        // caches false, so it is not retried.
        if (miuiVersionCache == null) {
            boolean validMiuiVersion = false;
            try {
                // SystemProperties is a hidden platform class reached through reflection. invoke
                // passes the class as the receiver, which a static method ignores.
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
                String miuiVersion = (String) getMethod.invoke(systemPropertiesClass, "ro.miui.ui.version.name");
                if (miuiVersion != null) {
                    // The first character is dropped and the rest is parsed. For example, V12
                    // gives 12 and passes, V11 gives 11 and fails, and a value shorter than two
                    // characters or with non-digits fails.
                    if (miuiVersion.length() < 2) {
                        validMiuiVersion = false;
                    } else {
                        try {
                            Integer version = Integer.parseInt(miuiVersion.substring(1));
                            validMiuiVersion = version >= 12;
                        } catch (NumberFormatException e) {
                            // unparsable version counts as not matching
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            miuiVersionCache = validMiuiVersion;
        }
        return miuiVersionCache;
    }

    /**
     * Checks against this process's own pid and uid, and a null context gives false rather than
     * throwing.
     */
    public static boolean hasReadPhoneStatePermission(Context context) {
        if (context == null) {
            return false;
        }
        return context.checkPermission(Manifest.permission.READ_PHONE_STATE, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
