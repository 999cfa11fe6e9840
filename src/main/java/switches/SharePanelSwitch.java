package switches;

/**
 * The remote switch by which the share panel subscribes section updates itself (off unless
 * received).
 */
public final class SharePanelSwitch {
    public static final String KEY = "sharePanelSectionStream";

    private SharePanelSwitch() {
    }

    public static boolean isEnabled() {
        return SwitchConfig.getBoolean(KEY, false);
    }
}
