package com.kwai.framework.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import app.context.AppContextHolder;

/** Whether the app may locate: the system location permission and the device's GPS switch. */
public final class LocationPermissionUtils {
    private LocationPermissionUtils() {
    }

    public static boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) AppContextHolder.sContext.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Fine or coarse location granted. */
    public static boolean hasSystemLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The system permission, asked on behalf of the business biz. */
    public static boolean hasLocationPermission(String biz) {
        return hasSystemLocationPermission(AppContextHolder.sContext);
    }
}
