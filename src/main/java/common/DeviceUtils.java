package common;

import android.content.pm.PackageManager;

import resource.ResourceUtils;

/**
 * What the device is: a foldable has a hinge angle sensor.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isFoldScreenDevice() {
        return ResourceUtils.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }
}
