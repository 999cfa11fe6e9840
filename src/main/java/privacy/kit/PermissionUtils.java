/*
 * Decides whether a named privacy feature is usable by checking runtime permissions against the
 * context from ActivityContext.
 */
package privacy.kit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.kwai.framework.activitycontext.ActivityContext;

public class PermissionUtils {
    public static boolean isFeatureAvailable(String name) {
        // appList and clipboard are always available. Location needs a location permission and an
        // enabled GPS provider. Any other name gives false, and a null name throws at equals.
        if (name.equals("appList") || name.equals("clipboard")) {
            return true;
        }
        if (name.equals("location")) {
            boolean hasPermission = hasLocationPermission();
            boolean gpsEnable = false;
            if (hasPermission) {
                try {
                    LocationManager lm = (LocationManager) ActivityContext.getInstance().getContext().getSystemService(Context.LOCATION_SERVICE);
                    // Any exception from the service lookup leaves gpsEnable false, so location
                    // reports unavailable.
                    gpsEnable = (lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
                } catch (Exception e) {
                    // GPS state unknown, treated as disabled
                }
            }
            return hasPermission && gpsEnable;
        }
        return false;
    }

    public static boolean hasLocationPermission() {
        // Either fine or coarse location permission is enough.
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasPermission(String permission) {
        // A null or empty permission gives false without a lookup, and a failing check is logged
        // and also gives false.
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        boolean hasPermission = false;
        try {
            hasPermission = ContextCompat.checkSelfPermission(ActivityContext.getInstance().getContext(), permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            PrivacyLog.logInfo("PermissionUtils", e.getMessage());
        }
        return hasPermission;
    }
}
