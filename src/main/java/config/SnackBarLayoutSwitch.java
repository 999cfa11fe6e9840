package config;

import switches.SwitchConfig;

/**
 * Remote switch between the snack bar's two layouts; off (the first layout) when it was not received.
 */
public final class SnackBarLayoutSwitch {
    private SnackBarLayoutSwitch() {
    }

    public static boolean isEnabled() {
        return SwitchConfig.isEnabled("snackBarLayoutSwitch");
    }
}
