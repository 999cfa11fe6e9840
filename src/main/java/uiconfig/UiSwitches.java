package uiconfig;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** Remote switches of the bridge's native UI. */
public final class UiSwitches {
    private UiSwitches() {
    }

    /** Whether pages may open the native date picker (switch "enableBridgeDatePicker", on by default). */
    public static boolean isEnabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("enableBridgeDatePicker", true);
    }
}
