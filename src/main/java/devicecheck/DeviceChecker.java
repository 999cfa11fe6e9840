package devicecheck;

import com.velbeno.utility.AbiUtil;

import java.io.File;

/**
 * Checks on the device the app runs on: whether it is rooted, and whether its CPU is one the
 * app's native code is built for.
 */
public final class DeviceChecker {
    private static final String[] SU_PATHS = {
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    private DeviceChecker() {
    }

    /** Whether an su binary is present on the device. */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the process runs on one of the ARM instruction sets {@link AbiUtil} knows. */
    public static boolean isSupported() {
        return AbiUtil.getAbi() != null;
    }
}
