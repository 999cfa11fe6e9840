package devicestate;

import android.content.Context;
import android.os.Build;

/**
 * The device's system-on-chip name: the platform's SoC model where it reports one (Android 12 and
 * later), otherwise the hardware name the build carries.
 */
public final class SocInfo {
    private SocInfo() {
    }

    public static String getSocName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && Build.SOC_MODEL != null && !Build.UNKNOWN.equals(Build.SOC_MODEL)) {
            return Build.SOC_MODEL;
        }
        return Build.HARDWARE;
    }
}
