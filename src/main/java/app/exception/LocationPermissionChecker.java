/*
 * Reports whether either fine or coarse location permission is granted; a null context yields
 * false, and a check result of 0 counts as granted.
 */
package app.exception;

import android.Manifest;
import android.content.Context;

import privacy.PermissionChecker;

public class LocationPermissionChecker {

    /**
     * 检查是否有位置权限
     * @param context 上下文
     * @return 是否有位置权限
     */
    public static boolean hasLocationPermission(Context context) {
        if (context == null) {
            return false;
        }
        
        // 检查精确位置权限，或粗略位置权限；只要有一个位置权限就认为有权限
        return PermissionChecker.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0
                || PermissionChecker.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0;
    }
}
