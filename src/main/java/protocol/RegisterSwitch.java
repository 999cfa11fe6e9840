package protocol;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** The remote switch that skips the profile setup page after a new user registers (off by default). */
public final class RegisterSwitch {
    private RegisterSwitch() {
    }

    public static boolean isUserInfoSettingDisabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("disableRegisterUserInfoSetting", false);
    }
}
