/*
 * Checks Android permissions, with special handling while PrivacyGuard is enabled. Location
 * permissions are answered from PrivacyGuard's shared cache of grants. Phone-state and calendar
 * permissions go straight to ContextCompat. Any other permission, and every permission while the
 * guard is off, goes through PermissionUtils.check.
 */
package privacy;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import java.util.Map;

import permission.PermissionUtils;

public class PermissionChecker {

    public static int checkPermission(@NonNull Context context, @NonNull String permission) {
        if (PrivacyGuard.enabled) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                Map<String, Integer> grantedPermissions = PrivacyGuard.grantedPermissions;
                Integer permissionResult = grantedPermissions.get(permission);
                // Only grants are cached, never denials, so a denied location permission is
                // checked again on every call and is stored the first time it comes back granted.
                boolean grant = (permissionResult != null && permissionResult == PackageManager.PERMISSION_GRANTED) ? true : false;
                if (grant) {
                    return PackageManager.PERMISSION_GRANTED;
                } else {
                    permissionResult = PermissionUtils.check(context, permission);
                    if (PackageManager.PERMISSION_GRANTED == permissionResult) {
                        grantedPermissions.put(permission, permissionResult);
                        PrivacyCheck.logDebug(permission + "=true");
                    }
                    return permissionResult;
                }
            } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)
                || Manifest.permission.READ_CALENDAR.equals(permission)
                || Manifest.permission.WRITE_CALENDAR.equals(permission)) {
                return ContextCompat.checkSelfPermission(context, permission);
            }
        }
        return PermissionUtils.check(context, permission);
    }
}
