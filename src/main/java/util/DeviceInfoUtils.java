package util;

import android.content.Context;

import com.velbeno.utility.SystemUtil;

/**
 * Facts about the device and the running process.
 */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** Whether this is the app's main process, the one named after the package. */
    public static boolean isMainProcess(Context context) {
        return SystemUtil.isInMainProcess(context);
    }
}
