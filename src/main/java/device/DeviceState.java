package device;

import com.velbeno.utility.SystemUtil;

/**
 * The device's state as start-up modules see it.
 */
public final class DeviceState {

    private DeviceState() {
    }

    /** Whether the app runs in the system's restricted mode. */
    public static boolean isRestricted() {
        return SystemUtil.isRestrictedMode();
    }
}
