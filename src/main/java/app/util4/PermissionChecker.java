/*
 * Wraps Context.checkPermission so that a RuntimeException becomes -1 instead of propagating.
 */
package app.util4;

import android.content.Context;

public class PermissionChecker {
    public static int checkPermission(Context appContext, String permission, int pid, int uid) {
        int permissionCheckStatus;
        try {
            permissionCheckStatus = appContext.checkPermission(permission, pid, uid);
        } catch (RuntimeException e) {
            // -1 equals PackageManager.PERMISSION_DENIED, so a failed check reads as a denial.
            permissionCheckStatus = -1;
        }
        return permissionCheckStatus;
    }
}
