package layout.pad;

import device.DeviceUtils;

/** Checks for tablet-sized screens, where pages may rotate with the device. */
public final class PadDeviceUtils {
    private PadDeviceUtils() {
    }

    /** A tablet-sized screen. */
    public static boolean isLargeScreen() {
        return DeviceUtils.isLargeScreen();
    }

    /** Whether pages may follow the device's rotation: on tablet-sized screens. */
    public static boolean isSlideSupported() {
        return DeviceUtils.isPad();
    }
}
